package ai.zile.app.device;

import static org.junit.Assert.assertTrue;

import ai.zile.app.Waiting;
import ai.zile.app.device.eyecare.DeviceEyeCareActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;

import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J54: eye care, opened by its route from the device tab: the distance reminder switched on is
 * stored on the stand-in and the screen opened again shows it on.
 */
@RunWith(RobolectricTestRunner.class)
public class EyeCareTest {

    @Test
    public void distanceReminderIsSavedAndReadBack() {
        Store.Kid kid = DeviceFlow.loggedIn("13900000254", "DE54");
        DeviceEyeCareActivity eyeCare = open();
        SwitchButton distance = eyeCare.findViewById(R.id.switch_distance);
        DeviceFlow.click(distance);
        Waiting.until(() -> StubServer.store().device(kid.deviceId).get("distanceReminder").getAsBoolean());

        SwitchButton again = open().findViewById(R.id.switch_distance);
        Waiting.until(again::isChecked);
        assertTrue(again.isChecked());
    }

    private static DeviceEyeCareActivity open() {
        return Robolectric.buildActivity(DeviceEyeCareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceEyeCareActivity.class)).setup().get();
    }
}
