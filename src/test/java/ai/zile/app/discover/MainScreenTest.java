/*
 * Drives the main screen for a logged-in kid with three unread reviews. It checks that the pager
 * has four pages, that the first fragment is the home list and that the badge shows the count. It
 * then walks the bottom navigation through every tab and back, and taps the mini player to reach
 * the audio player. Each pager assertion runs right after its selection, so the page switch must
 * happen without waiting.
 */
package ai.zile.app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.R;
import ai.zile.app.ScreenShot;
import ai.zile.app.discover.home.HomeListFragment;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.player.main.AudioPlayerActivity;
import ai.zile.app.ui.main.MainActivity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The main screen from the app's start: four tabs switched by the bottom navigation, the
 * unread badge from the stand-in's count, the mini player opening the player.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void tabsBadgeAndMiniPlayer() throws Exception {
        // The unread count is set before the activity starts, so the badge below can show it as
        // the text "3".
        MainFlow.loggedIn("13900000101").unreadReviewCount = 3;
        MainActivity main = MainFlow.start();
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);

        // Waits for a known home row before checking the adapter and badge, so the fragments and
        // the count are in place by then.
        MainFlow.shown(main, "Cartoon 1");
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(main.getFragments().get(0) instanceof HomeListFragment);
        TextView badge = main.findViewById(R.id.textViewMsgCount);
        assertEquals("3", badge.getText().toString());
        ScreenShot.write(main, null, "main-discover");

        // Each tab id pairs with the page index at the same position in pages. Ending on
        // nav_discover checks that returning to the first tab goes back to page 0, not only
        // forward.
        int[] tabs = {R.id.nav_course, R.id.nav_schedule, R.id.nav_user, R.id.nav_discover};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }

        // Tapping the mini player's root is expected to start AudioPlayerActivity.
        LoginFlow.click(main.findViewById(R.id.playerRoot));
        MainFlow.next(AudioPlayerActivity.class);
    }
}
