/*
 * Follows the device settings hub for a bound device. It waits for the stored sleep time to show,
 * then opens device info and checks the device id and battery served by the stub server. It then
 * edits the sleep start on the time screen, which is built by hand from the intent the hub started
 * for a result. That result is delivered back to the hub, so the stored value and the hub's text
 * are both checked. A freshly opened hub must then read the new value from the stub server.
 */
package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.device.info.DeviceInfoActivity;
import ai.zile.app.device.setting.DeviceSettingActivity;
import ai.zile.app.device.setting.timesetting.SettingTimeActivity;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The settings hub, opened from the profile tab with a device bound, shows the device's sleep
 * time from the stand-in and opens the device info; a new sleep time picked and saved is stored on
 * the stand-in, shown on the hub and read back when the hub opens again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSettingsTest {

    @Test
    public void sleepTimeIsSavedAndReadBack() throws Exception {
        Store.Kid kid = MainFlow.loggedIn("13900000250");
        MainActivity main = DeviceFlow.bound("DS50");
        DeviceSettingActivity hub = DeviceFlow.fromProfile(main, "设备设置", DeviceSettingActivity.class);
        // The hub loads its values through a request, so the text is polled; 21:00-07:00 is the
        // sleep time the stub server holds for this device before any edit.
        Waiting.until(() -> "21:00-07:00".contentEquals(sleepTime(hub)));
        ScreenShot.write(hub, null, "device-settings");

        DeviceFlow.click(hub.findViewById(R.id.tv_device_info));
        DeviceInfoActivity info = MainFlow.next(DeviceInfoActivity.class);
        TextView deviceId = info.findViewById(R.id.tv_device_id);
        // Waiting until the id matches means the info request has answered, so the battery text
        // read next is already filled in.
        Waiting.until(() -> kid.deviceId.contentEquals(deviceId.getText()));
        assertEquals("80%", ((TextView) info.findViewById(R.id.tv_battery)).getText().toString());

        DeviceFlow.click(hub.findViewById(R.id.ll_sleep_time));
        // Robolectric records startActivityForResult without launching anything, so the captured
        // intent is used to build the time screen.
        ShadowActivity.IntentForResult request = shadowOf(hub).getNextStartedActivityForResult();
        SettingTimeActivity time = Robolectric.buildActivity(SettingTimeActivity.class, request.intent).setup().get();
        DeviceFlow.click(time.findViewById(R.id.tv_start_time));
        ViewGroup wheels = time.findViewById(R.id.timepicker);
        ((NumberPicker) wheels.getChildAt(3)).setValue(22);
        ((NumberPicker) wheels.getChildAt(4)).setValue(30);
        DeviceFlow.click(time.findViewById(R.id.screen_sure));
        DeviceFlow.click(time.findViewById(R.id.btn_save));
        // The time screen finishes only after its save, so once it is finishing the stored value
        // can be asserted.
        Waiting.until(time::isFinishing);
        assertEquals("22:30-07:00", StubServer.store().device(kid.deviceId).get("sleepModeTime").getAsString());

        // Handing the result back lets the hub update its text from the returned intent, which the
        // next assertion checks without waiting.
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        assertEquals("22:30-07:00", sleepTime(hub));
        // A new hub must fetch the value again, showing that 22:30-07:00 persisted on the stub
        // server and was not just carried in the result.
        DeviceSettingActivity again = DeviceFlow.fromProfile(main, "设备设置", DeviceSettingActivity.class);
        Waiting.until(() -> "22:30-07:00".contentEquals(sleepTime(again)));
    }

    private static CharSequence sleepTime(Activity hub) {
        return ((TextView) hub.findViewById(R.id.textViewSleepTime)).getText();
    }
}
