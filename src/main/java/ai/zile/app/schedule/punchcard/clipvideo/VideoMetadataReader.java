/*
 * Opens a local video file in a MediaMetadataRetriever at construction and reads its duration on
 * request. Callers call release when done. An empty path or a missing file throws a
 * RuntimeException before any retriever is created.
 */
package ai.zile.app.schedule.punchcard.clipvideo;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;

public class VideoMetadataReader {

    private MediaMetadataRetriever retriever;
    private long duration = 0;

    public VideoMetadataReader(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("path must be not null !");
        }
        File videoFile = new File(path);
        if (!videoFile.exists()) {
            throw new RuntimeException("path file   not exists !");
        }
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
        } catch (RuntimeException e) {
            release();
            throw e;
        }

    }

    /**
     * Returns the raw millisecond string, which may be null. The parsed value, or 0 when the
     * string is empty, is stored in duration.
     */
    public String extractDuration() {
        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        duration = TextUtils.isEmpty(durationStr) ? 0 : Long.valueOf(durationStr);

        return durationStr;
    }

    public void release() {
        if (null != retriever) {
            // release() declares IOException on the SDK built against (API 29 and later).
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

}
