package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.device.DeviceFlow;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.player.AudioPlayerTest;
import ai.zile.app.player.main.AudioPlayerActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.user.bean.FavoriteListBean;
import ai.zile.app.user.favorite.FavoriteActivity;
import ai.zile.app.user.favorite.FavoriteFragment;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Songs liked in the player (opened as a web page opens it) are listed on the favourites page,
 * opened from the profile tab with a device bound; one is pushed to the device from its action
 * menu and plays there, one is removed and two are reordered, each change stored on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AudioPlayerTest.PlaybackParamsMediaPlayer.class)
public class FavoriteTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static List<Integer> stored(Store.Kid kid) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject like : kid.likes) ids.add(like.get("audioId").getAsInt());
        return ids;
    }

    /** The action menu of a row of the list, and its item with this text tapped. */
    private static void menu(RecyclerView list, int row, String item) {
        UserFlow.click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.palyIcon));
        Dialog menu = ShadowDialog.getLatestDialog();
        UserFlow.click(UserFlow.tappable(UserFlow.withText(menu.getWindow().getDecorView(), item)));
    }

    /** Edit, sort, and the last of the list's rows dragged one place up. */
    private static void sortAndDragLastUp(FavoriteActivity page, FavoriteFragment songs, RecyclerView list) {
        UserFlow.click(UserFlow.tappable(UserFlow.withText(page.getWindow().getDecorView(), "编辑")));
        UserFlow.click(UserFlow.tappable(UserFlow.withText(songs.getView(), "排序")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        songs.getTouchHelper().onMove(list, last, list.findViewHolderForAdapterPosition(1));
        songs.getTouchHelper().clearView(list, last);
    }

    @Test
    public void songsLikedInThePlayerAreListedPushedRemovedAndReordered() throws Exception {
        Store.Kid kid = MainFlow.loggedIn("13900000105");
        MainActivity main = DeviceFlow.bound("DF59");
        AudioPlayerActivity player = MainFlow.player("1001", 0);
        TextView name = player.findViewById(com.example.business_player.R.id.tvAudioName);
        TextView liked = player.findViewById(com.example.business_player.R.id.tvFavorite);
        for (String song : new String[]{"Twinkle", "Bingo", "Rain rain"}) {
            if (!song.equals("Twinkle")) UserFlow.click(player.findViewById(com.example.business_player.R.id.tvNext));
            Waiting.until(() -> song.contentEquals(name.getText()) && "收藏".contentEquals(liked.getText()));
            UserFlow.click(player.findViewById(com.example.business_player.R.id.llFavorite));
            Waiting.until(() -> "取消收藏".contentEquals(liked.getText()));
        }
        player.finish();

        FavoriteActivity page = DeviceFlow.fromProfile(main, "我的收藏", FavoriteActivity.class);
        FavoriteFragment songs = (FavoriteFragment) page.getFragments().get(0);
        Waiting.until(() -> songs.getItems().size() == 4);
        RecyclerView list = songs.getView().findViewById(R.id.recyclerView);
        Waiting.until(() -> UserFlow.texts(list).contains("Rain rain"));
        ScreenShot.write(page, null, "user-favorites");

        // The second song's menu: push it to the device, which plays it; then remove it.
        menu(list, 2, "推送到设备");
        Waiting.until(() -> StubServer.store().device(kid.deviceId).has("playerState"));
        assertEquals("Bingo", StubServer.store().device(kid.deviceId).getAsJsonObject("playerState").get("audioName").getAsString());
        menu(list, 2, "取消收藏");
        // The list is reloaded from the stand-in once the removal is stored; its header then counts 2.
        Waiting.until(() -> stored(kid).equals(List.of(10011, 10013)) && UserFlow.texts(list).contains("共2首"));

        // Edit, sort, drag the last song to the top, save.
        sortAndDragLastUp(page, songs, list);
        UserFlow.click(UserFlow.tappable(UserFlow.withText(page.getWindow().getDecorView(), "保存")));
        Waiting.until(() -> stored(kid).equals(List.of(10013, 10011)));
        assertEquals(10013, ((FavoriteListBean.ListBean) songs.getItems().get(1)).getAudioId());

        // Sort and drag again, then leave by switching tab: the dragged order is dropped for the stored one.
        sortAndDragLastUp(page, songs, list);
        assertEquals(10011, ((FavoriteListBean.ListBean) songs.getItems().get(1)).getAudioId());
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Waiting.until(() -> ((FavoriteListBean.ListBean) songs.getItems().get(1)).getAudioId() == 10013);
        assertEquals(List.of(10013, 10011), stored(kid));
    }
}
