package ai.zile.app.course.lesson.sections;

import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.course.lesson.LessonFlow;
import ai.zile.app.course.lesson.LessonJsApi;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The lesson sections as the program reaches them: today's lesson 410 (one level of each section
 * type) tapped on the device tab's tasks page, its level map downloads it and LevelDispatcher opens
 * each level the child taps there.
 */
public final class Sections {
    public static final int COURSE = 902, LESSON = 410;
    public static Store.Kid kid;
    private static LessonJsApi levelMap;

    private Sections() {
    }

    /** A fresh stand-in, a parent logged in with the kid's device bound, and every sound playing for 300 ms. */
    public static void serve() throws Exception {
        StubServer.stop();
        kid = LessonFlow.loggedIn("13900000092");
        levelMap = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** The child taps level index on the lesson's level map; answers the level's intent (its opening's, where it has one). */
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

    /** The level map of today's lesson 410: reached from the app's start the first time, then gone back to. */
    private static LessonJsApi levelMap() throws Exception {
        if (levelMap == null) levelMap = LessonFlow.levelMap("Cat and dog", LESSON);
        return levelMap;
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
