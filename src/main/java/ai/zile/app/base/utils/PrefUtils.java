package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.analytics.ServiceFacade;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 使用 SharedPreference 的工具类，可以方便的取值存值
 */

public class PrefUtils {


    /**
     * Defaults to a synchronous commit(), so the value is on disk before this returns, at the cost
     * of blocking the calling thread.
     */
    public static void saveString(String key, String value) {
        saveString(key, value, true);
    }

    /**
     * isSave true writes with commit(), which blocks until written; false uses apply(), which
     * updates memory at once and writes in the background. saveBoolean and saveInt follow the same
     * rule.
     */
    public static void saveString(String key, String value, boolean isSave) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (isSave) {
            sharedPreferences.edit().putString(key, value).commit();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Returns null when the key has never been stored.
     */
    public static String getString2(String key) {
        return getSharedPreferences().getString(key, null);
    }

    public static void saveBoolean(String key, boolean value) {
        saveBoolean(key, value, true);
    }

    public static void saveBoolean(String key, boolean value, boolean isSave) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (isSave) {
            sharedPreferences.edit().putBoolean(key, value).commit();
        } else {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean3(String key) {
        return getBoolean2(key, false);
    }

    public static boolean getBoolean2(String key, boolean value) {
        return getSharedPreferences().getBoolean(key, value);
    }

    public static void saveInt(String key, int value) {
        saveInt(key, value, true);
    }

    public static void saveInt(String key, int value, boolean isSave) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        if (isSave) {
            sharedPreferences.edit().putInt(key, value).commit();
        } else {
            sharedPreferences.edit().putInt(key, value).apply();
        }
    }

    /**
     * A missing key reads as -1, so a stored -1 looks the same as no value.
     */
    public static int getInt2(String key) {
        return getSharedPreferences().getInt(key, -1);
    }

    /**
     * All the typed accessors above use this private "config" file. The recent-study,
     * playing-duration and listening entries below go through SPUtils.getInstance() instead, so
     * clearAll() does not touch them.
     */
    private static SharedPreferences getSharedPreferences() {
        return BaseApp.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Uses apply(), so reads on this process see the cleared state at once even before the disk
     * write finishes.
     */
    public static void clearAll() {
        getSharedPreferences().edit().clear().apply();
    }


    private static final String PREF_ACCESS_TOKEN = "pref_access_token";

    public static void setAccessToken(String accessToken) {
        saveString(PREF_ACCESS_TOKEN, accessToken);
    }

    public static String getAccessToken() {
        return getString2(PREF_ACCESS_TOKEN);
    }

    private static final String PREF_DUYAYA_DEVICE_ID = "pref_duyaya_device_id";

    public static void setDuyayaDeviceId(String deviceId) {
        saveString(PREF_DUYAYA_DEVICE_ID, deviceId);
    }

    public static String getDuyayaDeviceId() {
        return getString2(PREF_DUYAYA_DEVICE_ID);
    }

    /**
     * The bound device's id under the name the device, schedule, player and user screens use: the
     * Duyaya device id.
     */
    public static void setDeviceId(String deviceId) {
        setDuyayaDeviceId(deviceId);
    }

    public static String getDeviceId() {
        return getDuyayaDeviceId();
    }


    private static final String PREF_DUYAYA_USER_ID = "pref_duyaya_user_id";

    /**
     * The analytics identity is updated before the id is saved. A null or empty id resets it,
     * anything else configures it with that id. The id is stored even when empty.
     */
    public static void setUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            ServiceFacade.reset();
        } else {
            ServiceFacade.configure(userId);
        }
        saveString(PREF_DUYAYA_USER_ID, userId);
    }

    public static String getUserId() {
        return getString2(PREF_DUYAYA_USER_ID);
    }

    private static final String PREF_KID_ID = "pref_kid_id";

    public static void setKidId(String kidId) {
        saveString(PREF_KID_ID, kidId);
    }

    public static String getKidId() {
        return getString2(PREF_KID_ID);
    }

