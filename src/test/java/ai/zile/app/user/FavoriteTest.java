package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.user.bean.FavoriteListBean;
import ai.zile.app.user.favorite.FavoriteActivity;
import ai.zile.app.user.favorite.FavoriteFragment;
import ai.zile.app.user.main.UserFragment;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
 * J59: the favourites page, opened from the profile tab, lists the stand-in's liked songs; one is
 * removed through its action menu and two are reordered, each change stored on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FavoriteTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static void like(Store.Kid kid, int audioId, int type) {
        JsonObject like = new JsonObject();
        like.addProperty("audioId", audioId);
        like.addProperty("albumId", 201);
        like.addProperty("audioType", type);
        kid.likes.add(like);
    }

    private static List<Integer> stored(Store.Kid kid) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject like : kid.likes) ids.add(like.get("audioId").getAsInt());
        return ids;
    }

    @Test
    public void likedSongsListedOneRemovedTwoReordered() throws Exception {
        Store.Kid kid = UserFlow.loggedIn("13900000105").kids.get(0);
        like(kid, 301, 1);
        like(kid, 302, 1);
        like(kid, 303, 1);
        like(kid, 304, 2);
        UserFragment tab = UserFlow.openProfileTab();
        UserFlow.click(UserFlow.tappable(UserFlow.withText(tab.getView(), "我的收藏")));
        FavoriteActivity page = UserFlow.started(FavoriteActivity.class);
        FavoriteFragment songs = (FavoriteFragment) page.getFragments().get(0);
        Waiting.until(() -> songs.getItems().size() == 4);
        RecyclerView list = songs.getView().findViewById(R.id.recyclerView);
        Waiting.until(() -> UserFlow.texts(list).contains("Little Bear 3"));
        ScreenShot.write(page, null, "user-favorites");

        // The second song's menu: remove it from the favourites.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        UserFlow.click(row.findViewById(R.id.palyIcon));
        Dialog menu = ShadowDialog.getLatestDialog();
        UserFlow.click(UserFlow.tappable(UserFlow.withText(menu.getWindow().getDecorView(), "取消收藏")));
        Waiting.until(() -> stored(kid).equals(List.of(301, 303, 304)) && songs.getItems().size() == 3);

        // Edit, sort, drag the last song to the top, save.
        UserFlow.click(UserFlow.tappable(UserFlow.withText(page.getWindow().getDecorView(), "编辑")));
        UserFlow.click(UserFlow.tappable(UserFlow.withText(songs.getView(), "排序")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        songs.getTouchHelper().onMove(list, last, list.findViewHolderForAdapterPosition(1));
        songs.getTouchHelper().clearView(list, last);
        UserFlow.click(UserFlow.tappable(UserFlow.withText(page.getWindow().getDecorView(), "保存")));
        Waiting.until(() -> stored(kid).equals(List.of(303, 301, 304)));
        assertEquals(303, ((FavoriteListBean.ListBean) songs.getItems().get(1)).getAudioId());
    }
}
