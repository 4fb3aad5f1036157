/*
 * Runs the repeat-word level of section 2. It reads the word and index from the fragment on the
 * pager's current page, then waits for the pager to move to the second word. It follows the
 * started intent to the word report, checks which picture slots show, and waits for the centre
 * picture to load before taking a screenshot.
 */
package ai.zile.app.course.lesson.sections.word;

import static org.junit.Assert.assertEquals;

import ai.zile.app.ScreenShot;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each word of the level is shown and said twice, page after page; then the word report shows the words' pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepeatWordTest {

    @Test
    public void saysEachWordThenShowsTheReport() throws Exception {
        Sections.serve();
        RepeatWordActivity words = Sections.start(RepeatWordActivity.class, Sections.open(2));
        ViewPager pager = words.findViewById(R.id.viewPager);
        assertEquals("cat", page(pager, R.id.textViewWord));
        assertEquals("1/2", page(pager, R.id.textViewIndex));
        // The pager moves on to the second word by itself; no swipe is made.
        Sections.until(() -> pager.getCurrentItem() == 1);
        assertEquals("dog", page(pager, R.id.textViewWord));

        Intent report = Sections.started();
        assertEquals(WordMouldReportActivity.class.getName(), report.getComponent().getClassName());
        WordMouldReportActivity screen = Sections.start(WordMouldReportActivity.class, report);
        // For this level the report shows its centre slot and hides the right one.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.center_wrapper).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.right_wrapper).getVisibility());
        // The picture loads after the screen opens, so the screenshot waits for a drawable.
        Sections.until(() -> ((android.widget.ImageView) screen.findViewById(R.id.img_center)).getDrawable() != null);
        ScreenShot.write(screen, null, "course-word-report");
    }

    /**
     * Reads the text from the view of the fragment that the adapter returns for the current item.
     */
    private static String page(ViewPager pager, int id) {
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
