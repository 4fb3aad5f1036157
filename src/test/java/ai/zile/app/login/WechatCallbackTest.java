package ai.zile.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.SplashActivity;
import ai.zile.app.wxapi.WXEntryActivity;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * WeChat login. WeChat hands its answer to WXEntryActivity, which posts the code on the
 * bus; the login choice screen logs in with it. A WeChat account no phone is bound to binds one on
 * the phone login and is logged in; next time the same WeChat account goes straight to the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatCallbackTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Ticks the agreement, taps WeChat, and WeChat answers with the code. */
    private static void wechatLogin(SplashActivity splash, String code) {
        CheckBox agreement = splash.findViewById(R.id.checkboxContract);
        if (!agreement.isChecked()) {
            LoginFlow.click(((android.view.ViewGroup) agreement.getParent()).getChildAt(1));
        }
        LoginFlow.click((View) splash.findViewById(R.id.btn_wechat_login).getParent());
        WXEntryActivity entry = LoginFlow.answerAuth(code);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatAccountBindsAPhoneOnceThenLogsStraightIn() {
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        LoginFlow.installWechat();
        ActivityController<SplashActivity> first = LoginFlow.loginChoice();
        SplashActivity splash = first.get();
        wechatLogin(splash, "auth-code-1");

        Waiting.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("loginType", -1));
        assertTrue(next.getStringExtra("bindCode").length() > 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        LoginFlow.signIn(login, LoginFlow.requestCode(login, "13900000011"));
        Waiting.until(login::isFinishing);
        assertTrue(PrefUtils.isLogin());
        assertEquals("wx-auth-code-1", StubServer.store().byToken(PrefUtils.getAccessToken()).wxOpenId);
        first.pause().stop().destroy();

        // Logged out, the same WeChat account signs in again.
        PrefUtils.setLogin(false);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SplashActivity again = LoginFlow.startAtLoginChoice();
        wechatLogin(again, "auth-code-1");
        Waiting.until(again::isFinishing);
        assertTrue(PrefUtils.isLogin());
        LoginFlow.assertRouteTried("/app/main/");
    }
}
