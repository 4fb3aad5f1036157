package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.device.autoview.VolumeControll;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * J49: the remote control panel reads the device's status and settings from the stand-in; a lock
 * and a volume sent from it are stored there and the panel shows both when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlPanelTest {

    @Test
    public void statusIsReadAndALockIsStoredAndShownAgain() throws Exception {
        Store.Kid kid = DeviceFlow.loggedIn("13900000249", "DC49");
        Fragment panel = DeviceFlow.show("/device/fragment/control");
        TextView wifi = panel.getView().findViewById(R.id.textViewWifiName);
        Waiting.until(() -> "home".contentEquals(wifi.getText()));
        assertEquals("80%", ((TextView) panel.getView().findViewById(R.id.textViewPower)).getText().toString());
        ScreenShot.write(panel.getActivity(), null, "device-control-panel");

        DeviceFlow.click(panel.getView().findViewById(R.id.lock));
        Waiting.until(() -> StubServer.store().device(kid.deviceId).get("lock").getAsBoolean());
        slider(panel).setCurrentVolumSize(30); // the slider let go at 30: it reports the level as it hides
        slider(panel).hide();
        DeviceFlow.idle();
        Waiting.until(() -> StubServer.store().device(kid.deviceId).get("volume").getAsInt() == 30);

        Fragment reopened = DeviceFlow.show("/device/fragment/control");
        Waiting.until(() -> reopened.getView().findViewById(R.id.LLLock) != null);
        assertEquals(View.VISIBLE, reopened.getView().findViewById(R.id.LLLock).getVisibility());
        ScreenShot.write(reopened.getActivity(), null, "device-control-panel-locked");
        assertTrue(StubServer.store().device(kid.deviceId).get("lock").getAsBoolean());
        DeviceFlow.click(reopened.getView().findViewById(R.id.volume));
        assertEquals(30, slider(reopened).getCurrentVolumSize());
    }

    private static VolumeControll slider(Fragment panel) {
        return panel.getView().findViewById(R.id.volume_progressbar);
    }
}
