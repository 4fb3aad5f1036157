/*
 * Shows one word section (its position label, word text and image) and plays its audio twice with
 * a one-second pause between plays. It then posts the section's one-based number on RxBus topic 10
 * so the hosting pager moves on. Arguments are injected in initView, and playback starts in
 * onResume and stops in onPause, so under the host's pager only the visible page plays. Each play
 * gets a fresh tip id, and callbacks carrying other ids are ignored.
 */
package ai.zile.app.course.lesson.sections.word.repeat.detail;

import io.reactivex.Flowable;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.databinding.CourseFragmentWordRepeatDetailBinding;
import ai.zile.app.course.lesson.levels.LessonLevelCache;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

@Route(path = "/course/fragment/word//repeat/detail")
public class RepeatWordDetailFragment extends BaseFragment<RepeatWordDetailViewModel, CourseFragmentWordRepeatDetailBinding> {

    /**
     * Filled from the fragment arguments by ARouter.inject in initView. index is a label like
     * "2/5" that gives the one-based position and the section count.
     */
    @Autowired
    RepeatWordBean.SectionsBean section;
    @Autowired
    String index;
    @Autowired
    int lessonId;
    @Autowired
    int courseId;

    @Override
    protected void initView() {
        Logger.logDebugTagged("RepeatWordDetail", "initView");
        showContentView();
        // Must run before the lines below, which read section, index, courseId and lessonId.
        ARouter.getInstance().inject(this);
        binding.setFragment(this);

        binding.textViewIndex.setText(index);
        binding.textViewWord.setText(section.getText());
        // The section's image path is resolved against the course and lesson cache before loading.
        Glide.with(this)
            .load(LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, section.getImage()))
            .into(binding.imageViewContent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_word_repeat_detail;
    }

    @Override
    public void onResume() {
        // Logs the zero-based page index: index "3/5" gives 2.
        Logger.logDebugTagged("RepeatWordDetail", "onResume:" + (Integer.parseInt(index.split("/")[0]) - 1));
        super.onResume();
        // Starts the two plays again each time the page becomes current.
        initViewModel();
    }

    @Override
    public void onPause() {
        Logger.logDebugTagged("RepeatWordDetail", "onPause:" + (Integer.parseInt(index.split("/")[0]) - 1));
        super.onPause();
        // Stops any audio so it does not carry over to the next page.
        TipManager.getInstance().stopPlay();
    }

    public void initViewModel() {
        Logger.logDebugTagged("RepeatWordDetail", "onSelect index=" + index + " section=" + section);
        // Plays the section's audio, resolved through the lesson cache, counting from 0 up to 2
        // plays.
        playAudioTimes(0,2, LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, section.getAudio()));

    }

    /**
     * startTime counts the plays already done. Traced with totalTimes 2: (0,2) plays, its end
     * waits one second and calls (1,2), which plays again, and then (2,2) finishes the section. An
     * end, an interruption or a failure all advance the count, so the section finishes after two
     * attempts whatever their outcome.
     */
    private void playAudioTimes(int startTime, int totalTimes, String audioPath) {
        Logger.logDebugTagged("RepeatWordDetail", "playAudioTimes" +
            " startTime:" + startTime +
            " totalTimes:" + totalTimes +
            " audioPath:" + audioPath);
        if (startTime >= totalTimes) {
            onSectionFinished();
            return;
        }
        // A fresh id per play lets the callbacks drop events that belong to other tips.
        long tipId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playExtralStorageFile(tipId, audioPath, new TipCallback() {

            @Override
            public void onPlayStart(long id) {
            }

            @Override
            public void onPlayEnd(long id) {
                if (tipId == id) {
                    // The one-second pause is a timer bound to the scope from getScopeProvider2,
                    // so it is disposed together with that scope.
                    Flowable.timer(1L, TimeUnit.SECONDS).as(AutoDispose.autoDisposable(getScopeProvider2()))
                        .subscribe(aLong -> replayAfterEnd(startTime, totalTimes, audioPath, aLong), e -> logReplayEndError(e));
                }

            }

            private void replayAfterEnd(int startTime, int totalTimes, String audioPath, Long aLong) throws Exception {
                playAudioTimes(startTime + 1, totalTimes, audioPath);
            }

            private void logReplayEndError(Throwable throwable) throws Exception {
                Logger.logInfo(throwable.getMessage());
            }

            @Override
            public void onInterrupt(long id) {
                if (tipId == id) {
                    Flowable.timer(1L, TimeUnit.SECONDS).as(AutoDispose.autoDisposable(getScopeProvider2()))
                        .subscribe(aLong -> replayAfterInterrupt(startTime, totalTimes, audioPath, aLong), e -> logReplayInterruptError(e));
                }

            }

            private void replayAfterInterrupt(int startTime, int totalTimes, String audioPath, Long aLong) throws Exception {
                playAudioTimes(startTime + 1, totalTimes, audioPath);
            }

            private void logReplayInterruptError(Throwable throwable) throws Exception {
                Logger.logInfo(throwable.getMessage());
            }

            @Override
            public void onPlayFailure(long id, String msg) {
                if (tipId == id) {
                    Flowable.timer(1L, TimeUnit.SECONDS).as(AutoDispose.autoDisposable(getScopeProvider2()))
                        .subscribe(aLong -> replayAfterFailure(startTime, totalTimes, audioPath, aLong), e -> logReplayFailureError(e));
                    Logger.logWarnTagged("RepeatWordDetail", "onTipFailure tipId:" + id + " msg:" + msg);
                }
            }

            private void replayAfterFailure(int startTime, int totalTimes, String audioPath, Long aLong) throws Exception {
                playAudioTimes(startTime + 1, totalTimes, audioPath);
            }

            private void logReplayFailureError(Throwable throwable) throws Exception {
                Logger.logInfo(throwable.getMessage());
            }

            @Override
            public void onPause(long id) {
            }

            @Override
            public void onResume(long id) {
            }
        });
    }

    /**
     * Posts the one-based section number parsed from index; "3/5" posts 3. The host reads it as
     * the next page to show or, for the last section, as the cue to open the report.
     */
    private void onSectionFinished() {
        //当前任务完成了标记
        RxBus.getInstance().post(10, Integer.parseInt(index.split("/")[0]));
    }
}
