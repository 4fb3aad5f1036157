package ai.zile.app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * J08: discover home lists the stand-in's cartoons and recommended albums; a cartoon tapped is
 * pushed to the bound device, or the app says no device is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Test
    public void listsCartoonsAndAlbumsAndPushesACartoon() {
        Store.Kid kid = MainFlow.loggedIn("13900000102");
        MainActivity main = MainFlow.start();
        for (String shown : new String[]{"Cartoon 1", "Cartoon 2", "Cartoon 5", "Little Bear", "Moon Tales", "ABC Songs", "Three Pigs"}) {
            MainFlow.shown(main, shown);
        }

        View cover = cartoonCover(main, "Cartoon 1");
        LoginFlow.click(cover);
        assertEquals("未绑定杜丫丫", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.store().pushes.get("device-102"));

        kid.deviceId = "device-102";
        PrefUtils.setDuyayaDeviceId(kid.deviceId);
        LoginFlow.click(cover);
        Waiting.until(() -> StubServer.store().pushes.get("device-102") != null);
        List<JsonObject> pushes = StubServer.store().pushes.get("device-102");
        assertEquals("cartoon", pushes.get(0).get("target").getAsString());
        assertEquals("Cartoon 1", pushes.get(0).getAsJsonObject("content").get("name").getAsString());
    }

    /** A cartoon's picture, the part of its tile that takes a tap. */
    private static View cartoonCover(MainActivity main, String name) {
        ViewGroup tile = (ViewGroup) MainFlow.shown(main, name).getParent();
        return tile.getChildAt(0);
    }
}
