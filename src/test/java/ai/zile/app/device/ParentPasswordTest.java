package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentGuide;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentSehedule;
import ai.zile.app.device.setting.view.NumberKeyBoardView;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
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
 * J51: the parent password, typed on the app's number keypad: three digits give the app's own
 * message; four are saved on the stand-in (with the routine protection on) and, read back when
 * the screen opens again, lead to the protection page instead of the guide.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // the screen as big as the picture: the keypad spans it
public class ParentPasswordTest {

    @Test
    public void shortPasswordIsRefusedAndFourDigitsAreSavedAndReadBack() throws Exception {
        Store.Kid kid = DeviceFlow.loggedIn("13900000251", "DP51");
        MotherPasswordSettingActivity screen = DeviceFlow.open(MotherPasswordSettingActivity.class, new Intent());
        Waiting.until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MotherPasswordSettingFragmentGuide);
        DeviceFlow.click(screen.findViewById(R.id.id_set_motherpassword));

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

        MotherPasswordSettingActivity again = DeviceFlow.open(MotherPasswordSettingActivity.class, new Intent());
        Waiting.until(() -> again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MotherPasswordSettingFragmentSehedule);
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
