package ai.zile.app.discover;

import static org.junit.Assert.assertEquals;

import ai.zile.app.ScreenShot;
import ai.zile.app.discover.more.MoreAnimoActivity;
import ai.zile.app.discover.more.MoreFourHotActivity;
import ai.zile.app.discover.more.MoreRecommendActivity;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.ui.main.MainActivity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * J09–J11: discover home's "more" entries open the full lists: a cartoon type's cartoons, the
 * songs/stories/cartoons pages with their topic tabs, a recommended topic's albums.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreListsTest {

    private static MainActivity home(String phone) {
        MainFlow.loggedIn(phone);
        MainActivity main = MainFlow.start();
        MainFlow.shown(main, "Three Pigs");
        return main;
    }

    @Test
    public void moreCartoonsListsTheTypesCartoons() throws Exception {
        MainActivity main = home("13900000103");
        LoginFlow.click(MainFlow.withText(main.getWindow().getDecorView(), "更多").get(0));

        MoreAnimoActivity more = MainFlow.next(MoreAnimoActivity.class);
        MainFlow.shown(more, "English cartoons");
        MainFlow.shown(more, "Cartoon 4");
        ScreenShot.write(more, null, "discover-more-cartoons");
    }

    @Test
    public void songsOpenTheFourHotPageWithItsTopics() throws Exception {
        MainActivity main = home("13900000104");
        LoginFlow.click(MainFlow.shown(main, "儿歌"));

        MoreFourHotActivity more = MainFlow.next(MoreFourHotActivity.class);
        MainFlow.shown(more, "儿歌");
        TabLayout tabs = more.findViewById(ai.zile.app.discover.R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("英语儿歌", tabs.getTabAt(1).getText().toString());
        assertEquals(3, ((ViewPager) more.findViewById(ai.zile.app.discover.R.id.more_fourhot_viewpager)).getAdapter().getCount());
        // The shown 推荐 tab lists the English then the Chinese songs' albums.
        MainFlow.shown(more, "Baby Shark");
        MainFlow.shown(more, "Little Star");
        ScreenShot.write(more, null, "discover-four-hot");
    }

    @Test
    public void moreAlbumsListsTheTopicsAlbums() throws Exception {
        MainActivity main = home("13900000105");
        LoginFlow.click(MainFlow.withText(main.getWindow().getDecorView(), "更多").get(2));

        MoreRecommendActivity more = MainFlow.next(MoreRecommendActivity.class);
        MainFlow.shown(more, "Bedtime stories");
        MainFlow.shown(more, "Moon Tales");
        ScreenShot.write(more, null, "discover-more-albums");
    }
}
