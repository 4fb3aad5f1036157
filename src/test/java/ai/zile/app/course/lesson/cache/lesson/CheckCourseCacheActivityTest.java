package ai.zile.app.course.lesson.cache.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.opening.sys.SysOpeningActivity;
import ai.zile.resource.service.ResourceCacheService;
import ai.zile.stub.server.StubServer;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * J17: a system lesson's level is checked for its cached opening resources, which are downloaded
 * through the resource service before the opening starts; a failed download shows the app's error.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckCourseCacheActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        PrefUtils.setBaseApiUrl(StubServer.start());
        // The system binds the app's own service, as on a phone.
        ResourceCacheService service = Robolectric.setupService(ResourceCacheService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ResourceCacheService.class), service.onBind(null));
    }

    @Test
    public void levelResourcesDownloadThenTheOpeningStarts() throws Exception {
        // The level list as the level map's page hands it over (LessonJsApi.updateLevelList).
        String data;
        try (InputStream in = new URL(StubServer.baseUrl() + "/aienglish-course/api/v1/lesson/401/levels").openStream()) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("data");
        }
        OnLineLevelList levels = JSON.parseObject(data, OnLineLevelList.class);
        LevelDispatcher.getInstance().setOnLineLevelList(levels);
        LevelDispatcher.getInstance().initLesson(901, 401, CourseType.COURSE_SYS.ordinal(), 1);
        LevelDispatcher.getInstance().routeCachedLesson(901, 401, 0);
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckCourseCacheActivity.class.getName(), check.getComponent().getClassName());

        CheckCourseCacheActivity activity = Robolectric.buildActivity(CheckCourseCacheActivity.class, check).setup().get();
        Waiting.until(() -> ShadowDialog.getLatestDialog() != null);
        ScreenShot.write(activity, ShadowDialog.getLatestDialog(), "course-cache-download");
        Waiting.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opening = shadowOf(app).getNextStartedActivity();
        assertEquals(SysOpeningActivity.class.getName(), opening.getComponent().getClassName());
        assertEquals("/course/lesson/video", opening.getStringExtra("path"));
        String audio = levels.getList().get(0).getResourceConfig().getAnimationAudio();
        assertTrue(new File(LessonLevelCache.getInstance().resolveCachedPath(audio)).isFile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadShowsTheErrorAndCloses() {
        OnLineLevelList.ListBean.ResourceConfigBean config = new OnLineLevelList.ListBean.ResourceConfigBean();
        // A resource server that can't be reached.
        config.setAnimationAudio("http://127.0.0.1:9/files/audio-1.mp3");
        Intent intent = new Intent(app, CheckCourseCacheActivity.class).putExtra("courseId", 901).putExtra("lessonId", 401)
                .putExtra("configBean", config).putExtra("path", "/course/lesson/video");
        CheckCourseCacheActivity activity = Robolectric.buildActivity(CheckCourseCacheActivity.class, intent).setup().get();
        Waiting.until(activity::isFinishing);
        Waiting.until(() -> "下载出错，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
