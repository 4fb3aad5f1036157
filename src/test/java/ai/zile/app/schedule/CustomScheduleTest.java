/*
 * Adds one custom event to the signed-in kid's stored events, then expects its name and its start
 * time on the custom schedule page opened by route.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;

import ai.zile.app.Waiting;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The custom schedule page lists the parent's own events from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomScheduleTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void parentsOwnEventsAreListed() throws Exception {
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000037");
        // Added before the page is opened, so the page's first load can already include it.
        kid.events.add(ScheduleFlow.event(StubServer.store().nextId(), "Tidy up", "19:00", "alarm"));
        View root = ScheduleFlow.page("/schedule/fragment/custom/schedule").getWindow().getDecorView();
        ScheduleFlow.waitShown(root, "Tidy up");
        ScheduleFlow.waitShown(root, "19:00");
    }
}
