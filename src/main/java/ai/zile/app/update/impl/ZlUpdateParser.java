/*
 * Turns the JSON text returned by the version-check endpoint into an UpdateInfo, or returns null
 * when no update should be offered. Gson maps the reply onto UpdateRequestBean. Only a reply whose
 * data.appUpdate carries a forceUpdate of 0 or 1 produces a result. The integer version code comes
 * from the last dot-separated part of the reported maxVersion.
 */
package ai.zile.app.update.impl;

import ai.zile.app.update.IUpdateParser;
import ai.zile.app.update.UpdateInfo;

import android.text.TextUtils;

import com.google.gson.Gson;

public class ZlUpdateParser implements IUpdateParser {

    @Override
    public UpdateInfo parse(String httpResponse) {
        try {
            // An empty or null reply means no update, and Gson is never called for it.
            if (TextUtils.isEmpty(httpResponse)) {
                return null;
            }
            UpdateRequestBean updateInfoResponse = new Gson().fromJson(httpResponse, UpdateRequestBean.class);
            // A missing data or appUpdate object, or any other forceUpdate value, means no update.
            // A JSON error, or a null result from Gson, ends in the catch below and also yields
            // null.
            if (updateInfoResponse.getData() != null
                    && updateInfoResponse.getData().getAppUpdate() != null
                    && (updateInfoResponse.getData().getAppUpdate().getForceUpdate() == 0 || updateInfoResponse.getData().getAppUpdate().getForceUpdate() == 1)) {
                UpdateInfo updateInfo = new UpdateInfo();
                updateInfo.hasUpdate = true;                              // 有新版本
                updateInfo.updateContent = updateInfoResponse.getData().getAppUpdate().getChangeLog();  // 更新内容
                updateInfo.versionCode = this.getVersionCodeByVersionName(updateInfoResponse.getData().getAppUpdate().getMaxVersion());                    // 新版本号
                updateInfo.versionName = updateInfoResponse.getData().getAppUpdate().getMaxVersion();        // 新版本号名称
                updateInfo.url = updateInfoResponse.getData().getAppUpdate().getDownloadUrl();               // 下载url地址
                updateInfo.md5 = updateInfoResponse.getData().getAppUpdate().getPackageMd5();                 // md5校验值
                // The size is not read from the reply.
                updateInfo.size = 0L;               // 新版本大小
                // A forceUpdate of 0 marks the update as forced, and 1 marks it as optional.
                updateInfo.isForce = updateInfoResponse.getData().getAppUpdate().getForceUpdate() == 0;               // 是否强制更新
                // These three flags are fixed for every returned update, whatever the reply
                // contains.
                updateInfo.isIgnorable = true;      // 是否可忽略该版本
                updateInfo.isSilent = false;        // 是否静默下载
                updateInfo.showNotification = true; // 是否显示下载通知
                return updateInfo;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For "1.2.15" the split gives ["1", "2", "15"] and the result is 15. An empty name, or a last
     * part that is not an integer such as in "1.2.b", returns 0.
     */
    private int getVersionCodeByVersionName(String versionName) {
        try {
            if (TextUtils.isEmpty(versionName)) {
                return 0;
            }
            String[] arr = versionName.split("\\.");
            return Integer.valueOf(arr[arr.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
