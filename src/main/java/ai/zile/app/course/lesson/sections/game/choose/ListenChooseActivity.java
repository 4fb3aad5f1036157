/*
 * Runs the listen-and-choose game screen by handing the course and lesson ids, a callback and the
 * section list to the ListenChooseView, and forwarding resume and pause to it. The view drives
 * each question and calls back here. On each question change this screen updates the "n/total"
 * subtitle. On each correct answer it shows a star dialog, stores the stars and reports the answer
 * through ServiceFacade. When the view signals game over, it averages the stars and routes to the
 * result screen. answerIndex holds the current question's wrong-tap count between callbacks and is
 * cleared once that question has been reported.
 */
package ai.zile.app.course.lesson.sections.game.choose;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.animation.LottieAnimationManager;
import ai.zile.app.base.utils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.ListenChooseBean;
import ai.zile.app.course.databinding.CourseActivityListenChooseBinding;
import ai.zile.app.course.lesson.sections.game.choose.view.ListenChooseView;
import ai.zile.app.course.lesson.sections.game.flip.animation.FlipAnimator;
import ai.zile.app.course.view.StarRewardDialog;
import ai.zile.app.incentive.IncentiveFacade;

import android.graphics.drawable.AnimationDrawable;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/course/listen/choose")
public class ListenChooseActivity extends BaseCourseActivity<ListenChooseBean, ListenChooseViewModel, CourseActivityListenChooseBinding> {
    public ObservableField<String> scoreText = new ObservableField<>();// 分数
    private FlipAnimator flipGame;
    private LottieAnimationManager tracker;
    /**
     * One entry per correctly answered question, from 1 to 3 stars, averaged in navigateToResult.
     */
    private List<Integer> starScores;
    private int selectedIndex;//当前选中第几个小题
    private int answerIndex;//当前小题答错次数

    @Override
    protected int getLayoutId() {
        return ai.zile.app.course.R.layout.course_activity_listen_choose;
    }

    @Override
    protected void initView() {
        starScores = new ArrayList<>();
        flipGame = new FlipAnimator();
        tracker = new LottieAnimationManager();
        bindingView.setActivity(this);
        showContentView();
        // The ids and callback must be set before setSections, because setSections starts the
        // first question at once, which calls onSectionChanged and resolves resource paths with
        // these ids.
        bindingView.chooseView.setCourseId(courseId);
        bindingView.chooseView.setLessonId(lessonId);
        bindingView.chooseView.setOnListenChooseCallback(callback);
        bindingView.chooseView.setSections(courseBean.getSections());
        refreshScore();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindingView.chooseView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bindingView.chooseView.pause();
    }

    @Override
    public void finish() {
        super.finish();
        //中途退出时补报当前小题结果
        if (answerIndex > 0) {
            // Reports only a question that already has wrong taps but was not answered correctly.
            // After the last correct answer answerIndex is 0, so the finish call from
            // navigateToResult reports nothing more.
            ServiceFacade.getPrimaryService().reportAnswer(true, answerIndex, answerIndex, courseId, lessonId, sectionId, sectionIndex, selectedIndex);
            answerIndex = 0;
        }
    }

    public void replayListen() {
        //重播题目
        ServiceFacade.getPrimaryService().reportReplay(1, answerIndex, courseId, lessonId, sectionId, sectionIndex, selectedIndex);
        bindingView.chooseView.replayQuestion();
    }

    private ListenChooseView.ListenChooseCallback callback = new ListenChooseView.ListenChooseCallback() {

        @Override
        public void onAudioError() {
            Logger.logDebugTagged("ListenChooseUI", "onPlayAudioError");
        }

        @Override
        public void onGameOver() {
            Logger.logDebugTagged("ListenChooseUI", "onPlayGameOver");
            navigateToResult();
        }

        @Override
        public void onSectionChanged(int index) {
            // Resetting answerIndex here keeps a wrong count from the previous question out of the
            // next report.
            selectedIndex = index;
            answerIndex = 0;
            showProgress(index);
        }

        @Override
        public void onAnswerSelected(int index, int wrongCount) {
            // Stars come from wrong taps before the correct one: 0 gives 3, 1 gives 2, and 2 or
            // more give 1; for example two wrong taps then a right one store 1 star.
            if (wrongCount == 0) {
                showStarDialog(3);
                starScores.add(3);
            } else if (1 == wrongCount) {
                showStarDialog(2);
                starScores.add(2);
            } else {
                showStarDialog(1);
                starScores.add(1);
            }
            answerIndex = wrongCount;
            // The second argument is wrongCount plus one, for example 3 after two wrong taps;
            // answerIndex is then cleared so finish does not report this question again.
            ServiceFacade.getPrimaryService().reportAnswer(true, answerIndex + 1, answerIndex, courseId, lessonId, sectionId, sectionIndex, index);
            answerIndex = 0;
        }

        @Override
        public void startBackgroundAnimation() {
            AnimationDrawable animationDrawable = (AnimationDrawable) bindingView.closeImage.getBackground();
            // start() on an AnimationDrawable that is already running leaves it as is, so stopping
            // first makes start() restart it from the first frame.
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }

        @Override
        public void stopBackgroundAnimation() {
            AnimationDrawable animationDrawable = (AnimationDrawable) bindingView.closeImage.getBackground();
            if (animationDrawable != null && animationDrawable.isRunning()) {
                // Selecting frame 0 before stopping leaves the image on its first frame rather
                // than wherever the loop was.
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }

        @Override
        public void onAnswerPreview(int wrongCount) {
            //记录当前小题答错次数
            answerIndex = wrongCount;
        }
    };

    private void showProgress(int index) {
        int count = courseBean.getSections().size();
        // Example: index 0 with 5 sections shows "1/5".
        bindingView.subtitleText.setText((index + 1) + "/" + count);
    }

    private void showStarDialog(int starCount) {
        StarRewardDialog starDialog = new StarRewardDialog(mContext);
        starDialog.showReward(starCount, "game", (animator, which) -> {
            // Runs once the reward animation ends, reloading the coin count into scoreText and
            // releasing the immersion bar state tied to the dialog.
            refreshScore();
            ImmersionBar.destroy(this, starDialog);
        });
    }

    private void navigateToResult() {
        //计算得分率
        int starAllNumber = 0;
        for (Integer starScore : starScores) {
            starAllNumber += starScore;
        }
        // The average is truncated: stars 3, 3, 2 give 8 / 3 = 2.67, passed on as 2. With no
        // scores, 0.0 / 0 is NaN and the int cast yields 0.
        int starAverageNumber = (int) (starAllNumber * 1.0 / starScores.size());
        ARouter.getInstance().build("/course/game/result")
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withSerializable("levelType", levelType)
                .withInt("sectionIndex", sectionIndex)
                .withInt("starTotalCount", starAverageNumber)
                .navigation();
        // Closes this screen after routing so that returning from the result screen does not come
        // back to the finished game.
        finish();
    }

    // CHECKSTYLE IGNORE 1 LINES
    private void refreshScore() {
        // Reads the coin count into the observable field that the bound layout displays.
        int coins = IncentiveFacade.getCoinManager().getCoinCount();
        scoreText.set(String.valueOf(coins));
    }

}
