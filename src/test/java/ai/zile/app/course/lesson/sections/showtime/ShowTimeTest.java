/*
 * Records a reading of the show-time page from section 6 and follows it into the reports. Audio
 * permissions are granted and AudioRecord is fed a loud square wave. The evaluator records until
 * the file passes a size, and a tap on the mic stops it. The started report intent carries the
 * score; opening that report submits the work with its audio, and the lesson report of section 8
 * then counts one sentence spoken.
 */
package ai.zile.app.course.lesson.sections.showtime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.course.databinding.CourseActivityReportBinding;
import ai.zile.app.course.databinding.CourseFragmentShowTimeContentBinding;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.report.word.ReportActivity;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportActivity;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallalor.androidlame.singsound.SingEvaluator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;

/**
 * The child reads the show-time page into the microphone; the speech SDK's stand-in scores it
 * and the work is submitted; the lesson's report then counts the sentence spoken.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowTimeTest {

    @Test
    public void recordsScoresAndSubmitsTheWork() throws Exception {
        Sections.serve();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {   // a child speaking up
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Samples alternate between +8000 and −8000, so each read fills the whole request
                // with a steady loud signal.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (i % 2 == 0 ? 8000 : -8000);
                return size;
            }
        });
        ShowTimeActivity show = Sections.start(ShowTimeActivity.class, Sections.open(6));
        CourseFragmentShowTimeContentBinding page = Sections.binding(show.getSupportFragmentManager().findFragmentByTag("CONTENT"));
        // Recording must be under way and the file larger than 32,000 bytes before the tap that
        // stops it.
        Sections.until(() -> SingEvaluator.getInstance().isRecording() && new File(page.micView.getRecordFilePath()).length() > 32_000);
        ai.zile.app.ScreenShot.write(show, null, "course-show-time");
        page.micView.performClick();   // done reading: the second tap stops the recording

        Intent report = Sections.started();
        assertEquals(ShowTimeReportActivity.class.getName(), report.getComponent().getClassName());
        // A score of 3 is what the evaluator gives this recording.
        assertEquals(3, report.getIntExtra("score", 0));
        Sections.start(ShowTimeReportActivity.class, report);
        // The work is submitted only after the report screen opens, so the wait comes after the
        // start.
        Sections.until(() -> work() != null);
        // One audio entry, matching the single recording made.
        assertEquals(1, work().getAsJsonArray("userReportAudio").size());

        // Back on the level map, the lesson's report counts the sentence spoken.
        CourseActivityReportBinding lessonReport = Sections.binding(Sections.start(ReportActivity.class, Sections.open(8)));
        // Once the lesson's count shows 1, the total count is checked to match it.
        Sections.until(() -> "1".contentEquals(lessonReport.lessonSpeakCountEdit.getText()));
        assertEquals("1", lessonReport.speakCountEdit.getText().toString());
    }

    /**
     * Picks the first work that carries userReportAudio, or null while none has been saved; the
     * wait above relies on that null.
     */
    private static JsonObject work() {
        synchronized (StubServer.store()) {
            return Sections.kid.works.stream().filter(w -> w.has("userReportAudio")).findFirst().orElse(null);
        }
    }
}
