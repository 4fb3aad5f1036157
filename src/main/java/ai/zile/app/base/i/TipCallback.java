/*
 * Per-tip lifecycle hooks; TipManager looks each one up by tip id before calling it.
 */
package ai.zile.app.base.i;

/**
 * 语音播放回调
 */
public interface TipCallback {

    void onPlayStart(long tipId);

    void onPlayFailure(long tipId, String error);

    void onPlayEnd(long tipId);

    void onInterrupt(long tipId);

    void onPause(long tipId);

    void onResume(long tipId);
}
