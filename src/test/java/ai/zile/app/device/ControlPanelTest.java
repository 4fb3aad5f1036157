package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.bus.RxBus;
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

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The remote control panel on the profile tab, reached from the app's start with a bound
 * device, shows the device's status from the stand-in: the day's song pushed from the schedule
 * shows playing; paused from the panel it stays paused when the panel asks for the status again.
 * Its volume bar, dragged to the top, stores the full volume; a lock sent from it is stored, the
 * panel then shows its unlock, and the unlock clears the lock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ControlPanelTest {

    @Test
    public void panelShowsTheStatusKeepsAPauseAndStoresVolumeAndLock() throws Exception {
        Store.Kid kid = MainFlow.loggedIn("13900000249");
        MainActivity main = DeviceFlow.bound("DC49");
        DeviceFlow.pushTodaysSong(main);
        Fragment panel = DeviceFlow.panel(main);
        View playing = MainFlow.shown(main, "播放中");
        drawn(main);
        assertSeen(playing);
        ScreenShot.write(main, null, "device-control-panel");

        JsonObject device = StubServer.store().device(kid.deviceId);
        DeviceFlow.click(panel.getView().findViewById(R.id.imageViewSongStatus));
        Waiting.until(() -> !device.getAsJsonObject("playerState").get("isPlaying").getAsBoolean());
        AtomicInteger polls = new AtomicInteger(); // the panel asks for the status 5 s after each answer
        RxBus.getInstance().observe(14, Integer.class).subscribe(i -> polls.incrementAndGet());
        Waiting.until(() -> polls.get() == 1);
        Waiting.until(() -> polls.get() == 2); // the first poll's answer is shown by now
        assertEquals(View.GONE, playing.getVisibility());

        DeviceFlow.click(main.findViewById(R.id.volume));
        View bar = main.findViewById(R.id.volume_progressbar);
        assertSeen(bar);
        ScreenShot.write(main, null, "device-control-volume");
        drag(main, bar);
        Waiting.until(() -> device.get("volume").getAsInt() == 100);

        DeviceFlow.click(main.findViewById(R.id.lock));
        Waiting.until(() -> device.get("lock").getAsBoolean());
        View unlock = MainFlow.shown(main, "解锁"); // the panel reads the device again every 5 s
        assertSeen(unlock);
        ScreenShot.write(main, null, "device-control-locked");
        DeviceFlow.click(unlock);
        Waiting.until(() -> !device.get("lock").getAsBoolean());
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
