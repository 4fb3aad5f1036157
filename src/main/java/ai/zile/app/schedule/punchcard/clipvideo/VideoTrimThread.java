/*
 * Runs a single VideoTrimmer trim call on its own thread, using the source, target, start, end and
 * mode fixed at construction. cancel passes the request on to the trimmer.
 */
package ai.zile.app.schedule.punchcard.clipvideo;

import android.os.Handler;

public class VideoTrimThread extends Thread {

    private String sourcePath;
    private String targetPath;
    private long startMs;
    private long endMs;
    private int mode;
    private VideoTrimmer trimmer;

    public VideoTrimThread(int frameWidth, int frameHeight, Handler handler, String sourcePath, String targetPath, long startMs, long endMs, int mode) {
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.mode = mode;

        // The trimmer is built here, so cancel can reach it even before start; the frame size and
        // handler are used only by the trimmer.
        trimmer = new VideoTrimmer(frameWidth, frameHeight, handler);
    }

    @Override
    public void run() {
        super.run();
        trimmer.trim(sourcePath, targetPath, startMs, endMs, mode);
    }

    public void cancel() {
        if (null != trimmer) {
            trimmer.cancel();
        }
    }
}
