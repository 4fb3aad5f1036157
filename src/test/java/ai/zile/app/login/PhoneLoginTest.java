/*
 * Runs phone login end to end against the stub server: it opens the phone login from the choice
 * screen, requests a code and signs in. A new number ends logged in, with its first kid's id saved
 * and the baby info route tried. A number already signed in on the server ends at the main route,
 * and a fresh WelcomeActivity then goes straight to MainActivity. An empty code is refused by the
 * screen with a toast, and a wrong one by the server, leaving the screen open and nobody logged
 * in.
 */
package ai.zile.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.ui.main.WelcomeActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone login with the code the stand-in sent; a new user goes on to the baby info route, a
 * known one to the main screen, and the login outlives a restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneLoginTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void pointAppAtStandIn() {
        // Runs before each test, so every login screen talks to this class's server.
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
    }

    @Test
    public void newUserGoesToBabyInfo() throws Exception {
        LoginActivity login = LoginFlow.openPhoneLogin(LoginFlow.startAtLoginChoice());
        ScreenShot.write(login, null, "login-phone");
        String code = LoginFlow.requestCode(login, "13900000001");

        LoginFlow.signIn(login, code);

        Waiting.until(login::isFinishing);
        assertTrue(PrefUtils.isLogin());
        // The saved token finds the account the server created, whose first kid must match the
        // saved kid id.
        Store.Account account = StubServer.store().byToken(PrefUtils.getAccessToken());
        assertEquals(String.valueOf(account.kids.get(0).id), PrefUtils.getKidId());
        LoginFlow.assertRouteTried("/user/baby/babyinfo");
    }

    @Test
    public void knownUserGoesToMainAndStaysLoggedIn() {
        // Signing in on the server first makes this number known, which sends the login to the
        // main route instead of baby info.
        StubServer.store().signIn("13900000002");
        LoginActivity login = LoginFlow.openPhoneLogin(LoginFlow.startAtLoginChoice());
        LoginFlow.signIn(login, LoginFlow.requestCode(login, "13900000002"));

        Waiting.until(login::isFinishing);
        LoginFlow.assertRouteTried("/app/main/");

        // A new launcher run stands for a restart; with the login saved, it hands over to
        // MainActivity.
        WelcomeActivity restart = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Waiting.until(restart::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongCodeIsRefused() {
        LoginActivity login = LoginFlow.openPhoneLogin(LoginFlow.startAtLoginChoice());
        String code = LoginFlow.requestCode(login, "13900000003");

        LoginFlow.signIn(login, "");
        assertTrue(ShadowToast.showedToast(login.getString(R.string.login_captcha_error)));

        // Adding one and wrapping at 10 000 always gives a different four-digit code: 0042 becomes
        // 0043, and 9999 becomes 0000.
        LoginFlow.signIn(login, String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        // The server rejects this code, so the test waits for its message to show as a toast.
        Waiting.until(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(PrefUtils.isLogin());
    }
}
