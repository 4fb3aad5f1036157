package ai.zile.app.course.lesson.sections.howto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.course.lesson.LessonFlow;
import ai.zile.app.course.lesson.cache.lesson.CheckCourseCacheActivity;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;
import ai.zile.app.discover.MainFlow;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/**
 * The video level of today's system lesson plays the stand-in's video (started with the
 * extras its cache check and opening pass on, as CheckCourseCacheActivityTest follows them) and,
 * when it ends, opens its report, whose labelled replay and next controls show: replay plays the
 * level again, next goes back to the level map.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HowToActivityTest {

    @Test
    public void videoSectionPlaysToItsEndAndOpensTheReport() throws Exception {
        LessonFlow.loggedIn("13900000097");
        // Robolectric's MediaPlayer plays a source it is told the length of, on the looper's clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StubServer.baseUrl() + "/files/video-1.mp4"),
                new ShadowMediaPlayer.MediaInfo(3_000, 10));
        LessonFlow.levelMap("Hello", 401).onLevelClicked(new JSONObject().put("index", 1));
        Intent level = LessonFlow.started(CheckCourseCacheActivity.class);
        assertEquals("/course/lesson/video", level.getStringExtra("path"));
        HowToActivity activity = Sections.start(HowToActivity.class, level);
        ScreenShot.write(activity, null, "course-video-section");
        HowToReportSysActivity report = playedToTheReport(activity);
        ScreenShot.write(report, null, "course-video-report");

        tap(shown(report, "再玩一次"));
        assertTrue(report.isFinishing());
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HowToActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("levelIndex", -1));
        HowToReportSysActivity second = playedToTheReport(Robolectric.buildActivity(HowToActivity.class, again).setup().get());
        tap(shown(second, "下一关"));
        assertTrue(second.isFinishing());
    }

    /** The video played to its end; the report it opens. */
    private static HowToReportSysActivity playedToTheReport(HowToActivity activity) {
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HowToReportSysActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HowToReportSysActivity.class, next).setup().get();
    }

    /** The control showing this word, seen on the screen. */
    private static View shown(Activity screen, String word) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<View> found = MainFlow.withText(screen.getWindow().getDecorView(), word);
        assertEquals(word, 1, found.size());
        View control = found.get(0);
        assertTrue(word, control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        return control;
    }

    /** A tap a second after the screen opened (the app ignores rapid repeated taps). */
    private static void tap(View control) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
