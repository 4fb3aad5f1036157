/*
 * Builds storage paths and reads files or raw resources into memory. getZileDirectory joins
 * getStorageRoot with a zile folder and an optional sub-path, and newRecordFilePath builds on it.
 * The read helpers catch their own exceptions and return an empty array or null instead of
 * throwing.
 */
package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * Get the storage root: external storage when usable, else the app files directory.
     *
     * @return storage root path
     */
    public static String getStorageRoot(Context context) {
        // External storage is chosen when it is mounted, or when it is not removable even if its
        // state is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return context.getFilesDir().getPath();
        }
    }

    public static String getCacheRoot(Context context) {
        String cachePath = "";
        try {
            // Prefers the app-specific external files directory and falls back to the internal
            // cache directory when that directory is null, when external storage is unusable, or
            // when these checks throw IllegalArgumentException.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                File externalDir = context.getExternalFilesDir(null);
                cachePath = externalDir != null ? externalDir.getAbsolutePath() : context.getCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } catch (IllegalArgumentException e) {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static String getZileDirectory(String subPath) {
        String path = getStorageRoot(BaseApp.getInstance()) + "/zile";
        // Sub-path forms: null, "" or "/" give <root>/zile, while "record" and "/record" both give
        // <root>/zile/record.
        if (TextUtils.isEmpty(subPath) || "/".equals(subPath)) {
            path += "";
        } else {
            if (subPath.startsWith("/")) {
                path += subPath;
            } else {
                path += "/" + subPath;
            }
        }
        FileUtils2.ensureDirectory(path);
        return path;
    }

    public static String newRecordFilePath() {
        String recordDir = getZileDirectory("record");
        FileUtils2.ensureDirectory(recordDir);
        // The file is named by the current millisecond, so two calls in the same millisecond
        // return the same path.
        return recordDir + File.separator + System.currentTimeMillis() + ".wav";
    }

    public static byte[] readFileBytes(String path) {
        File file = new File(path);
        ByteArrayOutputStream bos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int len;
            while ((len = fis.read(buff)) != -1) {
                bos.write(buff, 0, len);
            }
            bos.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing or unopenable file returns an empty array; a read that fails midway returns
        // the bytes copied before the failure.
        return bos == null ? new byte[0] : bos.toByteArray();
    }

    /**
     * 读取raw下的资源文件
     */
    public static String readRawResource(Context context, int resId) {
        // The result is null when the resource cannot be opened or read; the stream is closed by
        // try-with-resources either way.
        String data = null;
        try (InputStream inputStream = context.getResources().openRawResource(resId)) {
            data = readStreamText(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logWarnTagged("FileUtil", "read error:" + e.getMessage());
        }
        return data;
    }


    /**
     * Decodes with the platform default charset and appends "\n" after every line, so non-empty
     * text always ends in a newline and "\r\n" endings become "\n".
     */
    private static String readStreamText(InputStream inStream) throws Exception {
        InputStreamReader isReader = new InputStreamReader(inStream);
        BufferedReader bufReader = new BufferedReader(isReader);
        String readLine = "";
        StringBuilder res = new StringBuilder("");
        while ((readLine = bufReader.readLine()) != null) {
            res.append(readLine).append("\n");
        }
        return res.toString();
    }


}
