package ai.zile.app.course.lesson.opening;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.bean.LessonLevels;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.bean.VideoBean;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.opening.sys.SysOpeningActivity;
import ai.zile.app.course.lesson.sections.howto.HowToActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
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

/** J18: the lesson opening plays and then goes on to the section of its level's type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpeningActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final VideoBean video = new VideoBean();

    @Before
    public void serve() throws Exception {
        PrefUtils.setBaseApiUrl(StubServer.start());
        Store.Account account = StubServer.store().signIn("13900000093");
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(account.kids.get(0).id));
        video.setUrl(StubServer.baseUrl() + "/files/video-1.mp4");
    }

    /** The section the opening went on to, once the looper's clock has run far enough. */
    private Intent nextSection() {
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent section = shadowOf(app).getNextStartedActivity();
        assertEquals(HowToActivity.class.getName(), section.getComponent().getClassName());
        assertEquals(LevelType.VIDEO, section.getSerializableExtra("levelType"));
        return section;
    }

    @Test
    public void experienceLevelOpeningGoesOnToItsVideoSection() throws Exception {
        LessonLevels levels = new LessonLevels();
        levels.setLevels(Collections.singletonList(Collections.<BaseLevelBean>singletonList(video)));
        LessonLevelCache.getInstance().putLevels(901, 403, levels);
        LevelDispatcher.getInstance().initLesson(901, 403, CourseType.COURSE_EXPERIENCE.ordinal(), 1);
        LevelDispatcher.getInstance().startLevel(901, 403, 0);
        Intent opening = shadowOf(app).getNextStartedActivity();
        assertEquals(OpeningActivity.class.getName(), opening.getComponent().getClassName());

        OpeningActivity activity = Robolectric.buildActivity(OpeningActivity.class, opening).setup().get();
        ScreenShot.write(activity, null, "course-opening");
        assertEquals(video.getUrl(), ((VideoBean) nextSection().getParcelableExtra("courseBean")).getUrl());
    }

    @Test
    public void systemLevelOpeningPlaysItsCachedAudioThenGoesOnToTheSection() {
        OnLineLevelList.ListBean.ResourceConfigBean config = new OnLineLevelList.ListBean.ResourceConfigBean();
        config.setAnimationAudio(StubServer.baseUrl() + "/files/audio-1.mp3");
        config.setDuration(1000);
        String cached = LessonLevelCache.getInstance().resolveCachedPath(config.getAnimationAudio());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached), new ShadowMediaPlayer.MediaInfo(1_000, 0));
        // The extras CheckCourseCacheActivity passes on.
        Intent intent = new Intent(app, SysOpeningActivity.class).putExtra("courseId", 901).putExtra("lessonId", 401)
                .putExtra("levelIndex", 0).putExtra("courseType", CourseType.COURSE_SYS.ordinal())
                .putExtra("levelType", LevelType.VIDEO).putExtra("courseBean", video)
                .putExtra("configBean", config).putExtra("path", "/course/lesson/video");
        SysOpeningActivity activity = Robolectric.buildActivity(SysOpeningActivity.class, intent).setup().get();
        assertEquals(CourseType.COURSE_SYS.ordinal(), nextSection().getIntExtra("courseType", -1));
        Waiting.until(activity::isFinishing);
    }
}
