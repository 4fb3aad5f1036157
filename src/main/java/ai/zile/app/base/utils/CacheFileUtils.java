package ai.zile.app.base.utils;

import android.content.Context;

import java.io.File;

/**
 * Paths under the app's cache directory for the video clipper.
 */
public class CacheFileUtils {

    /**
     * The directory for video thumbnails, created when missing.
     */
    public static String getThumbDir(Context context) {
        File dir = new File(context.getCacheDir(), "small_video/thumb");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A new .mp4 path in the sub directory, named prefix plus the current time in milliseconds.
     */
    public static String getVideoFilePath(Context context, String subDir, String prefix) {
        File dir = new File(context.getCacheDir(), subDir);
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
