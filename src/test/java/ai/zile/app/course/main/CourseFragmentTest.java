/*
 * Builds the course tab through its ARouter route, attaches it to a bare FragmentActivity and
 * checks that everything behind it is empty. The fragment list and a fresh pager adapter are
 * empty, the pager has no adapter and there are no tabs. The empty view is visible, and a
 * screenshot then records the tab.
 */
package ai.zile.app.course.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ai.zile.app.ScreenShot;
import ai.zile.app.course.R;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The course tab, as the main screen builds it by its route, opens with no pages in this version. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseFragmentTest {

    @Test
    public void courseTabOpensWithItsEmptyPageLists() throws Exception {
        // navigation() returns the fragment registered under this route; the cast throws
        // ClassCastException if the route maps to another type.
        CourseFragment fragment = (CourseFragment) ARouter.getInstance().build("/course/fragment/course").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when requireView
        // is called below; a plain commit would leave it pending and requireView would throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View view = fragment.requireView();
        assertEquals(0, fragment.getFragments().size());
        // A fresh adapter reads the same empty fragment list, so its page count is zero as well.
        assertEquals(0, new CourseTabPagerAdapter(fragment).getCount());
        assertNull(((ViewPager) view.findViewById(R.id.scheduleViewPager)).getAdapter());
        assertEquals(0, ((TabLayout) view.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.course_empty).getVisibility());
        ScreenShot.write(host, null, "course-tab");
    }
}
