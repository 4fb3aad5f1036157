package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;

import ai.zile.app.Waiting;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * J35: the schedule page lists the day's events from the stand-in, and an event is pushed to the
 * device through the control channel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleListTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void daysEventsShowAndOneIsPushed() throws Exception {
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000035");
        kid.events.add(ScheduleFlow.event(StubServer.store().nextId(), "Bedtime story", "20:30", "alarm"));
        FragmentActivity tab = ScheduleFlow.tabHost(false);
        View root = tab.getWindow().getDecorView();

        ScheduleFlow.waitShown(root, "Bedtime story");
        ScheduleFlow.waitShown(root, "20:30");
        ScheduleFlow.shown(root, tab.getString(R.string.schedule_push)).performClick();
        Waiting.until(() -> StubServer.store().pushes.containsKey(kid.deviceId));
        JsonObject control = StubServer.store().pushes.get(kid.deviceId).get(0);
        assertEquals(kid.events.get(0).get("id").getAsLong(), control.getAsJsonObject("content").get("scheduleId").getAsLong());
    }
}
