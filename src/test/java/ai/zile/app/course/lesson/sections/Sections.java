package ai.zile.app.course.lesson.sections;

import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.web.bridge.ResultCallback;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.lesson.LessonJsApi;
import ai.zile.app.course.lesson.LessonLevelsActivity;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Issue 10's sections as the program reaches them: the level map of the stand-in's seed lesson 410
 * (one level of each section type) downloads the lesson and LevelDispatcher opens the clicked level.
 */
public final class Sections {
    public static final int COURSE = 901, LESSON = 410;
    public static Store.Kid kid;

    private Sections() {
    }

    /** A fresh stand-in, a signed-in kid, and every sound playing for 300 ms. */
    public static void serve() throws Exception {
        StubServer.stop();
        PrefUtils.setBaseApiUrl(StubServer.start());
        Store.Account account = StubServer.store().signIn("13900000092");
        kid = account.kids.get(0);
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(kid.id));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** The level map downloads lesson 410 and the child taps level index; answers the section's intent. */
    public static Intent open(int index) throws Exception {
        levelMap().onLevelClicked(new JSONObject().put("index", index));
        return started();
    }

    /** As open, for the lesson kinds whose levels come from the online list (quiz, ranking). */
    public static Intent route(int index) throws Exception {
        levelMap();
        LevelDispatcher.getInstance().routeLesson(COURSE, LESSON, index);
        return started();
    }

    private static LessonJsApi levelMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonLevelsActivity.class)
                .putExtra("courseId", COURSE).putExtra("lessonId", LESSON).putExtra("lessonType", 1)
                .putExtra("courseType", CourseType.COURSE_EXPERIENCE.ordinal());
        LessonLevelsActivity activity = Robolectric.buildActivity(LessonLevelsActivity.class, intent).setup().get();
        Field field = ai.zile.app.base.web.BaseWebViewActivity.class.getDeclaredField("jsHelper");
        field.setAccessible(true);
        LessonJsApi bridge = (LessonJsApi) field.get(activity);
        JSONObject data;
        try (InputStream in = new URL(StubServer.baseUrl() + "/aienglish-course/api/v1/lesson/" + LESSON + "/levels").openStream()) {
            JsonObject res = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
            data = new JSONObject(res.get("data").toString());
        }
        bridge.updateLevelList(new JSONObject().put("list", data.getJSONArray("list")));
        AtomicInteger done = new AtomicInteger();
        bridge.downloadLessonRes(new JSONObject().put("downloadUrl", data.getString("downloadUrl")).put("version", 1),
                new ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        done.set(result);
                    }

                    @Override
                    public void onError(Integer progress) {
                    }
                });
        until(() -> done.get() != 0);
        return bridge;
    }

    /** The next activity the app started, taken off the app's list. */
    public static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next activity this one started. */
    public static Intent started(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The screen's data binding (BaseActivity keeps it to itself). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity activity) throws Exception {
        Field field = ai.zile.app.base.ui.BaseActivity.class.getDeclaredField("bindingView");
        field.setAccessible(true);
        return (B) field.get(activity);
    }

    /** A fragment's data binding (BaseFragment keeps it to itself). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(androidx.fragment.app.Fragment fragment) throws Exception {
        Field field = ai.zile.app.base.ui.BaseFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (B) field.get(fragment);
    }

    /** Lets the app's clocks run (timers on other threads, animations and sounds on the main looper) until done. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 30 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
