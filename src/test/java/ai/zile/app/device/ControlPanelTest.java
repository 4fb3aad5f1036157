package ai.zile.app.device;

import static org.junit.Assert.assertEquals;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.device.autoview.VolumeControll;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * J49: the remote control panel on the profile tab reads the bound device's status from the
 * stand-in: the day's song pushed from the schedule shows playing; paused from the panel it stays
 * paused when the panel asks for the status again. A lock and a volume sent from it are stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlPanelTest {

    @Test
    public void aPauseStaysAndALockAndVolumeAreStored() throws Exception {
        Store.Kid kid = MainFlow.loggedIn("13900000249");
        MainActivity main = DeviceFlow.bound("DC49");
        DeviceFlow.pushTodaysSong(main);
        Fragment panel = DeviceFlow.panel(main);
        View playing = MainFlow.shown(main, "播放中");
        assertEquals(View.VISIBLE, playing.getVisibility());
        ScreenShot.write(main, null, "device-control-panel");

        JsonObject device = StubServer.store().device(kid.deviceId);
        DeviceFlow.click(panel.getView().findViewById(R.id.imageViewSongStatus));
        Waiting.until(() -> !device.getAsJsonObject("playerState").get("isPlaying").getAsBoolean());
        AtomicInteger polls = new AtomicInteger(); // the panel asks for the status 5 s after each answer
        RxBus.getInstance().observe(14, Integer.class).subscribe(i -> polls.incrementAndGet());
        Waiting.until(() -> polls.get() == 1);
        Waiting.until(() -> polls.get() == 2); // the first poll's answer is shown by now
        assertEquals(View.GONE, playing.getVisibility());

        DeviceFlow.click(panel.getView().findViewById(R.id.lock));
        Waiting.until(() -> device.get("lock").getAsBoolean());
        slider(panel).setCurrentVolumSize(30); // the slider let go at 30: it reports the level as it hides
        slider(panel).hide();
        DeviceFlow.idle();
        Waiting.until(() -> device.get("volume").getAsInt() == 30);
    }

    private static VolumeControll slider(Fragment panel) {
        return panel.getView().findViewById(R.id.volume_progressbar);
    }
}
