package ai.zile.app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.Waiting;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.device.bind.DeviceBindActivity;
import ai.zile.app.device.bind.DeviceVersionTipsFragment;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.schedule.login.LoginScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * J48: what the scanned device reports decides where binding goes on: a device with an old
 * firmware keeps the version tips, which ask again while it stays old; a current device that is
 * not bilingual is activated and leads to the system listening schedule (J38).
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
    public void aDeviceNotBilingualLeadsToTheSystemSchedule() {
        DeviceBindActivity checks = scanned("13900000348", "DY-MONO");
        Waiting.until(checks::isFinishing);
        MainFlow.shown(MainFlow.next(LoginScheduleActivity.class), "Morning songs");
    }
}
