package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.device.main.DeviceFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * J46: the device tab asks the stand-in for the bind status: unbound it shows its promo list and
 * the bind entry; bound and activated it leaves the promo for the schedule area.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceTabTest {

    @Test
    public void unboundShowsThePromoThenBoundShowsTheSchedule() throws Exception {
        DeviceFlow.loggedIn("13900000201", null);
        DeviceFragment tab = (DeviceFragment) DeviceFlow.show("/device/fragment/device");
        RecyclerView promo = tab.getView().findViewById(R.id.recyclerView);
        Waiting.until(() -> promo.getAdapter() != null && promo.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, promo.getVisibility());
        DeviceFlow.idle();
        ScreenShot.write(tab.getActivity(), null, "device-tab-unbound");

        DeviceFlow.loggedIn("13900000201", "DT46");
        tab.setUserVisibleHint(true);
        View schedule = tab.getView().findViewById(R.id.framelayout);
        Waiting.until(() -> schedule.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, promo.getVisibility());
        assertNotNull(tab.getChildFragmentManager());
    }
}
