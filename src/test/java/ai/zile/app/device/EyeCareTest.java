package ai.zile.app.device;

import static org.junit.Assert.assertTrue;

import ai.zile.app.Waiting;
import ai.zile.app.device.eyecare.DeviceEyeCareActivity;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Eye care, opened from the profile tab with a device bound: the distance reminder switched
 * on is stored on the stand-in and the screen opened again shows it on.
 */
@RunWith(RobolectricTestRunner.class)
public class EyeCareTest {

    @Test
    public void distanceReminderIsSavedAndReadBack() {
        Store.Kid kid = MainFlow.loggedIn("13900000254");
        MainActivity main = DeviceFlow.bound("DE54");
        DeviceEyeCareActivity eyeCare = DeviceFlow.fromProfile(main, "护眼模式", DeviceEyeCareActivity.class);
        SwitchButton distance = eyeCare.findViewById(R.id.switch_distance);
        DeviceFlow.click(distance);
        Waiting.until(() -> StubServer.store().device(kid.deviceId).get("distanceReminder").getAsBoolean());

        SwitchButton again = DeviceFlow.fromProfile(main, "护眼模式", DeviceEyeCareActivity.class).findViewById(R.id.switch_distance);
        Waiting.until(again::isChecked);
        assertTrue(again.isChecked());
    }
}
