package ai.zile.app.course.lesson.sections.report;

import static org.junit.Assert.assertEquals;

import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.databinding.CourseActivityQuizReportBinding;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportActivity;
import ai.zile.stub.server.StubServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J28: the quiz report shows the stand-in's report and pushes the lesson to the kid's device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizReportTest {

    @Test
    public void showsTheReportAndPushesTheLessonToTheDevice() throws Exception {
        Sections.serve();
        synchronized (StubServer.store()) {
            Sections.kid.deviceId = "device-2802";   // the kid's bound device
        }
        PrefUtils.setDuyayaDeviceId("device-2802");
        QuizReportActivity quiz = Sections.start(QuizReportActivity.class, Sections.route(9));
        CourseActivityQuizReportBinding screen = Sections.binding(quiz);
        Sections.until(() -> "baby".equals(screen.kidNameView.getText().toString()));

        screen.pushButton.performClick();
        Sections.until(() -> "已推送课程至Max设备".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (StubServer.store()) {
            List<JsonObject> pushed = StubServer.store().pushes.get("device-2802");
            JsonObject content = pushed.get(pushed.size() - 1);
            assertEquals("course", content.get("category").getAsString());
            assertEquals(410, content.getAsJsonObject("content").get("lessonId").getAsInt());
        }
    }
}
