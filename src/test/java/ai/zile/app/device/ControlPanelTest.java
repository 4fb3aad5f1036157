package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * J49: the profile tab of a bound device, reached from the app's start, hosts the remote control
 * panel: it shows the device's status from the stand-in and its volume bar, which, dragged to the
 * top, stores the full volume there; a lock sent from it is stored, the panel then shows its
 * unlock, and the unlock clears the lock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ControlPanelTest {

    @Test
    public void profileTabShowsThePanelAndStoresVolumeAndLock() throws Exception {
        Store.Kid kid = DeviceFlow.loggedIn("13900000249", "DC49");
        MainActivity main = MainFlow.start();
        DeviceFlow.click(main.findViewById(ai.zile.app.R.id.nav_user));

        View status = MainFlow.shown(main, "杜丫丫待命中~");
        drawn(main);
        assertSeen(status);
        assertEquals("home", ((TextView) main.findViewById(R.id.textViewWifiName)).getText().toString());
        assertEquals("80%", ((TextView) main.findViewById(R.id.textViewPower)).getText().toString());
        ScreenShot.write(main, null, "device-control-panel");

        DeviceFlow.click(main.findViewById(R.id.volume));
        View bar = main.findViewById(R.id.volume_progressbar);
        assertSeen(bar);
        ScreenShot.write(main, null, "device-control-volume");
        drag(main, bar);
        Waiting.until(() -> StubServer.store().device(kid.deviceId).get("volume").getAsInt() == 100);

        DeviceFlow.click(main.findViewById(R.id.lock));
        Waiting.until(() -> StubServer.store().device(kid.deviceId).get("lock").getAsBoolean());
        View unlock = MainFlow.shown(main, "解锁"); // the panel reads the device again every 5 s
        assertSeen(unlock);
        ScreenShot.write(main, null, "device-control-locked");
        DeviceFlow.click(unlock);
        Waiting.until(() -> !StubServer.store().device(kid.deviceId).get("lock").getAsBoolean());
    }

    /**
     * The window drawn once, as the screen draws its frames (Robolectric lays views out but draws
     * none): the pager's scroll to the tab ends and the volume bar takes in the finger's place.
     */
    private static void drawn(MainActivity main) {
        View window = main.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void assertSeen(View view) {
        assertTrue(view.isShown());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view.getGlobalVisibleRect(new Rect()));
    }

    /** A finger put on the middle of the bar, moved up past the top of its fill, then lifted. */
    private static void drag(MainActivity main, View bar) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() / 2f;
        float y = at[1] + bar.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float step = 3; y > at[1] + 1; step = 60) {
            y = Math.max(at[1] + 1, y - step);
            main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawn(main); // the bar follows the finger as it is drawn
        }
        main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        DeviceFlow.idle();
    }
}
