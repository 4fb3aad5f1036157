/*
 * Tests the cache check screen reached by tapping a level on lesson 401's map. Before each test
 * the resource service is set up and registered for its own component, so the check screen's bind
 * reaches it. The first test waits for the download dialog, then the opening screen with path
 * "/course/lesson/video", checks the audio is on disk and the check screen finishing, then plays
 * the opening with a one-second audio and waits for HowToActivity. The second gives level 1 an
 * audio the server lacks and expects the error toast, finishing and no next screen.
 */
package ai.zile.app.course.lesson.cache.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.lesson.LessonFlow;
import ai.zile.app.course.lesson.LessonJsApi;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.opening.sys.SysOpeningActivity;
import ai.zile.app.course.lesson.sections.howto.HowToActivity;
import ai.zile.resource.service.ResourceCacheService;
import ai.zile.stub.server.StubServer;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/**
 * A level of the system lesson (today's "Hello") is checked for its cached opening
 * resources, which are downloaded through the resource service; the opening then plays its cached
 * audio and goes on to the level's section. A resource the server doesn't hold shows the app's error.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckCourseCacheActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindResourceService() {
        // The system binds the app's own service, as on a phone.
        ResourceCacheService service = Robolectric.setupService(ResourceCacheService.class);
        // The connection for this component name receives the binder from onBind, so code binding
        // the service talks to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ResourceCacheService.class), service.onBind(null));
    }

    @Test
    public void levelResourcesDownloadThenTheOpeningGoesOnToTheSection() throws Exception {
        LessonFlow.loggedIn("13900000095");
        // levelMap loads lesson 401 and asserts its download returned 100, so the level list is in
        // place before the click.
        LessonJsApi levelMap = LessonFlow.levelMap("Hello", 401);
        levelMap.onLevelClicked(new JSONObject().put("index", 0));
        CheckCourseCacheActivity activity = Robolectric.buildActivity(CheckCourseCacheActivity.class,
                LessonFlow.started(CheckCourseCacheActivity.class)).setup().get();
        // The dialog is the one shown while the resources download.
        Waiting.until(() -> ShadowDialog.getLatestDialog() != null);
        ScreenShot.write(activity, ShadowDialog.getLatestDialog(), "course-cache-download");
        // started checks the class; the check screen hands its path extra on to the opening.
        Intent opening = LessonFlow.started(SysOpeningActivity.class);
        assertEquals("/course/lesson/video", opening.getStringExtra("path"));
        String audio = StubServer.baseUrl() + "/files/audio-1.mp3";   // the level's opening audio
        // resolveCachedPath maps the remote URL to its cache file, which must now exist.
        String cached = LessonLevelCache.getInstance().resolveCachedPath(audio);
        assertTrue(new File(cached).isFile());
        assertTrue(activity.isFinishing());

        // ShadowMediaPlayer needs media info for this source to play it: 1,000 ms long, no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached), new ShadowMediaPlayer.MediaInfo(1_000, 0));
        SysOpeningActivity sysOpening = Robolectric.buildActivity(SysOpeningActivity.class, opening).setup().get();
        // Each poll advances the main looper 500 ms, so the 1,000 ms audio ends within a few
        // polls.
        Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent section = LessonFlow.started(HowToActivity.class);
        // The section receives the level type VIDEO and the system course's ordinal.
        assertEquals(LevelType.VIDEO, section.getSerializableExtra("levelType"));
        assertEquals(CourseType.COURSE_SYS.ordinal(), section.getIntExtra("courseType", -1));
        Waiting.until(sysOpening::isFinishing);
    }

    @Test
    public void resourceTheServerLacksShowsTheErrorAndCloses() throws Exception {
        LessonFlow.loggedIn("13900000096");
        LessonJsApi levelMap = LessonFlow.bridge(LessonFlow.open("Hello"));
        JSONObject data = LessonFlow.pageData(401);
        // The second level names an opening audio the server doesn't hold.
        data.getJSONArray("list").getJSONObject(1).getJSONObject("resourceConfig")
                .put("animationAudio", StubServer.baseUrl() + "/files/gone.mp3");
        // The altered data is what load hands the map, so level 1 carries the missing audio.
        LessonFlow.load(levelMap, data);
        levelMap.onLevelClicked(new JSONObject().put("index", 1));
        CheckCourseCacheActivity activity = Robolectric.buildActivity(CheckCourseCacheActivity.class,
                LessonFlow.started(CheckCourseCacheActivity.class)).setup().get();
        // A failed download finishes the check screen.
        Waiting.until(activity::isFinishing);
        Waiting.until(() -> "下载出错，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started after the failure.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
