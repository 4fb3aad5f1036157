/*
 * Reads this app's version data and manifest meta-data through PackageManager, using either a
 * passed Context or the BaseApp instance. The version helpers return fixed fallbacks when the
 * lookup throws. getVersionTag puts a build-type digit in front of the version name, and
 * getChannelCode turns the channel string from getChannelName into a numeric code.
 */
package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppInfoUtils {

    /**
     * Returns the int versionCode widened to long; any exception during the lookup, not only a
     * missing package, yields 1.
     */
    public static long getVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1L;
    }


    /**
     * Uses the same lookup as getVersionCode; an unset versionName comes back as null, while a
     * thrown exception yields "1.0.0".
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }


    public static String getVersionTag() {
        String versionName = getVersionName(BaseApp.getInstance());
        StringBuilder builder = new StringBuilder();
        if (AppUtils.isDevelopBuild()) {
            builder.append("1.").append(versionName);
        } else if (AppUtils.isDebugBuild()) {
            builder.append("2.").append(versionName);
        } else {
            builder.append("3.").append(versionName);
        }
        return builder.toString();
    }

    /**
     * 获取Zile版本名称
     */
    public static String getZileVersionName(Context context) {
        // The value stays "undefined" only when there is no meta-data bundle or the package lookup
        // fails; a bundle without the key gives null.
        String zileVersionName = "undefined";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // The cast throws ClassCastException if the entry holds a non-string value, and
                // that exception is not caught here.
                zileVersionName = (String) applicationInfo.metaData.get("zileVersionName");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return zileVersionName;
    }


    /**
     * 获取手机App应用渠道
     */
    public static String getChannelName() {
        // "app" survives only when the meta-data bundle is null; a missing or non-string
        // UMENG_CHANNEL entry makes getString return null.
        String zileUniqueName = "app";
        // Returns null before any lookup when the application instance is not yet set.
        if (null == BaseApp.getInstance()) {
            return null;
        }
        try {
            PackageManager packageManager = BaseApp.getInstance().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(BaseApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        zileUniqueName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger.logWarn("zile app channel:" + zileUniqueName);

        return zileUniqueName;
    }

    public static Integer getChannelCode() {
        String channelName = getChannelName();
        if (TextUtils.isEmpty(channelName)) {
            return -1 ;
        }
        int channelCode = -1 ;
        // Matching is exact and case-sensitive; any other name leaves -1 here and, through the
        // second switch, in the result.
        switch (channelName) {
            case "yingyongbao":
                channelCode = 0;
                break;
            case "huawei":
                channelCode = 1;
                break;
            case "xiaomi":
                channelCode = 2;
                break;
            case "duyaya":
                channelCode = 3;
                break;
            case "oppo":
                channelCode = 4;
                break;
            case "vivo":
                channelCode = 5;
                break;
            case "other":
                channelCode = 6;
                break;
        }
        int codeType = -1 ;
        // Shifts each index up by one, so the result is 1 to 7 in case order; for example,
        // "xiaomi" gives 2 and then 3, while -1 passes through unchanged.
        switch (channelCode) {
            case 0:
                codeType = 1 ;
                break;
            case 1:
                codeType = 2 ;
                break;
            case 2:
                codeType = 3 ;
                break;
            case 3:
                codeType = 4 ;
                break;
            case 4:
                codeType = 5 ;
                break;
            case 5:
                codeType = 6 ;
                break;
            case 6:
                codeType = 7 ;
                break;
        }
        return codeType;
    }

}
