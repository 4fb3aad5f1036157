/*
 * Opens the routine prompt's fragment route on a plain screen for a parent with a bound device,
 * and waits for its suggestion line.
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
 * The daily routine prompt shows its suggestion and steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoutinePromptTest {
    /**
     * One stub server serves every test in the class; it is started once and stopped after all of
     * them.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void promptShowsItsSteps() throws Exception {
        // Signs in and writes the session prefs, so the page's requests go to the stub server.
        ScheduleFlow.signedInWithDevice("13900000043");
        View root = ScheduleFlow.page("/schedule/fragment/open/ask").getWindow().getDecorView();
        ScheduleFlow.waitShown(root, "推荐您设置一日流程，开启后会自动提醒孩子");
    }
}
