package ai.zile.app.base.utils;

import android.os.Environment;

/**
 * The album (photo gallery) lives on the shared storage, so it is there when that is mounted.
 */
public class AlbumUtils {

    public static boolean isAlbumAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasAlbum() {
        return isAlbumAvailable();
    }
}
