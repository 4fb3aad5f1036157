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
 * J40: the bilingual study plan shows its days and events while none is applied yet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BilingualPlanTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void planShowsItsDays() throws Exception {
        ScheduleFlow.signedInWithDevice("13900000040");
        android.app.Activity screen = ScheduleFlow.screen(ai.zile.app.schedule.bilingual.BilingualScheduleActivity.class,
                ARouter.getInstance().build("/schedule/bilingual/schedule"));
        View root = screen.getWindow().getDecorView();
        ScheduleFlow.waitShown(root, "Morning songs");
        ScheduleFlow.waitShown(root, "07:30");
    }
}
