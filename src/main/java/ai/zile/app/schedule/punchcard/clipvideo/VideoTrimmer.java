package ai.zile.app.schedule.punchcard.clipvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cuts a video's timeline into frames for the clip screen's strip: count frames spread evenly
 * over startMs..endMs, each scaled to the strip's frame size and saved as a JPEG in the target
 * folder. Each saved frame is sent to the handler as message 0 with its VideoEditInfo.
 */
public class VideoTrimmer {
    private final int frameWidth;
    private final int frameHeight;
    private final Handler handler;
    private volatile boolean canceled;

    public VideoTrimmer(int frameWidth, int frameHeight, Handler handler) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.handler = handler;
    }

    public void trim(String sourcePath, String targetDir, long startMs, long endMs, int count) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(sourcePath);
            new File(targetDir).mkdirs();
            long stepMs = count > 0 ? (endMs - startMs) / count : 0;
            for (int i = 0; i < count && !canceled; i++) {
                long timeMs = startMs + i * stepMs;
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(frame, frameWidth, frameHeight, true);
                File file = new File(targetDir, "thumb_" + timeMs + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                VideoEditInfo info = new VideoEditInfo();
                info.path = file.getAbsolutePath();
                info.time = timeMs;
                if (!canceled) {
                    handler.sendMessage(handler.obtainMessage(0, info));
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    public void cancel() {
        canceled = true;
    }
}
