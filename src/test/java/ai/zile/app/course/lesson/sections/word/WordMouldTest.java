/*
 * Drives the word page of section 4 from the stubbed course data. The page shows the word, and a
 * tap on its picture starts the simple player with the demo video's URL on the stub server. Once
 * the player finishes and the page is resumed, the page starts the word report. Sections supplies
 * the served data, the opening intent and the started-activity lookups. The report is only looked
 * for after the pause and resume that follow the player closing.
 */
package ai.zile.app.course.lesson.sections.word;

import static org.junit.Assert.assertEquals;

import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.video.SimplePlayerActivity;
import ai.zile.app.course.lesson.sections.word.mould.WordMouldActivity;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The word's demo video plays in the simple player; back on the page the word is said and the word report follows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordMouldTest {

    @Test
    public void playsTheDemoVideoThenSaysTheWord() throws Exception {
        Sections.serve();
        Intent intent = Sections.open(4);
        ActivityController<WordMouldActivity> page = Robolectric.buildActivity(WordMouldActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), WordMouldActivity.class)).setup();
        WordMouldActivity mould = page.get();
        assertEquals("cat", ((TextView) mould.findViewById(R.id.textViewWord)).getText().toString());

        mould.findViewById(R.id.imageViewClickable).performClick();
        Intent video = Sections.started(mould);
        assertEquals(StubServer.baseUrl() + "/files/video-1.mp4", video.getStringExtra("url"));
        SimplePlayerActivity player = Sections.start(SimplePlayerActivity.class, video);
        Sections.until(player::isFinishing);   // the video ends and the player closes

        // Pausing and resuming plays the page coming back to the front after the player closes;
        // the report intent is expected only after this resume.
        page.pause().resume();
        Intent report = Sections.started();
        assertEquals(WordMouldReportActivity.class.getName(), report.getComponent().getClassName());
    }
}
