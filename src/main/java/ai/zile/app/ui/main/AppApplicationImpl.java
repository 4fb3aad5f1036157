package ai.zile.app.ui.main;

import ai.zile.app.R;
import ai.zile.app.base.IComponentApplication;
import ai.zile.app.base.utils.AppInfoUtils;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.base.utils.LogFileManager;
import ai.zile.app.base.utils.PrefUtils;

import android.app.Application;
import android.util.Log;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 组件化初始化
 */
public class AppApplicationImpl implements IComponentApplication {
    /**
     * The app ID passed to Bugly.init below.
     */
    private static final String BUGLY_ID = "使用公司的buglyID";

    @Override
    public void attachApplication(Application app) {
    }

    @Override
    public void initApplication(Application app) {
        initBugly(app);
    }


    private void initBugly(Application app) {

        // All strategy settings must be in place before Bugly.init, which receives this strategy.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);

        strategy.setDeviceID(AppUtils.getUtdid());
        strategy.setAppVersion("1.8.7");
        strategy.setAppPackageName("ai.zile.duyaya.app");
        strategy.setAppChannel(AppInfoUtils.getChannelName());
        strategy.setEnableANRCrashMonitor(true);
        strategy.setEnableUserInfo(true);
        CrashReport.setUserId(PrefUtils.getKidId());

        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int i, String s, String s1, String s2) {
                // An empty map attaches no extra key-value pairs to the crash report.
                LinkedHashMap map = new LinkedHashMap();
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int i, String s, String s1, String stack) {
                try {
                    // The crash stack is also written to the local log file. On any failure, null
                    // is returned and no extra data is attached.
                    LogFileManager.getInstance().writeLog(stack);
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                }
                return null;
            }
        });
        // Both sides are constant strings, so isDebug is always false here.
        boolean isDebug = "release".equals("debug") || "release".equals("develop");
        CrashReport.setIsDevelopmentDevice(app, isDebug);

        // Beta fields are read by Bugly.init, so they must be set first. The delay is 3 × 1000 =
        // 3000 ms.
        Beta.initDelay = 3 * 1000;
        Beta.upgradeDialogLayoutId = R.layout.app_update_apk_dialog;
        Bugly.init(app, BUGLY_ID, isDebug, strategy);
        Log.e("morgan", "buglyId=" + BUGLY_ID);
    }
}
