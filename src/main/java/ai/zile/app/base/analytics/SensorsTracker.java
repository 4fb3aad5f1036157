/*
 * Forwards the app's analytics calls from several tracker interfaces to the SensorsDataAPI SDK as
 * named events with JSON properties. init configures the SDK and registers super properties. After
 * that, most event methods build a JSONObject from their arguments, or pass null, and hand it to
 * track2. They do this either directly with a scene number or through trackInternal, which always
 * uses scene 1. track2 adds scene, event_name and a uid built from the stored user id before
 * calling the SDK. Two method pairs instead start and end SDK timers. The class has no instance
 * fields, so all mutable state lives in the SDK.
 */
package ai.zile.app.base.analytics;

import ai.zile.app.base.BuildConfig;
import ai.zile.app.base.analytics.events.EventTracker;
import ai.zile.app.base.analytics.events.EventTracker2;
import ai.zile.app.base.analytics.events.PlaybackTracker;
import ai.zile.app.base.analytics.events.SessionTracker;
import ai.zile.app.base.analytics.events.TrackSink;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接入神策
 * */
public class SensorsTracker implements EventTracker, PlaybackTracker, EventTracker2, SessionTracker, TrackSink {

    /**
     * Log tag for the Logger.logDebugTagged lines written by track2 and by the two timer-start
     * methods.
     */
    private static final String TAG = "b";

    /**
     * Lazy holder: the JVM runs this static initializer once, on the first getInstance call, so
     * the single instance is built on first use without any explicit locking.
     */
    private final static class InstanceHolder {
        private static SensorsTracker INSTANCE = new SensorsTracker();
    }

    /**
     * Private, so the holder's field is the only instance and getInstance always returns that same
     * object.
     */
    private SensorsTracker() {
    }

    public static SensorsTracker getInstance() {
        return SensorsTracker.InstanceHolder.INSTANCE;
    }


    // 神策数据收集的连接
    private static final String SA_SERVER_URL = "debug".equals(BuildConfig.BUILD_TYPE) || "develop".equals(BuildConfig.BUILD_TYPE) ? "https://data.tracking-host.example/sa?project=default" : "https://data.tracking-host.example/sa?project=production";

    /**
     * Must run before any other method here, because every other method calls
     * SensorsDataAPI.sharedInstance() without a context and relies on the instance created below.
     * Debug and develop builds report to the default project, and every other build type reports
     * to the production project.
     */
    public void init(Context context) {
        SAConfigOptions options = new SAConfigOptions(SA_SERVER_URL);
        options.setAutoTrackEventType(15)
                .enableLog(true);
        SensorsDataAPI.sharedInstance(context, options);
        if ("debug".equals(BuildConfig.BUILD_TYPE) || "develop".equals(BuildConfig.BUILD_TYPE)) {
            SensorsDataAPI.sharedInstance().enableLog(true);
        }
        // Runs after the SDK instance is created, because registerSuperProperties2 uses the
        // no-argument sharedInstance() that depends on the call above.
        registerSuperProperties2();
    }

