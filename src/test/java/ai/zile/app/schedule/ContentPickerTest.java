/*
 * Checks the schedule content picker and the lesson list, both opened by route on a signed-in kid
 * with a device. Tapping a content row must put the chosen BilingualContentListsBean under "data"
 * in the picker's result intent and finish the picker. The lesson list is only checked for a shown
 * course name. StubServer runs once for the class and serves both tests.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * The content picker lists the content lists and hands the chosen one back; the lesson picker lists the courses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentPickerTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void contentAndLessonsArePicked() throws Exception {
        ScheduleFlow.signedInWithDevice("13900000042");
        android.app.Activity picker = ScheduleFlow.screen(ai.zile.app.schedule.change.select.SelectScheduleContentActivity.class,
                ARouter.getInstance().build("/schedule/bilingual/select/list").withString("type", "audio"));
        View root = picker.getWindow().getDecorView();
        ScheduleFlow.waitShown(root, "Songs week");
        // The tap goes to the title's parent row. The result intent is then read through
        // Robolectric's shadow, and its "data" extra must cast to BilingualContentListsBean, or
        // the assertion fails with a ClassCastException.
        ScheduleFlow.tap((View) ScheduleFlow.shown(root, "Songs week").getParent());
        assertEquals("Songs week", ((ai.zile.app.schedule.bean.BilingualContent.BilingualContentListsBean)
                org.robolectric.Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("data")).getTitle());

        // Opened in the same test while the picker is still around, with no extras on the route.
        android.app.Activity lessons = ScheduleFlow.screen(ai.zile.app.schedule.change.addschedule.LessenListActivity.class,
                ARouter.getInstance().build("/schedule/change/schedule_lessen_list"));
        ScheduleFlow.waitShown(lessons.getWindow().getDecorView(), "Level 1");
    }

    @Test
    public void aTappedContentClosesThePicker() {
        // Uses a different number from the other test, so this test signs in its own kid.
        ScheduleFlow.signedInWithDevice("13900000947");
        android.app.Activity picker = ScheduleFlow.screen(ai.zile.app.schedule.change.select.SelectScheduleContentActivity.class,
                ARouter.getInstance().build("/schedule/bilingual/select/list").withString("type", "audio"));
        ScheduleFlow.waitShown(picker.getWindow().getDecorView(), "Songs week");
        ScheduleFlow.tap((View) ScheduleFlow.shown(picker.getWindow().getDecorView(), "Songs week").getParent());
        // isFinishing becomes true once finish() has been called, so the picker need not be
        // destroyed for this to pass.
        assertTrue(picker.isFinishing());
    }
}
