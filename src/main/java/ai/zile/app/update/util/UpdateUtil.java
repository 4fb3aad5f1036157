/*
 * Keeps the disk and preference state for a downloaded update and supplies helpers around it. The
 * expected MD5 of the current package is stored in private SharedPreferences under KEY_UPDATE. The
 * APK is expected at <external cache>/<md5>.apk, with an empty marker file named after the MD5
 * beside it. install(context, verify) reads that MD5, checks the file's checksum with verify and
 * launches the system installer. Files whose names come from an MD5 are only touched after
 * isInsideDir confirms they resolve under the cache directory.
 */
package ai.zile.app.update.util;

import ai.zile.app.base.utils.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class UpdateUtil {

    /**
     * This flag is public and mutable; when it is false, log writes nothing.
     */
    public static boolean DEBUG = true;

    private static final String TAG = "zile.update";

    private static final String PREFS = TAG + ".prefs";
    private static final String KEY_UPDATE = PREFS + ".update";
    private static final String KEY_IGNORE = PREFS + ".ignore";

    public static void log(String message) {
        if (DEBUG) {
            Log.i(TAG, message);
        }
    }

    /**
     * Deletes the APK named by the stored MD5, then wipes every preference in the file, including
     * the ignored version.
     */
    public static void clean(Context context) {
        SharedPreferences pf = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        File cacheDir = context.getExternalCacheDir();
        File apk = new File(cacheDir, pf.getString(KEY_UPDATE, "") + ".apk");
        log("apk ==> " + apk.toString());
        // The containment check runs first, so a stored value that resolves outside the cache
        // directory is never deleted.
        if (isInsideDir(cacheDir, apk) && apk.exists()) {
            apk.delete();
        }
        pf.edit().clear().apply();
    }

    /**
     * Records md5 as the current update. An empty value is dropped, and an unchanged one returns
     * early, leaving the existing marker file in place.
     */
    public static void setUpdate(Context context, String md5) {
        if (TextUtils.isEmpty(md5)) return;
        SharedPreferences pf = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oldmd5 = pf.getString(KEY_UPDATE, "");
        if (md5.equals(oldmd5)) {
            log("same md5");
            return;
        }

        File cacheDir = context.getExternalCacheDir();
        File fl = new File(cacheDir, md5);
        // Both the marker name and the APK name are checked. With the cache at /c, an md5 of
        // "../x" resolves to /x and is rejected before anything is written.
        if (!isInsideDir(cacheDir, fl) || !isInsideDir(cacheDir, new File(cacheDir, md5 + ".apk"))) {
            log("invalid md5");
            return;
        }

        // Only the old marker file is removed here, not the old APK.
        File oldFile = new File(cacheDir, oldmd5);
        if (isInsideDir(cacheDir, oldFile) && oldFile.exists()) {
            oldFile.delete();
        }

        // The new MD5 is stored before the marker file is created. If creating the marker fails,
        // the error is only printed.
        pf.edit().putString(KEY_UPDATE, md5).apply();
        if (!fl.exists()) {
            try {
                fl.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the external cache directory is unavailable, this falls back to a "cache" folder beside
     * the external files directory and creates it. It does nothing if neither directory exists.
     */
    public static void ensureExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            File filesDir = context.getExternalFilesDir("");
            dir = filesDir == null ? null : new File(filesDir.getParentFile(), "cache");
        }
        if (dir != null) {
            dir.mkdirs();
        }
    }

    public static void setIgnore(Context context, String md5) {
        SharedPreferences pf = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        pf.edit().putString(KEY_IGNORE, md5).apply();
    }

    /**
     * An empty md5 is never ignored. Otherwise it matches only the single value last saved by
     * setIgnore.
     */
    public static boolean isIgnore(Context context, String md5) {
        return !TextUtils.isEmpty(md5)
                && md5.equals(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_IGNORE, ""));
    }

    /**
     * Installs <md5>.apk only if the file lies inside the cache directory and its checksum matches
     * the stored MD5; otherwise nothing happens. The flag is passed to the other overload, which
     * only writes it to the log.
     */
    public static void install(Context context, boolean verify) {
        SharedPreferences pf = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String md5 = pf.getString(KEY_UPDATE, "");
        File cacheDir = context.getExternalCacheDir();
        File file = new File(cacheDir, md5 + ".apk");
        if (isInsideDir(cacheDir, file) && verify(file, md5)) {
            install(context, file, verify);
        }
    }

    public static void install(Context context, File file, boolean checked) {
        Logger.logDebugTagged(TAG, "install file:" + file.getAbsolutePath() + " force:" + checked);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N, file URIs cannot be handed to other apps. The APK is therefore exposed
        // through a FileProvider with authority package name + ".updatefileprovider", and read
        // access is granted to the installer. That provider must be declared for getUriForFile to
        // succeed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(
                    FileProvider.getUriForFile(
                            context, context.getPackageName() + ".updatefileprovider", file
                    ),
                    "application/vnd.android.package-archive"
            );
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The comparison ignores case, so an uppercase server MD5 still matches. A file that does not
     * match is deleted. A missing file, or a checksum that cannot be computed, returns false
     * without deleting anything.
     */
    public static boolean verify(File apk, String md5) {
        Logger.logDebugTagged(TAG, "verify apk:" + apk.getAbsolutePath() + " md5:" + md5);
        if (!apk.exists()) return false;
        String _md5 = UpdateUtil.md5sum(apk);
        Logger.logDebugTagged(TAG, "_md5:" + _md5);
        if (TextUtils.isEmpty(_md5)) return false;
        boolean same = _md5 != null && _md5.equalsIgnoreCase(md5);
        if (!same) apk.delete();
        return same;
    }

    public static String toCheckUrl(Context context, String url, String channel) {
        return url + (url.indexOf("?") < 0 ? "?" : "&")
                + "package=" + context.getPackageName()
                + "&version=" + getVersionCode(context)
                + "&channel=" + channel;
    }

    /**
     * Returns 0 if the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Only the active network is checked. The result is true only when that network is connected
     * and is of Wi-Fi type.
     */
    public static boolean checkWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return null != activeNetwork
                && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns true when the active network is connected, whatever its type.
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return null != activeNetwork && activeNetwork.isConnected();
    }

    public static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static final char[] HEX_DIGITS = new char[]{
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    /**
     * Each byte becomes two lowercase hex digits, high nibble first: 0xAB gives "ab", and -1
     * (0xFF) gives "ff". Masking before the shift keeps negative bytes within the table. An MD5
     * digest of 16 bytes gives 32 characters.
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Streams the file through MD5 in 1024-byte chunks and returns lowercase hex. Any failure,
     * including a missing file, returns null.
     */
    public static String md5sum(File file) {
        int byteread = 0;
        byte[] buffer = new byte[1024];
        try {
            InputStream inStream = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            while ((byteread = inStream.read(buffer)) > 0) {
                md.update(buffer, 0, byteread);
            }
            inStream.close();
            return toHexString(md.digest());
        } catch (Exception e) {
            System.out.println("error");
            return null;
        }
    }

    /**
     * 将输入流转换为字符串
     */
    public static String readString(InputStream is) throws IOException {
        // Both streams are closed in finally, even if a read throws. Closing a
        // ByteArrayOutputStream has no effect, so its bytes can still be decoded as UTF-8
        // afterwards.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int read;
            while (-1 != (read = is.read(buffer))) {
                os.write(buffer, 0, read);
            }
            os.flush();
        } finally {
            close(is);
            close(os);
        }
        return os.toString("UTF-8");
    }

    /**
     * A null dir falls back to the working directory. Appending the separator stops a sibling such
     * as /c2/x from passing for /c. The directory itself does not count as inside. An IO error
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = (dir == null ? new File("") : dir).getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Null is accepted, and close errors are printed rather than thrown.
     */
    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
