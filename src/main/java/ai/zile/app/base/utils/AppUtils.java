package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.BuildConfig;
import ai.zile.app.base.analytics.SensorsTracker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.webkit.URLUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Stack;
import java.util.UUID;

/**
 * App-wide helpers: the application context, the device id, the build type, event reports and
 * the logout clean-up.
 */
public class AppUtils {

    private static final String PREF_DEVICE = "device";
    private static final String KEY_UTDID = "utdid";
    /**
     * Two calls of isNotRapidClick closer than this count as one rapid repeat.
     */
    private static final long RAPID_CLICK_MS = 500;
    private static long lastClickTime;

    public static Context getContext() {
        return BaseApp.getInstance();
    }

    /**
     * A random id made on first use and kept in its own preference file, so logging out (which
     * clears the "config" file) keeps it.
     */
    public static synchronized String getUtdid() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE);
        String utdid = prefs.getString(KEY_UTDID, null);
        if (utdid == null) {
            utdid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UTDID, utdid).apply();
        }
        return utdid;
    }

    public static boolean isDevelopBuild() {
        return "develop".equals(BuildConfig.BUILD_TYPE);
    }

    public static boolean isDebugBuild() {
        return "debug".equals(BuildConfig.BUILD_TYPE);
    }

    /**
     * Sends the event to analytics with the action as its "action" property.
     */
    public static void reportEvent(String eventName, String action) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.getInstance().track2(3, eventName, properties);
    }

    public static void track(String eventName, String action) {
        reportEvent(eventName, action);
    }

    /**
     * True when the activity is the top of the ActivityStack, i.e. the one in front.
     */
    public static boolean isCurrentActivity(Activity activity) {
        Stack<Activity> stack = ActivityStack.getStack();
        return !stack.empty() && stack.peek() == activity;
    }

    /**
     * True for an http or https URL.
     */
    public static boolean isUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * False when the previous call was less than RAPID_CLICK_MS ago.
     */
    public static synchronized boolean isNotRapidClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < RAPID_CLICK_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Clears the stored user data on logout. The server setting is kept, so the app still reaches
     * the same backend afterwards.
     */
    public static void clearAll() {
        String baseApiUrl = PrefUtils.getBaseApiUrl();
        String baseH5Url = PrefUtils.getBaseH5Url();
        PrefUtils.clearAll();
        PrefUtils.setBaseApiUrl(baseApiUrl);
        PrefUtils.setBaseH5Url(baseH5Url);
    }
}
