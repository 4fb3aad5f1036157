/*
 * Checks the quiz report opened by route 9. The first test plays the word level and opens its
 * report first, so the quiz report has reviewed words to count. It waits for the kid's name,
 * checks the counts, taps push, and reads the newest push stored for the kid's device. The second
 * test sets a device id that is not bound to the account before tapping push, and expects the
 * refusal toast instead.
 */
package ai.zile.app.course.lesson.sections.report;

import static org.junit.Assert.assertEquals;

import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.databinding.CourseActivityQuizReportBinding;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportActivity;
import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import ai.zile.stub.server.StubServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * After a word level, the quiz report shows the stand-in's report with the words reviewed and
 * pushes the lesson to the kid's device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizReportTest {

    @Test
    public void showsTheReportAndPushesTheLessonToTheDevice() throws Exception {
        Sections.serve();
        Sections.start(RepeatWordActivity.class, Sections.open(2));   // the child repeats the lesson's two words
        // Opening the word report that the repeat level started finishes the word level before the
        // quiz report is loaded.
        Sections.start(WordMouldReportActivity.class, Sections.started());
        QuizReportActivity quiz = Sections.start(QuizReportActivity.class, Sections.route(9));
        CourseActivityQuizReportBinding screen = Sections.binding(quiz);
        // The counts are asserted only after the kid's name has loaded.
        Sections.until(() -> "Mia".equals(screen.kidNameView.getText().toString()));
        assertEquals("2", screen.wordCountView.getText().toString());   // the lesson's words, reviewed
        assertEquals("1", screen.reviewedTimesView.getText().toString());   // once
        ai.zile.app.ScreenShot.write(quiz, null, "course-quiz-report");

        screen.pushButton.performClick();
        Sections.until(() -> "已推送课程至Max设备".equals(ShadowToast.getTextOfLatestToast()));
        // Locking the store keeps its push list from changing while the last entry is read.
        synchronized (StubServer.store()) {
            List<JsonObject> pushed = StubServer.store().pushes.get(Sections.kid.deviceId);
            // Takes the newest entry, so pushes made before this tap are ignored.
            JsonObject content = pushed.get(pushed.size() - 1);
            assertEquals("course", content.get("category").getAsString());
            // 410 is also the lesson id that the ranking test expects in its URL.
            assertEquals(410, content.getAsJsonObject("content").get("lessonId").getAsInt());
        }
    }

    @Test
    public void aPushTheStandInRefusesIsNotReportedAsPushed() throws Exception {
        Sections.serve();
        QuizReportActivity quiz = Sections.start(QuizReportActivity.class, Sections.route(9));
        CourseActivityQuizReportBinding screen = Sections.binding(quiz);
        Sections.until(() -> "Mia".equals(screen.kidNameView.getText().toString()));
        // The id is set only after the report has loaded, so only the push uses the unbound
        // device.
        PrefUtils.setDuyayaDeviceId("device-unbound");   // a device no longer bound to the account

        screen.pushButton.performClick();
        // Reaching the refusal toast, rather than the one reporting the push, is the whole check.
        Sections.until(() -> "设备休眠或断网，无法推送".equals(ShadowToast.getTextOfLatestToast()));
    }
}
