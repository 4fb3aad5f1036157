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

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * J06: WeChat hands its auth answer to WXEntryActivity, which posts the code on the bus; the open
 * login choice screen logs in with it, and an account no phone is bound to goes on to bind one.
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

    @Test
    public void authCodeReachesTheLoginChoiceWhichAsksToBindAPhone() {
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        SplashActivity splash = LoginFlow.startAtLoginChoice();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";
        resp.state = "login";

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, LoginFlow.fromWechat(resp, ConstantsAPI.COMMAND_SENDAUTH, WXEntryActivity.class)).setup().get();
        assertTrue(entry.isFinishing());

        Waiting.until(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(0, next.intent.getIntExtra("loginType", -1));
        assertTrue(next.intent.getStringExtra("bindCode").length() > 0);
    }
}