    private static final String CURRENT_DATE = "current_date";

    public static void setCurrentDate(String tiem) {
        saveString(CURRENT_DATE, tiem);
    }

    public static String getCurrentDate() {
        return getString2(CURRENT_DATE);
    }

    private static final String PREF_FAMILY_ID = "pref_family_id";

    public static void setFamilyId(String familyId) {
        saveString(PREF_FAMILY_ID, familyId);
    }

    public static String getFamilyId() {
        return getString2(PREF_FAMILY_ID);
    }


    private static final String COURSE_SUBMIT_WOKR_REESULT = "course_submit_wokr_result";

    public static void setCourseSubmitWorkResult(String courseSubmitWorkResult) {
        saveString(COURSE_SUBMIT_WOKR_REESULT, courseSubmitWorkResult);
    }


    private static final String THIF_CLASS_SPEAK_COUNT = "thisClassSpeakCount";

    public static void setThisClassSpeakCount(int count) {
        saveInt(THIF_CLASS_SPEAK_COUNT, count);
    }


    private static final String PREF_IS_LOGIN = "pref_is_login";

    public static void setLogin(boolean isLogin) {
        saveBoolean(PREF_IS_LOGIN, isLogin);
    }

    public static boolean isLogin() {
        return getBoolean3(PREF_IS_LOGIN);
    }

    private static final String PREF_IS_FIRST_LOGIN = "pref_is_first_login";

    public static void setFirstLogin(boolean isFirstLogin) {
        saveBoolean(PREF_IS_FIRST_LOGIN, isFirstLogin);
    }

    /**
     * A missing key reads as true, so the first launch reports a first login until
     * setFirstLogin(false) is called.
     */
    public static boolean isFirstLogin() {
        return getBoolean2(PREF_IS_FIRST_LOGIN, true);
    }

    private static final String PREF_IS_FIRST_START = "pref_is_first_start";


    public static void setFirstStart(boolean isFirstStart) {
        saveBoolean(PREF_IS_FIRST_START, isFirstStart);
    }

    public static boolean isFirstStart() {
        // Same as isFirstLogin: true until explicitly set to false.
        return getBoolean2(PREF_IS_FIRST_START, true);
    }



    private static final String PREF_PHONE_NUMBER = "pref_phone_number";

    public static void setPhoneNumber(String phoneNumber) {
        saveString(PREF_PHONE_NUMBER, phoneNumber);
    }

    public static String getPhoneNumber() {
        return getString2(PREF_PHONE_NUMBER);
    }

    private static final String BASE_API_URL = "base_api_url";

    public static void setBaseApiUrl(String baseApiUrl) {
        saveString(BASE_API_URL, baseApiUrl);
    }

    public static String getBaseApiUrl() {
        return getString2(BASE_API_URL);
    }

    private static final String BASE_H5_URL = "base_h5_url";


    public static void setBaseH5Url(String baseH5Url) {
        saveString(BASE_H5_URL, baseH5Url);
    }

    public static String getBaseH5Url() {
        return getString2(BASE_H5_URL);
    }

    private static final String SHOW_MOBILE_NET_TIPS = "show_mobile_net_tips";

    public static void setShowMobileNetTips(boolean show) {
        saveBoolean(SHOW_MOBILE_NET_TIPS, show);
    }

    /**
     * Read-and-clear. Returns the stored flag (false if never set) and stores false. Only the
     * first call after setShowMobileNetTips(true) returns true.
     */
    public static boolean consumeMobileNetTips() {
        boolean result = getBoolean3(SHOW_MOBILE_NET_TIPS);
        setShowMobileNetTips(false);
        return result;
    }

    private static final String LOAD_DEVICE_STATUS = "setLoadDeviceStatus";

    public static void setLoadDeviceStatus(boolean isLoad) {
        saveBoolean(LOAD_DEVICE_STATUS, isLoad);
    }

    private static final String DEVICE_VERSION = "device_version";

    public static void setDeviceVersion(int version) {
        saveInt(DEVICE_VERSION, version);
    }

