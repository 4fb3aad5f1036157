package ai.zile.app.base.utils;

/**
 * Playback progress: percent played, position and duration in milliseconds.
 */
public interface ProgressListener {
    void onProgress(int percent, long position, long duration);
}
