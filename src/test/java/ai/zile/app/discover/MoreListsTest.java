package ai.zile.app.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.web.AppWebViewActivity;
import ai.zile.app.device.DeviceFlow;
import ai.zile.app.discover.more.MoreAnimoActivity;
import ai.zile.app.discover.more.MoreFourHotActivity;
import ai.zile.app.discover.more.MoreRecommendActivity;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Discover home's "more" entries open the full lists: a cartoon type's cartoons, the
 * songs/stories/cartoons pages with their topic tabs, a recommended topic's albums. A cartoon row
 * tapped is pushed to the device bound from the device tab; an album row, there and in home's bottom list, opens the
 * album's page.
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

    /** Taps the list row that shows this text. */
    private static void tapRow(Activity screen, String text) {
        View row = MainFlow.shown(screen, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        LoginFlow.click(row);
    }

    /** The names of what was pushed to the device, once there are this many pushes. */
    private static List<String> pushed(String deviceId, int count) {
        Waiting.until(() -> StubServer.store().pushes.getOrDefault(deviceId, new ArrayList<>()).size() == count);
        List<String> names = new ArrayList<>();
        for (JsonObject push : StubServer.store().pushes.get(deviceId)) {
            names.add(push.getAsJsonObject("content").get("name").getAsString());
        }
        return names;
    }

    /** The row's tap opened the page of this album. */
    private static void albumOpened(int albumId) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(H5Urls.PageUrls.audioListUrl + "id=" + albumId, next.getStringExtra("url"));
    }

    @Test
    public void cartoonRowsArePushedToTheBoundDevice() throws Exception {
        Store.Kid kid = MainFlow.loggedIn("13900000103");
        MainActivity main = DeviceFlow.bound("DM21");
        MainFlow.shown(main, "Three Pigs");
        LoginFlow.click(MainFlow.withText(main.getWindow().getDecorView(), "更多").get(0));
        MoreAnimoActivity more = MainFlow.next(MoreAnimoActivity.class);
        MainFlow.shown(more, "English cartoons");
        ScreenShot.write(more, null, "discover-more-cartoons");
        tapRow(more, "Cartoon 1");
        assertEquals(List.of("Cartoon 1"), pushed(kid.deviceId, 1));
        tapRow(more, "Cartoon 4");
        assertEquals(List.of("Cartoon 1", "Cartoon 4"), pushed(kid.deviceId, 2));

        LoginFlow.click(MainFlow.shown(main, "动画"));
        MoreFourHotActivity cartoons = MainFlow.next(MoreFourHotActivity.class);
        tapRow(cartoons, "Cartoon 2");
        assertEquals("Cartoon 2", pushed(kid.deviceId, 3).get(2));
    }

    @Test
    public void songAndStoryPagesListTheirTopicsAlbumsAndOpenThem() throws Exception {
        MainActivity main = home("13900000104");
        LoginFlow.click(MainFlow.shown(main, "儿歌"));

        MoreFourHotActivity songs = MainFlow.next(MoreFourHotActivity.class);
        MainFlow.shown(songs, "儿歌");
        TabLayout tabs = songs.findViewById(ai.zile.app.discover.R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("英语儿歌", tabs.getTabAt(1).getText().toString());
        assertEquals(3, ((ViewPager) songs.findViewById(ai.zile.app.discover.R.id.more_fourhot_viewpager)).getAdapter().getCount());
        // The shown 推荐 tab lists the English then the Chinese songs' albums.
        MainFlow.shown(songs, "Baby Shark");
        MainFlow.shown(songs, "Little Star");
        ScreenShot.write(songs, null, "discover-four-hot");
        tapRow(songs, "Baby Shark");
        albumOpened(1301);

        // The stories' 推荐 tab lists the English then the Chinese stories' albums.
        LoginFlow.click(MainFlow.shown(main, "故事"));
        MoreFourHotActivity stories = MainFlow.next(MoreFourHotActivity.class);
        MainFlow.shown(stories, "Brave Fox");
        tapRow(stories, "小马过河");
        albumOpened(1401);
    }

    @Test
    public void albumRowsOfATopicAndOfHomeOpenTheAlbum() throws Exception {
        MainActivity main = home("13900000105");
        LoginFlow.click(MainFlow.withText(main.getWindow().getDecorView(), "更多").get(2));

        MoreRecommendActivity more = MainFlow.next(MoreRecommendActivity.class);
        MainFlow.shown(more, "Bedtime stories");
        ScreenShot.write(more, null, "discover-more-albums");
        tapRow(more, "Moon Tales");
        albumOpened(202);

        tapRow(main, "Three Pigs");
        albumOpened(205);
    }
}