    /**
     * -1 when no version has been stored.
     */
    public static int getDeviceVersion() {
        return getInt2(DEVICE_VERSION);
    }


    public static boolean isLoadDeviceStatus() {
        return getBoolean3(LOAD_DEVICE_STATUS);
    }

    private static final String LOAD_DEVICE_ACTIVITE_STATUS = "setLoadDeviceActiviteStatus";

    public static void setLoadDeviceActiviteStatus(boolean status) {
        saveBoolean(LOAD_DEVICE_ACTIVITE_STATUS, status);
    }

    public static boolean isLoadDeviceActiviteStatus() {
        return getBoolean3(LOAD_DEVICE_ACTIVITE_STATUS);
    }

    private static final String APP_START_STATUS = "appStartStatus";

    public static void setAppStartStatus(boolean status) {
        saveBoolean(APP_START_STATUS, status);
    }

    public static boolean isAppStartStatus() {
        return getBoolean3(APP_START_STATUS);
    }


    private static final String FIRST_DUYAYA_TAB = "first_duyaya_tab";

    public static void setFirstDuyayaTab(boolean firstTab) {
        saveBoolean(FIRST_DUYAYA_TAB, firstTab);
    }


    public static boolean isFirstDuyayaTab() {
        return getBoolean3(FIRST_DUYAYA_TAB);
    }

    /**
     * 最近学习记录，按当前宝宝区分
     */
    private static final String PREF_RECENT_STSTUS = "detail_detail_recent_study";

    public static int getRecentStudy(String kidId, String tab) {
        // The key joins the stored kid id, the kidId argument and tab. With stored "7", argument
        // "7" and tab "a", the key is "detail_detail_recent_study7-7-a". If no kid id is stored,
        // the text "null" goes into the key. A missing entry reads as 0.
        return SPUtils.getInstance().getInt(PREF_RECENT_STSTUS + getKidId() + "-" + kidId + "-" + tab, 0);
    }

    public static void setRecentStudy(String kidId, String tab, int id) {
        SPUtils.getInstance().put(PREF_RECENT_STSTUS + getKidId() + "-" + kidId + "-" + tab, id);
    }

    /**
     * 播放某个内容的时间
     * key 包含当前宝宝和内容 id，value 是已播放的时长
     */
    private static final String PREF_PLAYING_DURATION = "detail_detail_playing_duration";

    /**
     * A position within 5*1000 of the end, or at or past it, is stored as 0. With total 60000:
     * played 56000 gives 61000, which is not below 60000, so 0 is stored. Played 50000 gives
     * 55000, so 50000 is stored.
     */
    public static void savePlayingDuration(int id,long existPlayedDuration,long totalDuration) {
        //结束播放的时候，如果快播放完了，就直接记录为0
        if(existPlayedDuration<totalDuration&&(existPlayedDuration+5*1000)<totalDuration){
            SPUtils.getInstance().put(PREF_PLAYING_DURATION + getKidId() + "-" + id, existPlayedDuration);
        }else{
            SPUtils.getInstance().put(PREF_PLAYING_DURATION + getKidId() + "-" + id, 0L);
        }

    }

    public static long getPlayingDuration(int id) {
        // Keyed by the current kid id, so each kid keeps its own position. A missing entry reads
        // as 0.
        return SPUtils.getInstance().getLong(PREF_PLAYING_DURATION + getKidId() + "-" + id, 0L);
    }

    /**
     * 最近收听的记录，按当前宝宝区分
     */

    private static final String PREF_RENCT_LISTENING = "sp_renct_listening";

    public static long getRenctListening(String familyId) {
        // The kid id and familyId are joined with no separator. A missing entry reads as 0.
        return SPUtils.getInstance().getLong(PREF_RENCT_LISTENING + getKidId() + familyId , 0L);
    }

    public static void setRenctListening(String familyId, long id) {
        SPUtils.getInstance().put(PREF_RENCT_LISTENING + getKidId() + familyId , id);
    }

}
