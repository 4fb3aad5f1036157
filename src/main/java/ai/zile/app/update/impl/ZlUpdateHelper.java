/*
 * Starts an update check by building an UpdateManager request whose reply is turned into update
 * data by ZlUpdateParser. Both update overloads set the same check URL, notification id, network
 * policy and parser. The four-argument one also passes the course flag to the manager. getCheckUrl
 * builds the query string from the current version name and the channel value.
 */
package ai.zile.app.update.impl;

import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.update.UpdateManager;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 利用 {@link UpdateManager} 检测新版本
 */
public class ZlUpdateHelper {

    private static final String TAG = ZlUpdateHelper.class.getSimpleName();

    /**
     * 检测版本更新
     *
     * @param context            上下文
     * @param version            当前版本名称
     * @param deviceBrand        渠道
     */
    public static void update(@NonNull Context context, @NonNull String version, @NonNull String deviceBrand) {
        // Wifi-only is switched off, so the check is not limited to Wi-Fi, and the deviceBrand
        // argument is sent as the channel query value.
        UpdateManager.create(context)
                .setUrl(getCheckUrl(version, deviceBrand))
                .setNotifyId(998)
                .setWifiOnly(false)
                .setParser(new ZlUpdateParser())
                .check();
    }

    /**
     * 检测版本更新
     *
     * @param context            上下文
     * @param version            当前版本名称
     * @param deviceBrand        渠道
     * @param isUseInCourse      是否在课程中
     */
    public static void update(@NonNull Context context, @NonNull String version, @NonNull String deviceBrand, boolean isUseInCourse) {
        UpdateManager.create(context)
                .setUrl(getCheckUrl(version, deviceBrand))
                .setNotifyId(998)
                .setWifiOnly(false)
                .setIsUseInCourse(isUseInCourse)
                .setParser(new ZlUpdateParser())
                .check();
    }

    /**
     * 拼接APP的版本更新提示地址
     * @param version 版本
     * @param channel 渠道
     */
    private static String getCheckUrl(String version, String channel) {
        // Values are joined without URL encoding, so version "1.2.3" and channel "x" give
        // baseApiUrl + "/content/app/checkVersion?platform=android&version=1.2.3&channel=x".
        String checkUrl = BaseApiClient.baseApiUrl + "/content/app/checkVersion?platform=android&version=" + version + "&channel=" + channel;
        Logger.logDebugTagged(TAG, "checkUrl is : " + checkUrl);
        return checkUrl;
    }

}
