/*
 * Covers the reading section opened from section 5 in two runs. The first waits for the book to
 * finish opening and its narration to play. It presses and releases the centre view to switch the
 * page text to its Chinese line and back, then opens the report from the next started intent and
 * checks the story title on it. The second makes every media source fail partway through and
 * expects the book to finish opening and start the report anyway.
 */
package ai.zile.app.course.lesson.sections.reading;

import static org.junit.Assert.assertEquals;

import ai.zile.app.ScreenShot;
import ai.zile.app.course.databinding.CourseActivityReadReportBinding;
import ai.zile.app.course.databinding.CourseActivityReadingBinding;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The story book opens and narrates its page, holding the book shows the Chinese text, then the reading report shows the story. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingTest {

    @Test
    public void readsTheStoryAndShowsTheReport() throws Exception {
        Sections.serve();
        ReadingActivity book = Sections.start(ReadingActivity.class, Sections.open(5));
        // Title and page indicator are already set before the opening ends, so they are checked
        // before any wait; "1/1" shows the level has a single page.
        assertEquals("The cat", book.viewModel.title.get());
        assertEquals("1/1", book.viewModel.pageIndicator.get());
        // Both conditions are needed: the book must have finished opening and the narration must
        // be playing before the page text is read.
        Sections.until(() -> !book.viewModel.bookOpening.get() && book.viewModel.isAudioPlaying());
        CourseActivityReadingBinding page = Sections.binding(book);
        assertEquals("The cat sits.", page.tvPageCurrent.getText().toString());
        ScreenShot.write(book, null, "course-reading");

        // The other text shows only while the centre view is held; ACTION_UP brings back the
        // English line.
        touch(page, MotionEvent.ACTION_DOWN);
        Sections.until(() -> page.tvPageCurrent.getText().toString().equals("\u732b\u5750\u7740\u3002"));
        touch(page, MotionEvent.ACTION_UP);
        Sections.until(() -> page.tvPageCurrent.getText().toString().equals("The cat sits."));

        // No control is tapped to reach the report; the book starts it by itself after the page.
        Intent report = Sections.started();
        assertEquals(ReadingReportActivity.class.getName(), report.getComponent().getClassName());
        ReadingReportActivity end = Sections.start(ReadingReportActivity.class, report);
        CourseActivityReadReportBinding screen = Sections.binding(end);
        assertEquals("The cat", screen.tvScore.getText().toString());
        ScreenShot.write(end, null, "course-reading-report");
    }

    @Test
    public void opensTheBookWhenTheIntroCannotPlay() throws Exception {
        Sections.serve();
        Intent level = Sections.open(5);
        // The provider answers for every data source, so the intro and any narration all get a 300
        // ms clip with no preparation delay that raises MEDIA_ERROR_UNKNOWN at 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(300, 0);
            broken.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return broken;
        });
        ReadingActivity book = Sections.start(ReadingActivity.class, level);
        Sections.until(() -> !book.viewModel.bookOpening.get());
        // A failed intro must not stall the level: the book still finishes opening and moves on to
        // the report.
        assertEquals(ReadingReportActivity.class.getName(), Sections.started().getComponent().getClassName());
    }

    /**
     * Builds a single event at the current uptime, at point (10, 10) and with no meta state, and
     * dispatches it straight to the binding's centre view.
     */
    private static void touch(CourseActivityReadingBinding page, int action) {
        long now = SystemClock.uptimeMillis();
        page.viewCenter.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }
}
