package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.web.bridge.ResultCallback;
import ai.zile.app.course.bean.CourseType;
import ai.zile.app.course.lesson.cache.LessonCacheManager;
import ai.zile.app.course.bean.LevelEventType;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.howto.HowToActivity;
import ai.zile.stub.server.StubServer;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J16 the level map: the page's bridge calls download the lesson into the cache and start a level;
 * J17's offline report queue is uploaded on the next start.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LessonLevelsActivityTest {

    @Before
    public void serve() throws Exception {
        PrefUtils.setBaseApiUrl(StubServer.start());
        kid = StubServer.store().signIn("13900000091").kids.get(0);
        PrefUtils.setAccessToken(StubServer.store().signIn("13900000091").token);
        PrefUtils.setKidId(String.valueOf(kid.id));
    }

    private ai.zile.stub.server.Store.Kid kid;

    /** What the level-map page fetches from the stand-in. */
    private static JSONObject pageData() throws Exception {
        try (InputStream in = new URL(StubServer.baseUrl() + "/aienglish-course/api/v1/lesson/401/levels").openStream()) {
            JsonObject res = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
            return new JSONObject(res.get("data").toString());
        }
    }

    @Test
    public void levelMapDownloadsLessonAndStartsChosenLevel() throws Exception {
        Intent intent = new Intent().putExtra("courseId", 901).putExtra("lessonId", 401)
                .putExtra("lessonType", 1).putExtra("courseType", CourseType.COURSE_EXPERIENCE.ordinal());
        LessonLevelsActivity activity = Robolectric.buildActivity(LessonLevelsActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), LessonLevelsActivity.class)).setup().get();
        java.lang.reflect.Field field = ai.zile.app.base.web.BaseWebViewActivity.class.getDeclaredField("jsHelper");
        field.setAccessible(true);
        LessonJsApi bridge = (LessonJsApi) field.get(activity);

        JSONObject data = pageData();
        bridge.updateLevelList(new JSONObject().put("list", data.getJSONArray("list")));
        JSONObject version = new JSONObject().put("version", data.getInt("version"));
        assertEquals("true", bridge.shouldDownloadRes(version));
        AtomicInteger done = new AtomicInteger(0);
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
        Waiting.until(() -> done.get() != 0);
        assertEquals(100, done.get());
        assertEquals(2, LessonLevelCache.getInstance().getLevels(901, 401).getLevels().size());
        assertEquals("false", bridge.shouldDownloadRes(version));

        bridge.onLevelClicked(new JSONObject().put("index", 0));
        ai.zile.app.ScreenShot.write(activity, null, "course-level-map");
        // ARouter starts the section from the application context.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Waiting.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HowToActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("path") == null);
    }

    @Test
    public void offlineLevelReportIsUploadedOnNextStart() {
        PrefUtils.setBaseApiUrl("http://127.0.0.1:9");
        String kidId = String.valueOf(kid.id);
        LessonCacheManager.getInstance().saveEventWithStars(kidId, 4011, LevelEventType.SECTION_COMPLETE, 3);
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        LessonCacheManager.getInstance().uploadCache(kidId);
        Waiting.until(() -> kid.reports.toString().contains("4011"));
    }
}
