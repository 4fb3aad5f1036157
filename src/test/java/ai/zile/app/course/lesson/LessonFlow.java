package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.R;
import ai.zile.app.Waiting;
import ai.zile.app.base.web.bridge.ResultCallback;
import ai.zile.app.device.DeviceFlow;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The way a person reaches a lesson: logged in with the kid's device bound and activated, the
 * app's start, the device tab, its tasks page listing today's lesson of each bought course, a tap
 * on a lesson's row; then what the level map's page does once loaded.
 */
public final class LessonFlow {
    private LessonFlow() {
    }

    /**
     * Logs a parent in on the stand-in with the kid (Mia) and its device bound (the stand-in
     * activates a bound device), the phone on the home Wi-Fi.
     */
    public static Store.Kid loggedIn(String phone) {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Store.Kid kid = DeviceFlow.loggedIn(phone, "L" + phone);
        kid.info.addProperty("name", "Mia");   // else the main screen asks for the kid's details first
        return kid;
    }

    /** The app's start, the device tab tapped: the main screen, once its tasks page shows the lesson's row. */
    public static MainActivity tasks(String lesson) {
        MainActivity main = MainFlow.start();
        LoginFlow.click(main.findViewById(R.id.nav_schedule));
        MainFlow.shown(main, lesson);
        return main;
    }

    /** The row of the lesson on the tasks page. */
    public static View row(MainActivity main, String lesson) {
        View title = MainFlow.shown(main, lesson);
        View row = title;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** From the app's start, a tap on today's lesson on the tasks page: its level map opens. */
    public static LessonLevelsActivity open(String lesson) {
        LoginFlow.click(row(tasks(lesson), lesson));
        return Robolectric.buildActivity(LessonLevelsActivity.class, started(LessonLevelsActivity.class)).setup().get();
    }

    /** From the app's start, today's lesson tapped on the tasks page: its level map's bridge, once loaded as its page loads it. */
    public static LessonJsApi levelMap(String lesson, int lessonId) throws Exception {
        LessonJsApi bridge = bridge(open(lesson));
        assertEquals(100, load(bridge, pageData(lessonId)));
        return bridge;
    }

    /** The next screen the app started (ARouter starts it from the application), checked to be of this class. */
    public static Intent started(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Waiting.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The level map's page bridge (the page calls it). */
    public static LessonJsApi bridge(LessonLevelsActivity map) throws Exception {
        Field field = ai.zile.app.base.web.BaseWebViewActivity.class.getDeclaredField("jsHelper");
        field.setAccessible(true);
        return (LessonJsApi) field.get(map);
    }

    /** The lesson data the level map's page fetches from the stand-in. */
    public static JSONObject pageData(int lessonId) throws Exception {
        try (InputStream in = new URL(StubServer.baseUrl() + "/aienglish-course/api/v1/lesson/" + lessonId + "/levels").openStream()) {
            String res = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JSONObject(JsonParser.parseString(res).getAsJsonObject().get("data").toString());
        }
    }

    /**
     * What the level map's page does once loaded (stubs/server/files/lesson-levels.html): hands the
     * level list over and, when the app asks for it, downloads the lesson; answers the download's end (100, or -1).
     */
    public static int load(LessonJsApi bridge, JSONObject data) throws Exception {
        bridge.updateLevelList(new JSONObject().put("list", data.getJSONArray("list")));
        if (!"true".equals(bridge.shouldDownloadRes(new JSONObject().put("version", data.getInt("version"))))) return 100;
        AtomicInteger done = startDownload(bridge, data);
        Waiting.until(() -> done.get() != 0);
        return done.get();
    }

    /** Asks the app to download the lesson as the page does; the download's end (100, or -1) lands in the result. */
    public static AtomicInteger startDownload(LessonJsApi bridge, JSONObject data) throws Exception {
        AtomicInteger done = new AtomicInteger();
        bridge.downloadLessonRes(new JSONObject().put("downloadUrl", data.getString("downloadUrl")).put("version", data.getInt("version")),
                new ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        done.set(result);
                    }

                    @Override
                    public void onError(Integer progress) {
                    }
                });
        return done;
    }
}
