/*
 * Hosts the three-teacher course fragment, built from its route, in a bare FragmentActivity and
 * reads its WebView through Robolectric's shadow. Since no page script runs, the test finds the
 * object registered under "_dsbridge" and calls its call method with the method name and JSON
 * argument a page would send. It then takes the activity the application started and checks the
 * screen class and four int extras.
 */
package ai.zile.app.course.course.threeteachercourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.LessonLevelsActivity;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * The three-teacher course list H5 page; a lesson tapped on the page opens the lesson's level
 * map. Robolectric's WebView runs no script: the test makes the page's bridge call.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeTeacherCourseFragmentTest {

    @Test
    public void lessonTappedOnThePageOpensItsLevelMap() throws Exception {
        ThreeTeacherCourseFragment fragment = (ThreeTeacherCourseFragment) ARouter.getInstance().build("/course/fragment/threeteacher").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowWebView page = shadowOf((WebView) fragment.requireView().findViewById(R.id.webView));
        // The fragment loads the H5 base URL plus "/course" once its view exists.
        assertEquals(BaseApiClient.baseH5Url + "/course", page.getLastLoadedUrl());

        Object bridge = page.getJavascriptInterface("_dsbridge");
        // call takes the page's method name and its JSON argument, both as strings.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The payload's "type" field arrives as the intent extra "lessonType"; courseId, lessonId
        // and courseType keep their names.
        call.invoke(bridge, "onLessonClick", "{\"data\":{\"courseId\":901,\"lessonId\":401,\"type\":1,\"courseType\":1}}");
        Application app = RuntimeEnvironment.getApplication();
        // ARouter starts the screen from the application, so the intent is read from the
        // application's shadow, not the host's.
        Waiting.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent levels = shadowOf(app).getNextStartedActivity();
        assertEquals(LessonLevelsActivity.class.getName(), levels.getComponent().getClassName());
        assertEquals(901, levels.getIntExtra("courseId", 0));
        assertEquals(401, levels.getIntExtra("lessonId", 0));
        assertEquals(1, levels.getIntExtra("lessonType", 0));
        assertEquals(1, levels.getIntExtra("courseType", 0));
    }
}
