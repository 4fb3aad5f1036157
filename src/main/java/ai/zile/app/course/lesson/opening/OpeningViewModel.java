/*
 * Plays one opening clip at a time through the shared TipManager and turns its terminal events
 * into ReadingPlaybackControl calls. id holds the tip currently playing, or -1 once it has ended,
 * been interrupted or failed. A new playAudio stops the recorded tip first.
 */
package ai.zile.app.course.lesson.opening;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;

import android.app.Application;
import android.text.TextUtils;

public class OpeningViewModel extends BaseViewModel {
    private long id;

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    /**
     * Casts the base class repository to OpeningRepository, which holds because getRepository
     * returns the object built by createRepository.
     */
    public OpeningViewModel(Application application) {
        super(application);
        ((OpeningRepository) repository).init();
    }

    protected OpeningRepository createRepository() {
        return new OpeningRepository();
    }

    public void playAudio(String path, ReadingPlaybackControl callback) {
        // An empty path returns without calling back, so the caller must handle that case itself.
        // OpeningActivity does this by checking the path before calling.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (-1L != this.id)
            TipManager.getInstance().stopPlayTip(id);
        // A fresh id per clip lets a later playAudio stop exactly this playback through
        // stopPlayTip.
        id = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAssetFile(id, path, new TipCallback() {
            @Override
            public void onPlayStart(long id) {

            }

            @Override
            public void onPlayEnd(long id) {
                // Each terminal event resets id to -1 so the next playAudio skips stopPlayTip. A
                // normal end is reported to the caller as onStartPlay.
                OpeningViewModel.this.id = -1;
                if (null != callback) {
                    callback.onStartPlay();
                }
            }

            @Override
            public void onInterrupt(long id) {
                OpeningViewModel.this.id = -1;
                if (null != callback) {
                    callback.onPausePlay();
                }
            }

            @Override
            public void onPlayFailure(long id, String reason) {
                OpeningViewModel.this.id = -1;
                if (null != callback) {
                    callback.onStopPlay();
                }
            }

            @Override
            public void onPause(long id) {

            }

            @Override
            public void onResume(long id) {

            }
        });

    }
}
