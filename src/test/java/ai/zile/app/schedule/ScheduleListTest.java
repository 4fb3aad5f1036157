package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.device.DeviceFlow;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.schedule.template.ScheduleTemplateActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the app's start with a bilingual device bound by scan, the device tab's 日程 page, empty,
 * opens the plan's template, which is applied; the page then lists the plan's events, the bilingual
 * one with its item of the day (its list's title under its name), and pushes it to the device
 * through the control channel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleListTest {

    @Test
    public void theDaysBilingualEventShowsItsItemOfTheDayAndIsPushed() throws Exception {
        Store.Kid kid = MainFlow.loggedIn("13900000035");
        MainActivity main = DeviceFlow.bound("SL35");
        DeviceFragment tab = DeviceFlow.tab(main, ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        View pages = tab.getView().findViewById(R.id.framelayout);
        ScheduleFlow.waitListed(pages, "Songs week");
        DeviceFlow.click(pages.findViewById(R.id.tab_schedule));

        Intent opened = ScheduleFlow.started();
        assertEquals(ScheduleTemplateActivity.class.getName(), opened.getComponent().getClassName());
        ScheduleTemplateActivity template = Robolectric.buildActivity(ScheduleTemplateActivity.class, opened).setup().get();
        View plan = template.getWindow().getDecorView();
        ScheduleFlow.waitShown(plan, "Daily songs");
        ScheduleFlow.tap(ScheduleFlow.shown(plan, template.getString(R.string.schedule_apply)));
        ScheduleFlow.confirm("确定");
        Waiting.until(template::isFinishing);

        ScheduleFlow.waitShown(pages, "Daily songs");
        View event = (View) ScheduleFlow.shown(pages, "Daily songs").getParent();
        Waiting.until(() -> ScheduleFlow.hasText(event, "Songs week"));
        ScreenShot.write(main, null, "schedule-list");
        ScheduleFlow.shown(event, tab.getString(R.string.schedule_push)).performClick();
        Waiting.until(() -> StubServer.store().pushes.containsKey(kid.deviceId));
        JsonObject control = StubServer.store().pushes.get(kid.deviceId).get(0);
        assertEquals(3, control.getAsJsonObject("content").get("scheduleId").getAsLong());
    }
}
