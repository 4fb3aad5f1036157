/*
 * Exercises the device tab of the launched main screen. Unbound, the tab shows a one-item promo
 * list. Scanning binds the device for the bind code, and the firmware check sets the activation
 * flag. Back on the main screen, the tab hides the promo and shows the schedule with the day's
 * listening task. Two shorter tests check that the punch card does nothing before its state is
 * read, and that resetting the level from the card's menu opens a plan page URL for the kid's plan
 * and level.
 */
package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.bind.DeviceBindActivity;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.schedule.ScheduleFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The device tab of the started app asks the stand-in for the bind status: unbound
 * it shows its promo list and the bind button; the scan screen it opens reads a current bilingual
 * device's QR code, the device is bound, its firmware passes the check and the activation opens
 * the main screen again, whose device tab shows the schedule.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceTabTest {

    @Test
    public void unboundShowsThePromoThenAScannedDeviceLeadsToTheSchedule() throws Exception {
        Store.Kid kid = MainFlow.loggedIn("13900000201");
        ActivityController<MainActivity> started = MainFlow.launch();
        DeviceFragment tab = DeviceFlow.tab(started.get(), ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        RecyclerView promo = tab.getView().findViewById(R.id.recyclerView);
        // The adapter is only set once the bind status answers, so it is checked for null before
        // its count.
        Waiting.until(() -> promo.getAdapter() != null && promo.getAdapter().getItemCount() == 1);
        ScreenShot.write(tab.getActivity(), null, "device-tab-unbound");

        // scan takes the controller rather than the activity because it pauses, saves and stops
        // the main screen while the scan screen is in front.
        DeviceBindActivity checks = DeviceFlow.scan(started, "DT46");
        Waiting.until(checks::isFinishing);
        // The bind through the stub server sets the kid's deviceId to device- followed by the
        // scanned bind code.
        assertEquals("device-DT46", kid.deviceId);
        assertTrue(PrefUtils.isLoadDeviceActiviteStatus());
        // MainFlow.back brings the stopped main screen forward again, and the tab then shows the
        // bound state.
        MainActivity main = MainFlow.back(started);
        DeviceFragment bound = DeviceFlow.tab(main, ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        View schedule = bound.getView().findViewById(R.id.framelayout);
        Waiting.until(() -> schedule.getVisibility() == View.VISIBLE);
        // The promo list and the schedule share the tab; once the device is bound only the
        // schedule shows.
        assertEquals(View.GONE, bound.getView().findViewById(R.id.recyclerView).getVisibility());
        ScheduleFlow.waitListed(schedule, "Songs week"); // the day's listening task, below the day's lessons
        ScreenShot.write(main, null, "device-tab-bound");
    }

    @Test
    public void punchCardTappedBeforeItsStateIsReadDoesNothing() {
        MainFlow.loggedIn("13900000202");
        DeviceFragment tab = DeviceFlow.tab(MainFlow.launch().get(), ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        RecyclerView promo = tab.getView().findViewById(R.id.recyclerView);
        Waiting.until(() -> promo.getAdapter() != null && promo.getAdapter().getItemCount() == 1);
        // No device is bound, so the punch card's state is never read; the tap must leave the
        // promo list visible.
        DeviceFlow.click(tab.getView().findViewById(R.id.PunchCard));
        assertEquals(View.VISIBLE, promo.getVisibility());
    }

    @Test
    public void resetLevelOpensThePlanPageForTheKidsPlanAndLevel() {
        MainFlow.loggedIn("13900000203");
        DeviceFragment tab = DeviceFlow.tab(DeviceFlow.bound("DT47"), ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        ScheduleFlow.waitListed(tab.getView().findViewById(R.id.framelayout), "Songs week");
        // The third child of the punch card's parent opens the card's popup menu. The menu
        // listener is then called directly, because Robolectric shows no popup to tap.
        DeviceFlow.click(((ViewGroup) tab.getView().findViewById(R.id.PunchCard).getParent()).getChildAt(2));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.reset_level));
        // Resetting the level asks for confirmation, and the positive button gives it; only then
        // is the plan page started.
        DeviceFlow.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        // endsWith ignores the base URL and checks only the plan path and the two ids the stub
        // server gives this kid.
        assertTrue(url, url.endsWith("setPlan/1?pid=1&id=1"));
    }
}
