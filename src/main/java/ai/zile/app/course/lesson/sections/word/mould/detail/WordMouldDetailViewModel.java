/*
 * Plays a section's narration file through the shared TipManager and reports the outcome to a
 * ReadingPlaybackControl. It keeps the id of the task in flight so that the task can be stopped.
 * playAudio stops any tracked task before it starts a new one, and stopAudio does nothing when no
 * task is tracked.
 */
package ai.zile.app.course.lesson.sections.word.mould.detail;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

public class WordMouldDetailViewModel extends BaseViewModel {

    /**
     * -1 means no tracked task; it is set from nextTipId when playback starts, and reset by
     * stopAudio and by the end, interrupt and failure callbacks.
     */
    private long taskId = -1;

    @Override
    protected Marker getRepository() {
        return createRepository();
    }


    public WordMouldDetailViewModel(Application application) {
        super(application);
    }

    protected WordMouldDetailRepository createRepository() {
        return new WordMouldDetailRepository();
    }

    @SuppressLint("AutoDispose")
    public void playAudio(String path, ReadingPlaybackControl control) {
        // A null or empty path returns without calling any control method, so a caller waiting on
        // a callback gets none.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        stopAudio();
        taskId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playExtralStorageFile(taskId, path, new TipCallback() {
            @Override
            public void onPlayStart(long taskId) {
            }

            @Override
            public void onPlayEnd(long taskId) {
                // The field is qualified because the callback parameter hides it. The end of
                // playback is reported as onStartPlay, which the fragment uses to schedule its
                // next hint step.
                WordMouldDetailViewModel.this.taskId = -1;
                if (control != null) {
                    control.onStartPlay();
                }
            }

            @Override
            public void onInterrupt(long taskId) {
                // An interruption maps to onPausePlay and a failure to onStopPlay; both clear the
                // tracked id first, so a later stopAudio skips the finished task.
                WordMouldDetailViewModel.this.taskId = -1;
                if (control != null) {
                    control.onPausePlay();
                }
            }

            @Override
            public void onPlayFailure(long taskId, String errorDescription) {
                WordMouldDetailViewModel.this.taskId = -1;
                if (control != null) {
                    control.onStopPlay();
                }
            }

            @Override
            public void onPause(long taskId) {
            }

            @Override
            public void onResume(long taskId) {
            }
        });
    }

    public void stopAudio() {
        // Returns early when no task is tracked, for example in onPause before any narration has
        // played.
        if (-1 == taskId) {
            return;
        }
        TipManager.getInstance().stopPlayTip(taskId);
        taskId = -1;
    }

}
