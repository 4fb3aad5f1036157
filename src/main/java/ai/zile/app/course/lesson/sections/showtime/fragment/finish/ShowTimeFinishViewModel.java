/*
 * Plays a one-off asset sound through the shared TipManager and maps the outcome onto a
 * ReadingPlaybackControl. audioId holds the tip id of the current playback. A tracked tip is
 * stopped before a new one starts, and every end, interrupt or failure callback resets audioId to
 * -1 before notifying the control. Playback start, pause and resume are not forwarded.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.finish;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

public class ShowTimeFinishViewModel extends BaseViewModel {
    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public MutableLiveData<String> titleData = new MutableLiveData<>();

    public String category = "Story";

    public ShowTimeFinishViewModel(Application application) {
        super(application);
    }

    protected ShowTimeFinishRepository createRepository() {
        return new ShowTimeFinishRepository();
    }

    /**
     * Written with the id from nextTipId on each play and set to -1 when a playback ends, is
     * interrupted or fails.
     */
    private long audioId;

    public void playSound(String url, final ReadingPlaybackControl control) {

        // A null or empty url returns without touching the control, so the caller gets no callback
        // at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (-1 != audioId) {
            TipManager.getInstance().stopPlayTip(audioId);
        }

        // Each play takes a new id from nextTipId, so a later playSound can stop exactly this tip.
        audioId = TipManager.getInstance().nextTipId();

        TipManager.getInstance().playAssetFile(audioId, url, new TipCallback() {
            @Override
            public void onPlayStart(long tipId) {
            }

            @Override
            public void onPlayEnd(long tipId) {
                // A normal end is reported as onStartPlay, an interrupt as onPausePlay and a
                // failure as onStopPlay. The fragment treats all three the same way.
                ShowTimeFinishViewModel.this.audioId = -1;
                if (control != null) {
                    control.onStartPlay();
                }
            }

            @Override
            public void onPause(long tipId) {
            }

            @Override
            public void onResume(long tipId) {
            }

            @Override
            public void onInterrupt(long tipId) {
                ShowTimeFinishViewModel.this.audioId = -1;
                if (control != null) {
                    control.onPausePlay();
                }
            }

            @Override
            public void onPlayFailure(long tipId, String errorDescription) {
                ShowTimeFinishViewModel.this.audioId = -1;
                if (control != null) {
                    control.onStopPlay();
                }
            }
        });
    }

}
