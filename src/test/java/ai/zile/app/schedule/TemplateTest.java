/*
 * Opens the template screen by its route for a parent with a bound device and waits for the plan's
 * first event. It then taps apply and confirms the warning dialog, and checks that the kid's
 * stored study plan grows to three entries.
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
 * The schedule template of the plan is shown and applied after the overwrite warning, the plan stored on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void templateIsApplied() throws Exception {
        // The kid's studyPlan is the stub server's record that the apply request fills.
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000039");
        android.app.Activity screen = ScheduleFlow.screen(ai.zile.app.schedule.template.ScheduleTemplateActivity.class,
                ARouter.getInstance().build("/schedule/activity/template"));
        View root = screen.getWindow().getDecorView();
        ScheduleFlow.waitShown(root, "Morning songs");
        // Apply opens a warning dialog, and the plan is written only after its confirm button is
        // tapped.
        ScheduleFlow.tap(ScheduleFlow.shown(root, screen.getString(R.string.schedule_apply)));
        ScheduleFlow.confirm("确定");
        // Polled, because the plan is stored through the stub server after the confirm tap
        // returns.
        Waiting.until(() -> kid.studyPlan.size() == 3);
    }
}
