/*
 * Opens today's task list in the schedule tab host, taps the day's song row and checks that its
 * content screen was started. One built content screen must post a one-item list on bus channel 28
 * when play is tapped. A second screen, built from the same intent, must send a push carrying
 * contentListId to the stub server for the kid's device.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.schedule.bean.AudioListBean;
import ai.zile.app.schedule.task.detail.TaskDetailActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A task of today's list opens its content list; an item plays in the phone player (the list
 * goes to the player on bus 28) and the list is pushed to the device through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskContentTest {
    /**
     * The stub server is shared by the class's test and stopped after it.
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
    public void taskOpensItsContentWhichPlaysOrIsPushed() throws Exception {
        // The returned kid gives the deviceId that the stub server files pushes under.
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000034");
        FragmentActivity tab = ScheduleFlow.tabHost(true);
        View tabRoot = tab.getWindow().getDecorView();
        // Today's song is the list entry at the epoch day modulo 3; for epoch day 19000 that gives
        // 1, which is "Bingo".
        String song = new String[] {"Twinkle", "Bingo", "Rain rain"}[(int) (java.time.LocalDate.now().toEpochDay() % 3)];
        ScheduleFlow.waitListed(tabRoot, song);
        // The tap goes to the title's parent, the row that holds the click listener.
        ScheduleFlow.tap((View) ScheduleFlow.shown(tabRoot, song).getParent());
        Intent opened = ScheduleFlow.started();
        assertEquals(TaskDetailActivity.class.getName(), opened.getComponent().getClassName());

        List<Object> played = new ArrayList<>();
        // Subscribed before the content screen is built, so a list it posts while loading is not
        // missed.
        RxBus.getInstance().observe(28, AudioListBean.class).subscribe(played::add);
        TaskDetailActivity content = Robolectric.buildActivity(TaskDetailActivity.class, opened).setup().get();
        Waiting.until(() -> content.findViewById(R.id.palyIcon) != null);
        content.findViewById(R.id.palyIcon).performClick();
        Waiting.until(() -> !played.isEmpty());
        assertEquals(1, ((AudioListBean) played.get(0)).list.size());

        // A fresh screen from the same intent, so the push runs without the state left by the play
        // tap.
        TaskDetailActivity again = Robolectric.buildActivity(TaskDetailActivity.class, opened).setup().get();
        Waiting.until(() -> again.findViewById(R.id.push) != null);
        again.findViewById(R.id.push).performClick();
        Waiting.until(() -> StubServer.store().pushes.containsKey(kid.deviceId));
        assertNotNull(StubServer.store().pushes.get(kid.deviceId).get(0).getAsJsonObject("content").get("contentListId"));
    }
}