    /**
     * Registers sn, source and phone_system as super properties, which the SDK merges into every
     * later event, including the timer-end events that skip track2. All three puts happen before
     * registration, so if any put throws, none of them is registered.
     */
    private void registerSuperProperties2() {
        try {
            JSONObject superProps = new JSONObject();
            superProps.put("sn", AppUtils.getUtdid());
            superProps.put("source","App");
            superProps.put("phone_system","Android");
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes userid to the SDK's login so later events are tied to it. The uid property that
     * track2 adds is read from PrefUtils instead, not from this argument.
     */
    public void login2(String userid){
        SensorsDataAPI.sharedInstance().login(userid);
    }

    /**
     * Reverses login2 in the SDK. It does not clear the PrefUtils user id that track2 reads.
     */
    public void logout2(){
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Common sender for every event except the two timer ends. It adds scene, event_name and uid
     * to the caller's JSONObject in place, so the caller's map is changed. Example: track2(3,
     * "login_button_click", {click_type:2}) with stored user id "42" sends {click_type:2, scene:3,
     * event_name:"login_button_click", uid:"user_42"}. A null map is replaced by an empty one, so
     * null-argument callers still send those three keys.
     */
    public void track2(Integer scene,@NonNull String eventName, JSONObject trackMap) {
        if (trackMap == null) {
            trackMap = new JSONObject();
        }
        try {
            // scene is put before logging and event_name and uid after it, so the debug line shows
            // only the caller's fields plus scene.
            trackMap.put("scene",scene);
            Logger.logDebugTagged(TAG, "track - " + eventName + " :" + trackMap.toString());
            trackMap.put("event_name", eventName);
            // The user id is read on every call, so a changed value in PrefUtils applies to the
            // next event without calling init again.
            String userId = PrefUtils.getUserId();
            String id = "user_"+userId;
            trackMap.put("uid", id);
            SensorsDataAPI.sharedInstance().track(eventName, trackMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Route for the lesson-content events. It sends them all at scene 1, putting event_name before
     * handing off, and replaces a null map with an empty one like track2 does.
     */
    private void trackInternal(@NonNull String eventName, JSONObject trackMap) {
        if (trackMap == null) {
            trackMap = new JSONObject();
        }
        try {
            trackMap.put("event_name", eventName);
            track2(1, eventName, trackMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Content events share the lesson_id, section_id, section_index and cource_id fields. Putting
     * a null value into an org.json JSONObject removes that key, so a null id argument simply
     * leaves the key out of the event.
     */
    @Override
    public void reportNetworkError(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, String video_url) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id",cource_id);
            trackMap.put("video_url",video_url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("video_no_internet_quit", trackMap);
    }

    /**
     * Same id fields plus content_index, sent as word_mouth_model_photo_click at scene 1.
     */
    @Override
    public void trackWordClick(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id",cource_id);
            trackMap.put("content_index",content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("word_mouth_model_photo_click", trackMap);
    }

    /**
     * Starts the SDK timer for word_mouth_model_hand_loading. Nothing is sent until
     * trackVideoStart below ends that timer, and the reported duration is measured from this call.
     */
    @Override
    public void trackIdle() {
        Logger.logDebugTagged(TAG, "trackTimerStart - word_mouth_model_hand_loading start .");
        // This key must match the string in trackVideoStart exactly, or the end call will not find
        // this timer.
        SensorsDataAPI.sharedInstance().trackTimerStart("word_mouth_model_hand_loading");
    }

    /**
     * Ends the timer started by trackIdle() and sends word_mouth_model_hand_loading with the elapsed
     * time. It calls the SDK directly instead of track2, so the event carries no scene, event_name
     * or uid. It has only the super properties and the ids put here.
     */
    @Override
    public void trackVideoStart(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The timer key here must equal the one started in trackIdle.
        SensorsDataAPI.sharedInstance().trackTimerEnd("word_mouth_model_hand_loading", trackMap);
    }

    /**
     * Sends the five content ids as word_mouth_model_read_click at scene 1.
     */
    @Override
    public void trackVideoReplay(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("word_mouth_model_read_click", trackMap);
    }

    /**
     * Same five-field map as trackResume and trackTranslate. Only the event name differs:
     * reading_pause_click.
     */
    @Override
    public void trackPause(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("reading_pause_click", trackMap);
    }

    /**
     * Sends the five content ids as reading_play_click.
     */
    @Override
    public void trackResume(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("reading_play_click", trackMap);
    }

    /**
     * Sends the five content ids as reading_translate_click.
     */
    @Override
    public void trackTranslate(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("reading_translate_click", trackMap);
    }

    /**
     * flip_type and flip_mode are caller-supplied strings. A null one is dropped from the map like
     * a null id.
     */
    @Override
    public void trackPageTurn(String flip_type, String flip_mode, Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("flip_type",flip_type);
            trackMap.put("flip_mode",flip_mode);
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("reading_flip_over_click", trackMap);
    }

    /**
     * Eight-argument overload that adds total_click and wrong_click. It sends
     * listening_mapping_picture_click. The six-argument overload below, chosen by argument count,
     * sends card_turning_click instead.
     */
    @Override
    public void reportAnswer(boolean is_mapping, Integer total_click, Integer wrong_click, Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("is_mapping",is_mapping);
            trackMap.put("total_click",total_click);
            trackMap.put("wrong_click",wrong_click);
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("listening_mapping_picture_click", trackMap);
    }

    /**
     * Like the eight-argument reportAnswer without is_mapping. It sends
     * listening_mapping_reading_click.
     */
    @Override
    public void reportReplay(Integer total_click, Integer wrong_click, Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("total_click",total_click);
            trackMap.put("wrong_click",wrong_click);
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("listening_mapping_reading_click", trackMap);
    }

    /**
     * is_mapping is a primitive boolean, so unlike the Integer ids it is always present in the
     * event.
     */
    @Override
    public void reportAnswer(boolean is_mapping, Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("is_mapping",is_mapping);
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("card_turning_click", trackMap);
    }

    /**
     * Sends an ordinary scene-1 event. It does not start the showtime_stop_record timer;
     * trackRecordClick does that.
     */
    @Override
    public void trackRecordStart(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("showtime_start_record", trackMap);

    }

    /**
     * Starts the SDK timer for showtime_stop_record. trackEvaluate, which takes product_id
     * and end_mode, ends this timer, so this must be called before it.
     */
    @Override
    public void trackRecordClick() {
        Logger.logDebugTagged(TAG, "trackTimerStart - showtime_stop_record start .");
        // The key must match the one ended in trackEvaluate.
        SensorsDataAPI.sharedInstance().trackTimerStart("showtime_stop_record");
    }

    /**
     * Ends the timer started by trackRecordClick() and sends showtime_stop_record with the
     * elapsed time. Like the other timer end, it bypasses track2, so there is no scene,
     * event_name or uid.
     */
    @Override
    public void trackEvaluate(Integer product_id, String end_mode, Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("product_id", product_id);
            trackMap.put("end_mode", end_mode);
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Ends the timer keyed showtime_stop_record. The string must equal the one in
        // trackRecordClick.
        SensorsDataAPI.sharedInstance().trackTimerEnd("showtime_stop_record", trackMap);
    }

    /**
     * is_add_gold is a primitive boolean and is always sent. score and the ids are dropped when
     * null.
     */
    @Override
    public void trackReward(boolean is_add_gold, Integer score, Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("is_add_gold",is_add_gold);
            trackMap.put("score", score);
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("showtime_star_cartoon_loading", trackMap);
    }

    /**
     * create_time is a primitive long and is always present. kid_id is a string and is dropped
     * when null.
     */
    @Override
    public void onReportCommitClick(Integer score, long create_time, String kid_id, Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("score",score);
            trackMap.put("create_time",create_time);
            trackMap.put("kid_id",kid_id);
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("report_producton_click", trackMap);
    }

    /**
     * Same fields as onReportCommitClick plus QR_code_url, sent under report_producton_show rather
     * than the commit event name.
     */
    @Override
    public void onReportShareClick(Integer score, String QR_code_url, long create_time, String kid_id, Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("score",score);
            trackMap.put("QR_code_url",QR_code_url);
            trackMap.put("create_time",create_time);
            trackMap.put("kid_id",kid_id);
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("report_producton_show", trackMap);
    }

    /**
     * Two-argument overload sending section_finish_page_button_click. The six-argument overload
     * below is chosen by argument count and sends section_in_page_quit.
     */
    @Override
    public void dispatch(Integer section_type, Integer button_type) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("section_type", section_type);
            trackMap.put("button_type", button_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("section_finish_page_button_click", trackMap);
    }

    /**
     * Adds section_type to the usual five content ids.
     */
    @Override
    public void dispatch(Integer cource_id, Integer lesson_id, Integer section_id, Integer section_index, Integer content_index, Integer section_type) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("lesson_id", lesson_id);
            trackMap.put("section_id", section_id);
            trackMap.put("section_index", section_index);
            trackMap.put("cource_id", cource_id);
            trackMap.put("content_index", content_index);
            trackMap.put("section_type", section_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackInternal("section_in_page_quit", trackMap);
    }

    /**
     * The map starts empty, so the event carries only the scene, event_name and uid added by
     * track2.
     */
    @Override
    public void onDiscoverPageShow() {
        JSONObject trackMap = new JSONObject();
        track2(3,"discovery_entrance_click", trackMap);
    }

    /**
     * Scene 3, like most login, home and navigation events here.
     */
    @Override
    public void onCoursePageShow(Integer cource_type) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("cource_type", cource_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(3,"cource_entrance_click", trackMap);
    }

    /**
     * Passing null is fine: track2 replaces it with an empty map.
     */
    @Override
    public void trackFavoriteClick() {
        track2(6,"report_lesson_click", null);
    }

    /**
     * downloadFrom is stored under the key download_from and sent as launch_app.
     */
    @Override
    public void updateChannel(Integer downloadFrom) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("download_from", downloadFrom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(3,"launch_app", trackMap);
    }

    /**
     * The only event sent at scene 5. All three values are strings and are omitted when null.
     */
    @Override
    public void report(String errorCode, String errorStack, String requestTrace) {
        JSONObject  trackMap = new JSONObject();
        try{
            trackMap.put("errorCode",errorCode);
            trackMap.put("errorStack",errorStack);
            trackMap.put("requestTrace",requestTrace);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        track2(5,"net_request_error", trackMap);
    }

    /**
     * Scene 3 with no properties beyond what track2 adds.
     */
    @Override
    public void trackAddDeviceClick() {
        track2(3,"home_page_bind_max_click", null);
    }

    /**
     * Sent as login_page_show at scene 3 with no extra properties.
     */
    @Override
    public void trackSplashShown() {
        track2(3,"login_page_show", null);
    }

    /**
     * click_type is sent as given, and the login_button_click event carries no other caller field.
     */
    @Override
    public void trackLoginType(Integer click_type) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("click_type", click_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(3,"login_button_click", trackMap);
    }

    /**
     * source_page is a primitive boolean here, so it is always present.
     */
    @Override
    public void trackCaptchaSent(boolean source_page) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("source_page", source_page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(3,"get_verification_code", trackMap);
    }

    /**
     * Same shape as trackLoginType but sends bind_login_button_click.
     */
    @Override
    public void logMark(Integer click_type) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("click_type", click_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(3,"bind_login_button_click", trackMap);
    }

    /**
     * Unlike trackCaptchaSent, source_page here is an Integer and is dropped when null.
     */
    @Override
    public void setPageSource(Integer source_page) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("source_page", source_page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(3,"baby_information_loading", trackMap);
    }

    @Override
    public void onSaveBabyInfoClick() {
        track2(3,"baby_information_save", null);
    }

       /**
        * click_type goes out under baby_sexy_click at scene 3.
        */
       @Override
    public void setBabyGender(Integer click_type) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("click_type", click_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(3,"baby_sexy_click", trackMap);
    }

    /**
     * Device settings events from here on use scene 6 and mostly carry no properties.
     */
    @Override
    public void trackDeviceControlClick() {
        track2(6, "bind_max_click", null);
    }

    @Override
    public void trackAntiAddictionClick() {
        track2(6, "anti_addiction_click", null);
    }

    @Override
    public void trackEyecareClick() {
        track2(6, "protect_eyes_model_click", null);
    }

    /**
     * buttonType is a primitive int, so button_type is always present.
     */
    @Override
    public void onBlueRayChanged(int buttonType) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("button_type", buttonType);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        track2(6, "defend_blu_ray_click", trackMap);
    }

    /**
     * Same shape as onBlueRayChanged, sent as distance_alert_click.
     */
    @Override
    public void onDistanceReminderChanged(int buttonType) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("button_type", buttonType);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        track2(6, "distance_alert_click", trackMap);
    }

    @Override
    public void trackDeviceSettingClick() {
        track2(6, "more_set_click", null);
    }

    @Override
    public void onSleepTimeClick() {
        track2(6, "sleep_model_click", null);
    }

    @Override
    public void onDeviceInfoClick() {
        track2(6, "device_information_click", null);
    }

    @Override
    public void trackUnbindClick() {
        track2(6, "device_unbind_click", null);
    }

    @Override
    public void prepareBinding() {
        track2(6, "bind_after_unbind_click", null);
    }

    /**
     * is_system_schedule is always present. schedule_title is dropped when null.
     */
    @Override
    public void trackScheduleClick(boolean isSystemSchedule, String scheduleTitle) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("is_system_schedule", isSystemSchedule);
            trackMap.put("schedule_title", scheduleTitle);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        track2(6, "duyaya_schedule_edit_click", trackMap);
    }

    /**
     * Primitive int button_type is always sent, under duyaya_schedule_edit_switch_click.
     */
    @Override
    public void onScheduleSwitched(int buttonType) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("button_type", buttonType);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        track2(6, "duyaya_schedule_edit_switch_click", trackMap);
    }

    /**
     * Schedule editing events down to onScheduleDeleteClicked all go out at scene 6 without
     * properties.
     */
    @Override
    public void onContentClicked() {
        track2(6, "duyaya_schedule_edit_course_click", null);
    }

    @Override
    public void notifyTabChanged() {
        track2(6, "own_schedule_tab_click", null);
    }

    @Override
    public void trackAddScheduleClick() {
        track2(6, "own_schedule_built_click", null);
    }

    @Override
    public void onScheduleAdded() {
        track2(6, "own_schedule_built_affirm_click", null);
    }

    @Override
    public void onScheduleEdited() {
        track2(6, "own_schedule_edit_click", null);
    }

    @Override
    public void onScheduleDeleteClicked() {
        track2(6, "own_schedule_delete_click", null);
    }


    // 课程埋点
    @Override
    public void logDuration(Integer cource_id, Integer int_value) {
        // Sends production_wall_entrance_click at scene 1 with no extra properties.
        track2(1,"production_wall_entrance_click",null);
    }
    /**
     * The float is widened to a double by put. A NaN or infinite value makes JSONObject.put throw,
     * which is caught, and the event is then sent without $event_duration.
     */
    @Override
    public void reportLoadTime(String action, float value) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("$event_duration", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(1,"production_wall_loading", trackMap);
    }

    /**
     * button_type is a primitive int and always present. The two ids are dropped when null.
     */
    @Override
    public void reportDialogAction(Integer cource_id, Integer lesson_Id, int button_type) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("cource_id", cource_id);
            trackMap.put("lesson_id", lesson_Id);
            trackMap.put("button_type", button_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(1,"course_download_popup_window_click", trackMap);
    }

    /**
     * Only section_id is sent, at scene 1.
     */
    @Override
    public void reportSection(Integer sectionId) {
        JSONObject trackMap = new JSONObject();
        try {
            trackMap.put("section_id", sectionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(1,"device_learning_button_click", trackMap);
    }

    /**
     * Tab and help-entry events through onCopyPhone use scene 3 with no properties.
     */
    @Override
    public void onScheduleTabClick() {
        track2(3, "xiaodu_tab_click", null);
    }

    @Override
    public void onUserTabClick() {
        track2(3, "my_tab_click", null);
    }

    @Override
    public void trackHowToLearnClick() {
        track2(3, "how_in_class_click", null);
    }

    @Override
    public void trackConnectServiceClick() {
        track2(3, "contact_service_click", null);
    }

    @Override
    public void onSearchEntryClick() {
        track2(3, "search_entrance_click", null);
    }

    @Override
    public void onCallPhone() {
        track2(3, "call_service_click", null);
    }

    @Override
    public void onCopyPhone() {
        track2(3, "copy_phone_number", null);
    }

    /**
     * Personal-center events from here to the end use scene 6 with no properties.
     */
    @Override
    public void trackParentInfoClick() {
        track2(6, "personal_center_click", null);
    }

    @Override
    public void trackSettingClick() {
        track2(6, "my_set_click", null);
    }

    @Override
    public void trackFeedbackClick() {
        track2(6, "problem_feedback_click", null);
    }

    @Override
    public void onAboutClick() {
        // Sent as about_us_click through track2 like the other scene-6 clicks.
        track2(6, "about_us_click", null);
    }

}
