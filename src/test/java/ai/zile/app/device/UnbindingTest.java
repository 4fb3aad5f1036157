package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.device.setting.DeviceSettingActivity;
import ai.zile.app.device.setting.binding.UnBindingActivity;
import ai.zile.app.device.setting.view.UnBindDialogFragment;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Unbinding, opened from the device settings of the profile tab: the confirmed dialog unbinds
 * the kid's device on the stand-in and the app forgets its device id; the bound device tab turns to
 * its unbound state.
 */
@RunWith(RobolectricTestRunner.class)
public class UnbindingTest {

    @Test
    public void confirmedUnbindFreesTheDevice() {
        Store.Kid kid = MainFlow.loggedIn("13900000252");
        MainActivity main = DeviceFlow.bound("DU52");
        DeviceFragment tab = DeviceFlow.tab(main, ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        View schedule = tab.getView().findViewById(R.id.framelayout);
        Waiting.until(() -> schedule.getVisibility() == View.VISIBLE);
        DeviceSettingActivity hub = DeviceFlow.fromProfile(main, "设备设置", DeviceSettingActivity.class);
        DeviceFlow.click(hub.findViewById(R.id.tv_binding));
        UnBindingActivity unbinding = MainFlow.next(UnBindingActivity.class);

        DeviceFlow.click(MainFlow.withText(unbinding.getWindow().getDecorView(), unbinding.getString(R.string.device_unbind)).get(1));
        UnBindDialogFragment dialog = (UnBindDialogFragment) unbinding.getSupportFragmentManager()
                .findFragmentByTag("UnBindDialogFragment");
        DeviceFlow.click(dialog.getDialog().findViewById(R.id.textViewConfirm));

        Waiting.until(unbinding::isFinishing);
        assertNull(kid.deviceId);
        assertTrue(PrefUtils.getDuyayaDeviceId() == null || PrefUtils.getDuyayaDeviceId().isEmpty());
        // The main screen comes back to the front (unbinding opens it): the tab resumes.
        tab.getParentFragmentManager().beginTransaction().setMaxLifecycle(tab, Lifecycle.State.STARTED).commitNow();
        tab.getParentFragmentManager().beginTransaction().setMaxLifecycle(tab, Lifecycle.State.RESUMED).commitNow();
        Waiting.until(() -> tab.getView().findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, schedule.getVisibility());
    }
}
