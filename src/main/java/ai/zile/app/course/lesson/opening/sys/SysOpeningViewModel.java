/*
 * Plays a clip from a file path through TipManager for SysOpeningActivity. It keeps the latest
 * callback in a soft reference and the current tip id in playId. Terminal events whose id matches
 * playId reset it to -1 and are forwarded: an end as onStartPlay, an interruption as onPausePlay
 * and a failure as onStopPlay. stopAudio stops whichever tip is recorded.
 */
package ai.zile.app.course.lesson.opening.sys;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.lesson.opening.OpeningRepository;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;

import android.app.Application;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

public class SysOpeningViewModel extends BaseViewModel {

    // 音频播放控制句柄 对象
    private SoftReference<ReadingPlaybackControl> callbackRef = null;

    /**
     * Id of the tip now playing, with -1 meaning none; stopAudio and playAudio skip stopPlayTip in
     * that case.
     */
    private long playId;

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public SysOpeningViewModel(Application application) {
        super(application);
    }

    protected OpeningRepository createRepository() {
        return new OpeningRepository();
    }

    /**
     * 播放对应的音频文件
     */
    public void playAudio(String path, ReadingPlaybackControl callback) {
        // Each TipCallback reads callbackRef when an event arrives. After this swap, events from
        // an earlier tip are dropped, as their id no longer matches playId.
        if (null != callbackRef) {
            callbackRef.clear();
            callbackRef = null;
        }
        if (null != callback) {
            callbackRef = new SoftReference<>(callback);
        }
        // An empty path is treated as already finished: the callback gets onStartPlay at once and
        // nothing is played.
        if (TextUtils.isEmpty(path)) {
            if (null != callbackRef && null != callbackRef.get()) {
                callbackRef.get().onStartPlay();
            }
            return;
        }
        long previousId = playId;
        // playId is cleared before the old tip is stopped, so any event that stopPlayTip may raise
        // for that tip fails the id check below.
        playId = -1L;
        if (-1L != previousId)
            TipManager.getInstance().stopPlayTip(previousId);
        playId = TipManager.getInstance().nextTipId();
        // Passes the resolved file path to playExtralStorageFile, whereas OpeningViewModel hands a
        // relative asset path to playAssetFile.
        TipManager.getInstance().playExtralStorageFile(playId, path, new TipCallback() {
            @Override
            public void onPlayStart(long id) {

            }

            @Override
            public void onPlayEnd(long id) {
                if (id != playId) {
                    return;
                }
                playId = -1L;
                // The callback is held softly, so each event checks that it is still reachable
                // before calling it.
                if (null != callbackRef && null != callbackRef.get()) {
                    callbackRef.get().onStartPlay();
                }
            }

            @Override
            public void onInterrupt(long id) {
                if (id != playId) {
                    return;
                }
                playId = -1L;
                if (null != callbackRef && null != callbackRef.get()) {
                    callbackRef.get().onPausePlay();
                }
            }

            @Override
            public void onPlayFailure(long id, String reason) {
                if (id != playId) {
                    return;
                }
                playId = -1L;
                if (null != callbackRef && null != callbackRef.get()) {
                    callbackRef.get().onStopPlay();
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

    /**
     * 停止播放
     */
    public void stopAudio() {
        // Stops the recorded tip only when there is one. playId itself changes only in playAudio
        // or in a matching TipCallback event.
        if (-1L != playId)
            TipManager.getInstance().stopPlayTip(playId);
    }

}
