package ai.zile.app.course.lesson.sections.howto;

import static org.junit.Assert.assertEquals;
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
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** J19: a video section plays the stand-in's video and, when it ends, reports its stars and opens its report. */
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
        // The lesson as the level map leaves it: one level, this video section.
        LessonLevels levels = new LessonLevels();
        levels.setLevels(Collections.singletonList(Collections.<BaseLevelBean>singletonList(bean)));
        LessonLevelCache.getInstance().putLevels(901, 402, levels);
        LevelDispatcher.getInstance().initLesson(901, 402, CourseType.COURSE_EXPERIENCE.ordinal(), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToActivity.class)
                .putExtra("courseId", 901).putExtra("lessonId", 402).putExtra("levelIndex", 0)
                .putExtra("sectionIndex", 0).putExtra("courseBean", bean).putExtra("levelType", LevelType.HOW_TO)
                .putExtra("courseType", CourseType.COURSE_EXPERIENCE.ordinal());
        HowToActivity activity = Robolectric.buildActivity(HowToActivity.class, intent).setup().get();
        ScreenShot.write(activity, null, "course-video-section");
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals(HowToReportActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<?> reports = account.kids.get(0).reports;
        Waiting.until(() -> reports.toString().contains("\\\"stars\\\":1"));
    }
}
