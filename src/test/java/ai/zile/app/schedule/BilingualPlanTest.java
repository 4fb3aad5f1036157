/*
 * Checks the bilingual schedule screen opened by its route on a signed-in kid with a device. One
 * test expects an event name and a start time on the screen. The other deletes the weekend event
 * through the editor's result, applies the plan, and expects the kid's stored study plan to hold
 * the other two events in order. StubServer is started once for the class and stopped after all
 * tests, so both tests share one server and sign in different phone numbers.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The bilingual study plan shows its days and events while none is applied yet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BilingualPlanTest {
    /**
     * Runs once before either test, so both tests talk to the same running server.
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
    public void planShowsItsDays() throws Exception {
        ScheduleFlow.signedInWithDevice("13900000040");
        android.app.Activity screen = ScheduleFlow.screen(ai.zile.app.schedule.bilingual.BilingualScheduleActivity.class,
                ARouter.getInstance().build("/schedule/bilingual/schedule"));
        View root = screen.getWindow().getDecorView();
        // The name and the time are checked separately, and each must appear somewhere under the
        // decor view.
        ScheduleFlow.waitShown(root, "Morning songs");
        ScheduleFlow.waitShown(root, "07:30");
    }

    @Test
    public void aDeletedWeekendEventLeavesTheOthersToApply() throws Exception {
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000240");
        ai.zile.app.schedule.bilingual.BilingualScheduleActivity screen = ScheduleFlow.screen(ai.zile.app.schedule.bilingual.BilingualScheduleActivity.class,
                ARouter.getInstance().build("/schedule/bilingual/schedule"));
        View root = screen.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView rows = root.findViewById(R.id.scheduleList);
        // The weekend row may lie below the visible part of the list. Each failed check scrolls 24
        // px further and checks again, so the loop stops as soon as the row is laid out.
        Waiting.until(() -> {
            if (ScheduleFlow.shown(root, "Weekend stories") == null) rows.scrollBy(0, 24);
            return ScheduleFlow.shown(root, "Weekend stories") != null;
        });
        ScheduleFlow.tap((View) ScheduleFlow.shown(root, "Weekend stories").getParent());
        // The row tap started the editor for a result. That request is taken here and answered
        // with RESULT_OK and option "delete", as the editor's delete would answer it.
        ShadowActivity.IntentForResult toEditor = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(toEditor.intent, Activity.RESULT_OK, new Intent().putExtra("option", "delete"));
        // Applying asks for confirmation, so nothing is stored until "确定" is confirmed.
        screen.applySchedule();
        ScheduleFlow.confirm("确定");
        // Saving runs asynchronously, so the store is polled. Exactly two events must remain, and
        // their order is checked below.
        Waiting.until(() -> kid.studyPlan.size() == 2);
        assertEquals("Morning songs", kid.studyPlan.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Daily songs", kid.studyPlan.get(1).getAsJsonObject().get("name").getAsString());
    }
}
