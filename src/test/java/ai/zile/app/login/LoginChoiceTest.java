/*
 * Starts at the login choice screen and taps phone and WeChat login before the agreement is
 * ticked, expecting only the agreement toast and no started activity. After the agreement's second
 * child is tapped, phone login starts LoginActivity for a result with loginType 1. With no WeChat
 * installed, WeChat login shows the not-installed toast.
 */
package ai.zile.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.SplashActivity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The login choice screen; until the agreement is ticked both logins only ask for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginChoiceTest {

    @Test
    public void agreementCheckboxGatesPhoneAndWechatLogin() throws Exception {
        SplashActivity splash = LoginFlow.startAtLoginChoice();
        ScreenShot.write(splash, null, "login-choice");
        // Taps go to the buttons' parent views, as LoginFlow does on the same screen.
        View phone = (View) splash.findViewById(R.id.btn_phone_login).getParent();
        View wechat = (View) splash.findViewById(R.id.btn_wechat_login).getParent();
        CheckBox agreement = splash.findViewById(R.id.checkboxContract);

        LoginFlow.click(phone);
        assertEquals(splash.getString(R.string.login_tips_duyaya_contract), ShadowToast.getTextOfLatestToast());
        LoginFlow.click(wechat);
        assertEquals(splash.getString(R.string.login_tips_duyaya_contract), ShadowToast.getTextOfLatestToast());
        // Neither refused tap started an activity.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Taps the second child of the checkbox's parent rather than the box itself, then checks
        // that this ticked it.
        LoginFlow.click(((ViewGroup) agreement.getParent()).getChildAt(1));
        assertEquals(true, agreement.isChecked());

        LoginFlow.click(phone);
        Intent next = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("loginType", -1));

        // WeChat is an outside app these machines lack: the app says so.
        LoginFlow.click(wechat);
        assertEquals(splash.getString(R.string.login_tips_not_install_wechat), ShadowToast.getTextOfLatestToast());
    }
}
