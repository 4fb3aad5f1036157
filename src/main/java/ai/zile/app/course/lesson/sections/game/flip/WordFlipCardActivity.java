/*
 * Runs the word flip-card game in landscape, one round per section of courseBean. Each round takes
 * the section at step, has the view model double and shuffle its cards, and hands that deck to a
 * FlipCardAdapter shown in a grid. The adapter reports back through onCorrect, onWrong and
 * onRoundEnd. The first two forward the answer to the primary service from ServiceFacade. The last
 * adds stars and shows a reward dialog; its callback either rebuilds the deck for the next step or
 * opens the result page with the average stars and finishes. These methods share step, sections
 * and starCount.
 */
package ai.zile.app.course.lesson.sections.game.flip;

import ai.zile.app.base.analytics.ServiceFacade;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.FlipCardBean;
import ai.zile.app.course.databinding.CourseActivityWordFlipCardBinding;
import ai.zile.app.course.lesson.sections.game.flip.adapter.FlipCardAdapter;
import ai.zile.app.course.view.StarRewardDialog;
import ai.zile.app.incentive.IncentiveFacade;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/course/word/flipcard")
public class WordFlipCardActivity extends BaseCourseActivity<FlipCardBean, WordFlipCardViewModel, CourseActivityWordFlipCardBinding> implements FlipCardAdapter.FlipCardListener {
    private static final String TAG = "WordFlipCardActivity";
    private FlipCardAdapter adapter;
    /**
     * Filled only when courseBean is non-null in initView; refreshCards and onRoundEnd read it
     * without a null check, so they depend on that having happened.
     */
    private List<FlipCardBean.SectionsBean> sections;
    /**
     * Running total of stars over all finished rounds, later divided by the section count: three
     * rounds scoring 3, 2 and 2 give 7 here and a reported 2.
     */
    private int starCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Landscape is requested before the base class setup in super.onCreate runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_word_flip_card;
    }

    @Override
    protected void initView() {
        bindingView.setViewModel(viewModel);
        bindingView.setActivity(this);
        showContentView();

        // The adapter gets its listener and ids before any cards are set, so callbacks from the
        // first round already reach this activity.
        adapter = new FlipCardAdapter(this);
        adapter.setListener(this);
        adapter.setCourseId(this.courseId);
        adapter.setLessonId(this.lessonId);

        if (courseBean != null) {
            sections = courseBean.getSections();
            // Each round uses the section at the current step; buildDeck puts every card in twice
            // and shuffles, so 3 cards become a deck of 6.
            final List<FlipCardBean.SectionsBean.CardsBean> cards = viewModel.buildDeck(sections.get(step).getCards());
            // More than four cards get three columns, otherwise two: 2 source cards give 4 and so
            // 2 columns, 3 source cards give 6 and so 3 columns.
            bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, cards.size() > 4 ? 3 : 2));
            bindingView.recyclerView.setAdapter(adapter);
            bindingView.recyclerView.setFlipCardAdapter(adapter);
            adapter.setCards(cards);
            // The integer addition runs before the string concatenation, so step 0 of 3 sections
            // shows "1/3".
            bindingView.progressText.setText(step + 1 + "/" + sections.size());
        }
        // Runs even without courseBean, so the balance is shown in either case.
        updateStarCount();
    }

    /**
     * Shows the coin manager's golden bean balance, not starCount; it is refreshed again each time
     * a reward dialog's callback runs.
     */
    private void updateStarCount() {
        int goldenBeans = IncentiveFacade.getCoinManager().getGoldenBeans();
        bindingView.goldText.setText(String.valueOf(goldenBeans));
    }

    @Override
    public void onRoundEnd(int size) {
        // A round that ends while the activity is closing or has no context awards nothing and
        // shows no dialog.
        if (isFinishing() || mContext == null) {
            return;
        }
        int awardedStars = 1;
        // size maps to stars as 0 gives 3, 1 gives 2 and 2 gives 1; any other value keeps the
        // default of 1.
        switch (size) {
            case 0:
                awardedStars = 3;
                break;
            case 1:
                awardedStars = 2;
                break;
            case 2:
                awardedStars = 1;
                break;
        }
        starCount += awardedStars;
        Logger.logDebugTagged(TAG, "获得星星数量= " + starCount);
        StarRewardDialog rewardDialog = new StarRewardDialog(mContext);
        // The step only advances inside this callback, so the next round or the result page waits
        // for the reward dialog to call back.
        rewardDialog.showReward(awardedStars, "game", (animation, progress) -> {
            ImmersionBar.destroy(this, rewardDialog);
            updateStarCount();
            step++;
            if (step < sections.size()) {
                refreshCards();
            } else {
                // Average stars per section, rounded down: 7 stars over 3 sections is 2.33, sent
                // as 2.
                double progress1 = Math.floor((double) starCount / (double) sections.size());
                //关卡结束跳转到通关页面
                ARouter.getInstance().build("/course/game/result")
                        .withInt("courseId", courseId)
                        .withInt("lessonId", lessonId)
                        .withInt("levelIndex", levelIndex)
                        .withSerializable("levelType", levelType)
                        .withInt("sectionIndex", sectionIndex)
                        .withInt("starTotalCount", (int) progress1)
                        .navigation();
                // Finishing after navigating leaves the result page in place of the game.
                finish();
            }
        });
    }

    /**
     * Rebuilds the deck for the current step; the layout manager is replaced because the column
     * count can change between rounds, while the same adapter stays attached and only gets new
     * cards.
     */
    private void refreshCards() {
        bindingView.progressText.setText(step + 1 + "/" + sections.size());
        final List<FlipCardBean.SectionsBean.CardsBean> cards = viewModel.buildDeck(sections.get(step).getCards());
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, cards.size() > 4 ? 3 : 2));
        adapter.setCards(cards);
    }

    @Override
    public void onCorrect() {
        // step is sent as the round index within the section, so answers from different rounds
        // stay apart.
        ServiceFacade.getPrimaryService()
                .reportAnswer(true, courseId, lessonId, sectionId, sectionIndex, step);
    }

    @Override
    public void onWrong() {
        ServiceFacade.getPrimaryService()
                .reportAnswer(false, courseId, lessonId, sectionId, sectionIndex, step);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 is acted on: request 100 restarts at the first section, request 11
        // closes the game, and every other combination is ignored.
        if (resultCode == 10) {
            if (requestCode == 100) {
                // start over from the first section
                step = 0;
                refreshCards();
            } else if (requestCode == 11) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
