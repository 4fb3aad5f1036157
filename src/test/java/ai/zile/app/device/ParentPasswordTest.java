package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.device.setting.DeviceSettingActivity;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentGuide;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentSehedule;
import ai.zile.app.device.setting.view.NumberKeyBoardView;
import ai.zile.app.discover.MainFlow;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The parent password, opened from the device settings of the profile tab, typed on the
 * app's number keypad: three digits give the app's own message; four are saved on the stand-in
 * (with the routine protection on) and, read back when the screen opens again, lead to the
 * protection page instead of the guide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // the screen as big as the picture: the keypad spans it
public class ParentPasswordTest {

    @Test
    public void shortPasswordIsRefusedAndFourDigitsAreSavedAndReadBack() throws Exception {
        Store.Kid kid = MainFlow.loggedIn("13900000251");
        DeviceSettingActivity hub = DeviceFlow.fromProfile(DeviceFlow.bound("DP51"), "设备设置", DeviceSettingActivity.class);
        DeviceFlow.click(hub.findViewById(R.id.tv_mother_password));
        MotherPasswordSettingActivity screen = MainFlow.next(MotherPasswordSettingActivity.class);
        // The screen reads the setting twice as it opens: the guide the second answer shows takes the tap.
        Waiting.until(() -> settingReads(kid) == 2
                && screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MotherPasswordSettingFragmentGuide);
        DeviceFlow.idle();
        screen.findViewById(R.id.id_set_motherpassword).performClick();
        DeviceFlow.idle();

        type(screen, "123");
        DeviceFlow.click(screen.findViewById(R.id.id_save));
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        ScreenShot.write(screen, null, "device-parent-password");

        type(screen, "4");
        DeviceFlow.click(screen.findViewById(R.id.id_save));
        Waiting.until(() -> StubServer.store().device(kid.deviceId).has("wallowSetting"));
        JsonObject saved = StubServer.store().device(kid.deviceId).getAsJsonObject("wallowSetting");
        assertEquals("1234", saved.get("password").getAsString());
        assertTrue(saved.get("scheduleLock").getAsBoolean());

        DeviceFlow.click(hub.findViewById(R.id.tv_mother_password));
        MotherPasswordSettingActivity again = MainFlow.next(MotherPasswordSettingActivity.class);
        Waiting.until(() -> again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MotherPasswordSettingFragmentSehedule);
    }

    /** How often the app asked the device for its anti-addiction setting. */
    private static long settingReads(Store.Kid kid) {
        synchronized (StubServer.store()) {
            return StubServer.store().pushes.getOrDefault(kid.deviceId, java.util.List.of()).stream()
                    .filter(control -> control.toString().contains("wallow_get")).count();
        }
    }

    /** Taps the keypad's keys for the digits. */
    private static void type(MotherPasswordSettingActivity screen, String digits) {
        NumberKeyBoardView keypad = screen.findViewById(R.id.view_keyboard);
        for (char digit : digits.toCharArray()) {
            for (Keyboard.Key key : keypad.getKeyboard().getKeys()) {
                if (key.codes[0] == digit) {
                    long now = SystemClock.uptimeMillis();
                    float x = key.x + key.width / 2f;
                    float y = key.y + key.height / 2f;
                    keypad.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    keypad.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
        DeviceFlow.idle();
    }
}
