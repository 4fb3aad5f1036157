package ai.zile.app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ai.zile.app.Waiting;
import ai.zile.app.device.DeviceFlow;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.StubServer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Discover home lists the stand-in's cartoons (with covers) and, after them, the recommended albums; a cartoon tapped is
 * pushed once to the device bound from the device tab, or the app says no device is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Test
    public void listsCartoonsAndAlbumsAndPushesACartoon() throws Exception {
        MainFlow.loggedIn("13900000102");
        StubServer.routes().late("GET", "/content/api/v2/type/animation", 1500); // the album rows answer first
        ActivityController<MainActivity> started = MainFlow.launch();
        MainActivity main = started.get();
        for (String shown : new String[]{"Cartoon 1", "Cartoon 2", "Cartoon 5", "Little Bear", "Moon Tales", "ABC Songs", "Three Pigs"}) {
            MainFlow.shown(main, shown);
        }
        ImageView cover = (ImageView) cartoonCover(main, "Cartoon 1");
        Waiting.until(() -> cover.getDrawable() != null);

        LoginFlow.click(cartoonCover(main, "Cartoon 1"));
        assertEquals("未绑定杜丫丫", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.store().pushes.get("device-DH08"));

        // Bound from the device tab's scan, after which the app goes back to the main screen.
        Waiting.until(DeviceFlow.scan(started, "DH08")::isFinishing);
        main = MainFlow.back(started);
        LoginFlow.click(main.findViewById(ai.zile.app.R.id.nav_discover));
        LoginFlow.click(cartoonCover(main, "Cartoon 1"));
        Waiting.until(() -> StubServer.store().pushes.get("device-DH08") != null);
        Thread.sleep(1000); // time for a second push, were a second main screen listening
        Waiting.until(() -> true);
        List<JsonObject> pushes = StubServer.store().pushes.get("device-DH08");
        assertEquals(1, pushes.size());
        assertEquals("cartoon", pushes.get(0).get("target").getAsString());
        assertEquals("Cartoon 1", pushes.get(0).getAsJsonObject("content").get("name").getAsString());
    }

    /** A cartoon's picture, the part of its tile that takes a tap. */
    private static View cartoonCover(MainActivity main, String name) {
        ViewGroup tile = (ViewGroup) MainFlow.shown(main, name).getParent();
        return tile.getChildAt(0);
    }
}
