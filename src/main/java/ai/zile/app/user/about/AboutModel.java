/*
 * Backs the about screen with small helpers: a version string that gets a second line on develop
 * and debug builds, a dialer intent, and a clipboard copy that reports success as a boolean.
 */
package ai.zile.app.user.about;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.utils.AppInfoUtils;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

public class AboutModel extends BaseViewModel {
    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public AboutModel(@NonNull Application application) {
        super(application);
    }

    public AboutRepository createRepository() {
        return new AboutRepository();
    }

    /**
     * 获取版本信息
     *
     * @param context 上下文
     * @return 版本信息
     */
    public String getVersionInfo(Context context) {
        ((AboutRepository) repository).refresh();
        String versionName = AppInfoUtils.getVersionName(BaseApp.getInstance());
        // Example: version name 2.3.0 on a debug build yields 2.3.0, a newline, then the
        // internal-version label and the internal version name; other builds get 2.3.0 alone.
        if (AppUtils.isDevelopBuild() || AppUtils.isDebugBuild()) {
            StringBuilder info = new StringBuilder(versionName);
                    info .append("\n")
                    .append("内部版本：")
                    .append(AppInfoUtils.getZileVersionName(BaseApp.getInstance()));
            return info.toString();
        }

        return versionName;
    }

    /**
     * 拨打电话
     *
     * @param context 上下文
     * @param number  电话号码
     */
    public void dial(Context context, String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 复制到剪切板
     *
     * @param context 上下文
     * @param text    需要复制的文本
     * @return 复制结果
     */
    public boolean copyToClipboard(Context context, String text) {
        // Any exception from the clipboard service, including a null manager, becomes false, so
        // the caller can pick the failure toast.
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", text);
            cm.setPrimaryClip(mClipData);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
