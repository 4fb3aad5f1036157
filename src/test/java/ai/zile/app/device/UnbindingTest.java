package ai.zile.app.device;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.setting.binding.UnBindingActivity;
import ai.zile.app.device.setting.view.UnBindDialogFragment;
import ai.zile.stub.server.Store;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J52: unbinding, opened by its route from the settings hub: the confirmed dialog unbinds the kid's
 * device on the stand-in and the app forgets its device id, so the tab shows its unbound state.
 */
@RunWith(RobolectricTestRunner.class)
public class UnbindingTest {

    @Test
    public void confirmedUnbindFreesTheDevice() {
        Store.Kid kid = DeviceFlow.loggedIn("13900000252", "DU52");
        PrefUtils.setPhoneNumber("13900000252");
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
    }
}
