package ai.zile.app.course.lesson.sections.howto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.course.lesson.LessonFlow;
import ai.zile.app.course.lesson.cache.lesson.CheckCourseCacheActivity;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * J19: the video level of today's system lesson plays the stand-in's video (started with the
 * extras its cache check and opening pass on, as CheckCourseCacheActivityTest follows them) and,
 * when it ends, opens its report.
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
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals(HowToReportSysActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
