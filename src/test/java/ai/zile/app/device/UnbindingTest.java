package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.device.setting.binding.UnBindingActivity;
import ai.zile.app.device.setting.view.UnBindDialogFragment;
import ai.zile.stub.server.Store;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J52: unbinding, opened by its route from the settings hub: the confirmed dialog unbinds the kid's
 * device on the stand-in and the app forgets its device id; the bound tab turns to its unbound state.
 */
@RunWith(RobolectricTestRunner.class)
public class UnbindingTest {

    @Test
    public void confirmedUnbindFreesTheDevice() {
        Store.Kid kid = DeviceFlow.loggedIn("13900000252", "DU52");
        PrefUtils.setPhoneNumber("13900000252");
        DeviceFragment tab = (DeviceFragment) DeviceFlow.show("/device/fragment/device");
        View schedule = tab.getView().findViewById(R.id.framelayout);
        Waiting.until(() -> schedule.getVisibility() == View.VISIBLE);
        UnBindingActivity unbinding = Robolectric.buildActivity(UnBindingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnBindingActivity.class)).setup().get();

        unbinding.showUnbindDialog();
        DeviceFlow.idle();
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
