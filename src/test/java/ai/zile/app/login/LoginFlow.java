package ai.zile.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.SplashActivity;
import ai.zile.app.ui.main.WelcomeActivity;
import ai.zile.app.wxapi.WXEntryActivity;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The way a person reaches the login screens: the app's start (agreement already confirmed), the
 * login choice, the phone login; and what a route the app navigated to led to.
 */
public final class LoginFlow {
    private LoginFlow() {
    }

    /** The launcher with nobody logged in hands over to the login choice screen. */
    public static SplashActivity startAtLoginChoice() {
        return loginChoice().get();
    }

    /** The login choice screen the launcher hands over to, with its lifecycle. */
    public static ActivityController<SplashActivity> loginChoice() {
        PrefUtils.setFirstStart(false);
        // Normal permissions the manifest asks for are granted at install, as Android does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Waiting.until(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(welcome).clearNextStartedActivities(); // its start is also kept as one "for result"
        return Robolectric.buildActivity(SplashActivity.class, next).setup();
    }

    /** Ticks the agreement and taps "phone login": the phone login screen opens. */
    public static LoginActivity openPhoneLogin(SplashActivity splash) {
        CheckBox agreement = splash.findViewById(R.id.checkboxContract);
        if (!agreement.isChecked()) {
            click((View) agreement.getParent(), 1);
        }
        click((View) splash.findViewById(R.id.btn_phone_login).getParent());
        Intent next = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** A tap a second after the last one (the app ignores rapid repeated taps). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View row, int child) {
        click(((android.view.ViewGroup) row).getChildAt(child));
    }

    /**
     * The app navigated to this route: to its activity when the route's module is in the build,
     * else ARouter reported it unmatched.
     */
    public static void assertRouteTried(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            assertTrue("no navigation to " + path, ShadowLog.getLogs().stream()
                    .anyMatch(log -> log.msg.contains("match the path [" + path + "]")));
            return;
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(postcard.getDestination().getName(), started.getComponent().getClassName());
    }

    /** Types the number, asks for a code and returns the one the stand-in sent. */
    public static String requestCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login.findViewById(R.id.tv_send_code));
        Waiting.until(() -> StubServer.lastSmsCode(phone) != null);
        return StubServer.lastSmsCode(phone);
    }

    public static void signIn(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        click(login.findViewById(R.id.btn_sign_in));
    }

    /** WeChat is on the phone. */
    public static void installWechat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * WeChat answers the sign-in request the app sent it last, as WeChat does: with an auth code
     * and the request's own state, handed to the app's WXEntryActivity.
     */
    public static WXEntryActivity answerAuth(String code) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        return Robolectric.buildActivity(WXEntryActivity.class,
                fromWechat(resp, ConstantsAPI.COMMAND_SENDAUTH, WXEntryActivity.class)).setup().get();
    }

    /** The intent WeChat starts one of the app's entry screens with, carrying its answer. */
    public static Intent fromWechat(BaseResp resp, int command, Class<?> entry) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?from=com.tencent.mm";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", command);
        intent.setClassName("ai.zile.app", entry.getName());
        return intent;
    }
}
