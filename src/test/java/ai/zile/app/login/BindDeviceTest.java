/*
 * Signs an account in on the stub server and opens the bind screen for its first kid, with the
 * camera permission granted and the guide dialog confirmed. It then feeds the screen a scanned QR
 * link. The screen takes the bindCode query parameter, binds the device on the server, finishes
 * and tries the device bind route. Both tests expect the kid's device id to become the code
 * prefixed with "device-", even when more parameters follow the code.
 */
package ai.zile.app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.login.device.bind.BindDeviceActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bind screen, opened by its route as the device tab does, binds the device whose QR code
 * it reads on the stand-in and goes on to the device bind route.
 */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void scannedBindCodeBindsTheDeviceAndGoesOn() {
        Store.Account account = StubServer.store().signIn("13900000010");
        Store.Kid kid = account.kids.get(0);
        BindDeviceActivity bind = openBindScreen(account);

        // What the scanner reads off the device's screen.
        bind.onQRCodeRead("https://device.example/bind?bindCode=DY2024", new PointF[0]);

        // Binding goes over the network, so the test waits for the screen to finish before reading
        // the kid's device id.
        Waiting.until(bind::isFinishing);
        assertEquals("device-DY2024", kid.deviceId);
        // Passes either when the route's activity started or when ARouter logged that no route
        // matched, depending on which modules are built.
        LoginFlow.assertRouteTried("/device/bilingual/device/bind");
    }

    @Test
    public void aBindCodeFollowedByMoreParametersBindsThatCode() {
        Store.Account account = StubServer.store().signIn("13900000012");
        Store.Kid kid = account.kids.get(0);
        BindDeviceActivity bind = openBindScreen(account);

        // The trailing &v=2 must not become part of the code: the expected id is device-DY2025.
        bind.onQRCodeRead("https://device.example/bind?bindCode=DY2025&v=2", new PointF[0]);

        Waiting.until(bind::isFinishing);
        assertEquals("device-DY2025", kid.deviceId);
    }

    /** The bind screen for the account's first kid, logged in, its scan guide confirmed. */
    private static BindDeviceActivity openBindScreen(Store.Account account) {
        Store.Kid kid = account.kids.get(0);
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(kid.id));
        PrefUtils.setLogin(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // The kid id is passed as an extra, on top of the one saved in the preferences.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindDeviceActivity.class)
                .putExtra("kidId", kid.id);
        BindDeviceActivity bind = Robolectric.buildActivity(BindDeviceActivity.class, intent).setup().get();
        // The guide is taken as the latest dialog right after setup, so no other dialog may appear
        // in between.
        Dialog guide = ShadowDialog.getLatestDialog();
        LoginFlow.click(guide.findViewById(R.id.btn_confirm));
        return bind;
    }
}
