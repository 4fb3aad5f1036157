package ai.zile.app.course.lesson.sections.howto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.CourseTestSetup;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.VideoBean;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.stub.server.StubServer;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** J19: a video section plays the stand-in's video and, when it ends, opens its report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HowToActivityTest {

    @Test
    public void videoSectionPlaysToItsEndAndOpensTheReport() throws Exception {
        CourseTestSetup.install();
        PrefUtils.setBaseApiUrl(StubServer.start());
        String url = StubServer.baseUrl() + "/files/video-1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3_000, 10));
        VideoBean bean = new VideoBean();
        bean.setUrl(url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToActivity.class)
                .putExtra("courseId", 901).putExtra("lessonId", 401).putExtra("levelIndex", 0)
                .putExtra("sectionIndex", 0).putExtra("courseBean", bean).putExtra("levelType", LevelType.HOW_TO)
                .putExtra("courseType", CourseType.COURSE_EXPERIENCE.ordinal());
        HowToActivity activity = Robolectric.buildActivity(HowToActivity.class, intent).setup().get();
        ScreenShot.write(activity, null, "course-video-section");
        Waiting.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals(HowToReportActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
