package ai.zile.app.base.utils;

import android.text.TextUtils;

import java.io.File;

public class FileCheckUtils {

    /**
     * True only for an existing regular file, not a directory.
     */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
