/*
 * Runs the word-mole game screen. initView hands the course data and the four mole views to
 * WordMoleViewModel, which shows a mole after a one-second delay. A hit advances to the next
 * section, and a timeout schedules another mole unless the screen is paused. Finishing the last
 * section opens the report screen. The paused and needsRefresh flags carry a timeout that happened
 * in the background over to the next onResume.
 */
package ai.zile.app.course.lesson.sections.word.mole;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.MouseBean;
import ai.zile.app.course.databinding.CourseActivityWordMoleBinding;
import ai.zile.app.course.lesson.sections.word.mole.view.MoleItemView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/course/word/mole")
public class WordMoleActivity extends BaseCourseActivity<MouseBean, WordMoleViewModel,
        CourseActivityWordMoleBinding> {
    private static final String TAG = "WordMoleActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_word_mole;
    }

    @Override
    protected void initView() {
        // Data must be set before setMoles, because setMoles schedules the first mole, which reads
        // the current section.
        viewModel.setData(courseBean);
        bindingView.setViewModel(viewModel);
        bindingView.setActivity(this);
        showContentView();
        // The first mole appears only after the one-second delayed post runs, which is after
        // initView returns. By then the sizes and listeners set below are in place.
        viewModel.setMoles(new MoleItemView[]{bindingView.moleView1, bindingView.moleView2, bindingView.moleView3,
                bindingView.moleView4});
        // completed becomes true only after the last section is answered.
        viewModel.completed.observe(this, this::navigateToReport);
        bindingView.moleView1.setSize(courseId, lessonId);
        bindingView.moleView2.setSize(courseId, lessonId);
        bindingView.moleView3.setSize(courseId, lessonId);
        bindingView.moleView4.setSize(courseId, lessonId);
        bindingView.moleView1.setMoleClick(moleClickListener);
        bindingView.moleView2.setMoleClick(moleClickListener);
        bindingView.moleView3.setMoleClick(moleClickListener);
        bindingView.moleView4.setMoleClick(moleClickListener);

        viewModel.getCurrentIndex().observe(this, this::onLevelChanged);


    }

    private void navigateToReport(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            // Passes the identifiers, a fixed background tag and path, and the images of every
            // section to the report route. It then finishes this screen.
            ARouter.getInstance().build("/course/word/all/report")
                    .withInt("courseId", courseId)
                    .withInt("lessonId", lessonId)
                    .withInt("levelIndex", levelIndex)
                    .withSerializable("levelType", levelType)
                    .withInt("sectionIndex", sectionIndex)
                    .withString("bgResTag", "word")
                    .withString("path", "mould")
                    .withInt("levelIndex", levelIndex)
                    .withInt("sectionIndex", sectionIndex)
                    .withStringArrayList("images", viewModel.getImages())
                    .navigation();
            finish();

        }
    }

    private void onLevelChanged(Integer integer) {
        if (integer == null) return;
        // Copies the repository's section index into the base class's step field whenever that
        // index changes.
        this.step = integer;
    }

    /**
     * 回到当前页面时，如果暂停期间地鼠超时，继续游戏
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // onTimeout deferred a timeout that arrived during the pause. The flag is cleared before
        // restarting, so the deferred restart happens once.
        if (needsRefresh && viewModel != null) {
            needsRefresh = false;
            viewModel.startGame();
        }
    }

    /**
     * 暂停后，不继续游戏，直到回到当前页面
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        try {
            // Pending mole posts are removed before the views are released, so a delayed showMoles
            // cannot reach released views. Errors are printed, and super.onDestroy still runs.
            viewModel.cancelMoleTimer();
            bindingView.moleView1.release();
            bindingView.moleView2.release();
            bindingView.moleView3.release();
            bindingView.moleView4.release();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private boolean needsRefresh = false;

    private boolean paused = false;

    private MoleItemView.MoleListener moleClickListener = new MoleItemView.MoleListener() {
        @Override
        public void onTimeout() {
            // While paused, no new mole is scheduled. The request is remembered and replayed by
            // onResume.
            if (paused) {
                needsRefresh = true;
                return;
            }
            if (viewModel != null) {
                viewModel.startGame();
            }
        }

        @Override
        public void onHit() {
            if (viewModel != null) {
                // Each hit advances one section, then either schedules the next mole or marks the
                // game completed.
                viewModel.onCorrectAnswer();
            }
        }
    };
}
