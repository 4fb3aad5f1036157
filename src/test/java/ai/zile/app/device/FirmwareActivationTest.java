package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.bind.DeviceBindActivity;
import ai.zile.app.device.bind.DeviceVersionTipsFragment;
import ai.zile.app.device.bind.activation.SkuActivationFragment;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * J48: after binding, the bind screen's route checks the device's firmware: while the stand-in's
 * device reports an old one the tips stay; once it reports 3.1.8 the check goes on to the course
 * activation, which finds the kid activated, remembers it and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareActivationTest {

    @Test
    public void oldFirmwareWaitsThenActivationGoesOn() {
        Store.Kid kid = DeviceFlow.loggedIn("13900000248", "DB48");
        ARouter.getInstance().build("/device/bilingual/device/bind").navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AtomicBoolean polling = new AtomicBoolean(); // the tips ask again 5 s after an old firmware
        RxBus.getInstance().observe(21, Integer.class).subscribe(i -> polling.set(true));
        DeviceBindActivity bind = Robolectric.buildActivity(DeviceBindActivity.class, started).setup().get();
        Waiting.until(polling::get);
        assertTrue(bind.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof DeviceVersionTipsFragment);

        StubServer.store().device(kid.deviceId).addProperty("firmwareVer", "3.1.8"); // the device updated itself
        DeviceFlow.click(bind.findViewById(R.id.btn_check));
        Waiting.until(() -> bind.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof SkuActivationFragment);
        Waiting.until(bind::isFinishing);
        assertTrue(PrefUtils.isLoadDeviceActiviteStatus());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
