/*
 * Opens the add-teacher web page of section 7, checks the URL it loaded with the course id, and
 * waits for the level's completion report. It then calls the page's JS bridge to copy a WeChat
 * number, confirms the dialog, and reads the clipboard. Last, it opens route 10 and checks that
 * the ranking URL carries lesson 410. Reflection reaches the private webView and jsHelper fields
 * declared on the base web activity.
 */
package ai.zile.app.course.lesson.sections.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.base.web.BaseWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.ranking.CourseWebViewActivity;
import ai.zile.stub.server.StubServer;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The add-teacher page copies the teacher's WeChat number and completes its level; the race ranking page opens for the lesson. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherAndRankingTest {

    @Test
    public void copiesTheTeachersNumberAndOpensTheRanking() throws Exception {
        Sections.serve();
        AddTeacherActivity teacher = Sections.start(AddTeacherActivity.class, Sections.open(7));
        // The loaded URL must equal the server's base URL plus the addTeacher path and the course
        // id exactly.
        assertEquals(StubServer.baseUrl() + "/addTeacher?courseId=" + Sections.COURSE, shadowOf(webView(teacher)).getLastLoadedUrl());
        Sections.until(() -> reported(4108));   // the level is done once the page shows

        // Calls the bridge method directly with a JSON object holding the wechat key, in place of
        // a call from the page's JavaScript.
        bridge(teacher).copyWechatNumber(new JSONObject().put("wechat", "zile-teacher"));
        Sections.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The copy is confirmed through the dialog's OK button before the clipboard is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zile-teacher", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        CourseWebViewActivity ranking = Sections.start(CourseWebViewActivity.class, Sections.route(10));
        // Only the path and query are checked, since the host comes from the server.
        assertTrue(shadowOf(webView(ranking)).getLastLoadedUrl().endsWith("/racingRank?lessonId=410"));
    }

    /**
     * Both the section id and the completion event type must match, so other events for section
     * 4108 do not count.
     */
    private static boolean reported(int sectionId) {
        synchronized (StubServer.store()) {
            return Sections.kid.reports.stream().anyMatch(r -> r.get("sectionId").getAsInt() == sectionId
                    && "section_complete".equals(r.get("eventType").getAsString()));
        }
    }

    /**
     * Reads the private webView field declared on BaseWebViewActivity; getDeclaredField throws
     * NoSuchFieldException if that field is renamed.
     */
    private static WebView webView(BaseWebViewActivity page) throws Exception {
        Field field = BaseWebViewActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        return (WebView) field.get(page);
    }

    /**
     * The jsHelper value is cast to WebJsBridge and then to AddTeacherJsApi, and fails with
     * ClassCastException if the page holds another bridge.
     */
    private static AddTeacherJsApi bridge(BaseWebViewActivity page) throws Exception {
        Field field = BaseWebViewActivity.class.getDeclaredField("jsHelper");
        field.setAccessible(true);
        return (AddTeacherJsApi) (WebJsBridge) field.get(page);
    }
}
