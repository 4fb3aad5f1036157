package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.Waiting;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.device.bind.DeviceBindActivity;
import ai.zile.app.device.bind.DeviceVersionTipsFragment;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleContentBinding;
import ai.zile.app.schedule.login.LoginScheduleActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the scanned device reports decides where binding goes on: a device with an old
 * firmware keeps the version tips, which ask again while it stays old; a current device that is
 * not bilingual is activated and leads to the system listening schedule, with the live
 * course's lesson of the day, which is applied, switched on, as the kid's plan, and listed so.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareActivationTest {

    private static DeviceBindActivity scanned(String phone, String bindCode) {
        MainFlow.loggedIn(phone);
        return DeviceFlow.scan(MainFlow.launch(), bindCode);
    }

    @Test
    public void oldFirmwareKeepsTheTips() {
        AtomicBoolean polling = new AtomicBoolean(); // the tips ask again 5 s after an old firmware
        RxBus.getInstance().observe(21, Integer.class).subscribe(i -> polling.set(true));
        DeviceBindActivity checks = scanned("13900000248", "DY-OLD");
        Waiting.until(polling::get);
        assertTrue(checks.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof DeviceVersionTipsFragment);
        assertFalse(checks.isFinishing());
    }

    @Test
    public void aDeviceNotBilingualLeadsToTheSystemScheduleWhichIsApplied() {
        Store.Kid kid = MainFlow.loggedIn("13900000348");
        ActivityController<MainActivity> main = MainFlow.launch();
        DeviceBindActivity checks = DeviceFlow.scan(main, "DY-MONO");
        Waiting.until(checks::isFinishing);
        LoginScheduleActivity schedule = MainFlow.next(LoginScheduleActivity.class);
        View event = (View) MainFlow.shown(schedule, "Hello").getParent();
        assertEquals(View.GONE, event.findViewById(ai.zile.app.schedule.R.id.viewMask).getVisibility()); // shown on, not masked
        DeviceFlow.click(MainFlow.shown(schedule, schedule.getString(ai.zile.app.schedule.R.string.schedule_apply)));
        Waiting.until(() -> kid.studyPlan.size() == 1);
        assertEquals("Morning songs", kid.studyPlan.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(kid.studyPlan.get(0).getAsJsonObject().get("switchOn").getAsBoolean());

        // Back on the main screen, the device tab's 日程 page lists the applied event, switched on.
        Waiting.until(schedule::isFinishing);
        DeviceFragment tab = DeviceFlow.tab(main.restart().resume().get(), ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        View pages = tab.getView().findViewById(R.id.framelayout);
        Waiting.until(() -> pages.findViewById(ai.zile.app.schedule.R.id.tab_schedule) != null);
        DeviceFlow.click(pages.findViewById(ai.zile.app.schedule.R.id.tab_schedule));
        ScheduleItemScheduleContentBinding applied = DataBindingUtil.getBinding((View) MainFlow.shown(tab.getActivity(), "Morning songs").getParent());
        assertEquals(View.GONE, applied.ivSwitchOff.getVisibility()); // the off marker
    }
}
