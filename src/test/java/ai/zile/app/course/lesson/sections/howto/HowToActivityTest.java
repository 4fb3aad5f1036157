package ai.zile.app.course.lesson.sections.howto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.bean.HowtoBean;
import ai.zile.app.course.bean.LessonLevels;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.app.discover.MainFlow;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J19: a video section plays the stand-in's video and, when it ends, reports its stars and opens
 * its report, whose labelled replay and next controls show and play the level again or open the
 * next level.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HowToActivityTest {

    @Test
    public void videoSectionPlaysToItsEndAndOpensTheReport() throws Exception {
        PrefUtils.setBaseApiUrl(StubServer.start());
        Store.Account account = StubServer.store().signIn("13900000092");
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(account.kids.get(0).id));
        String url = StubServer.baseUrl() + "/files/video-1.mp4";
        // Robolectric's MediaPlayer plays a source it is told the length of, on the looper's clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3_000, 10));
        HowtoBean bean = new HowtoBean();
        bean.setUrl(url);
        // The lesson as the level map leaves it: two levels, each this video section.
        LessonLevels levels = new LessonLevels();
        levels.setLevels(Arrays.asList(Collections.<BaseLevelBean>singletonList(bean), Collections.<BaseLevelBean>singletonList(bean)));
        LessonLevelCache.getInstance().putLevels(901, 402, levels);
        LevelDispatcher.getInstance().initLesson(901, 402, CourseType.COURSE_EXPERIENCE.ordinal(), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToActivity.class)
                .putExtra("courseId", 901).putExtra("lessonId", 402).putExtra("levelIndex", 0)
                .putExtra("sectionIndex", 0).putExtra("courseBean", bean).putExtra("levelType", LevelType.HOW_TO)
                .putExtra("courseType", CourseType.COURSE_EXPERIENCE.ordinal());
        HowToActivity activity = Robolectric.buildActivity(HowToActivity.class, intent).setup().get();
        ScreenShot.write(activity, null, "course-video-section");
        HowToReportActivity report = playedToTheReport(activity);
        List<?> reports = account.kids.get(0).reports;
        Waiting.until(() -> reports.toString().contains("\\\"stars\\\":1"));
        ScreenShot.write(report, null, "course-video-report");

        tap(shown(report, "再玩一次"));
        assertTrue(report.isFinishing());
        HowToActivity again = nextVideo(0);
        tap(shown(playedToTheReport(again), "下一关"));
        nextVideo(1);
    }

    /** The video played to its end; the report it opens. */
    private static HowToReportActivity playedToTheReport(HowToActivity activity) {
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HowToReportActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HowToReportActivity.class, next).setup().get();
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

    /** The video section the app opened next, at this level, built. */
    private static HowToActivity nextVideo(int levelIndex) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HowToActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(levelIndex, next.getIntExtra("levelIndex", -1));
        return Robolectric.buildActivity(HowToActivity.class, next).setup().get();
    }
}
