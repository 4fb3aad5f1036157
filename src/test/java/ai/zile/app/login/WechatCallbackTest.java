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
import android.os.Bundle;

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

    /** The intent WeChat starts the app's WXEntryActivity with, carrying its answer. */
    private static Intent fromWechat(SendAuth.Resp resp) {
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
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        intent.setClassName("ai.zile.app", WXEntryActivity.class.getName());
        return intent;
    }

    @Test
    public void authCodeReachesTheLoginChoiceWhichAsksToBindAPhone() {
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        SplashActivity splash = LoginFlow.startAtLoginChoice();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";
        resp.state = "login";

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWechat(resp)).setup().get();
        assertTrue(entry.isFinishing());

        Waiting.until(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(0, next.intent.getIntExtra("loginType", -1));
        assertTrue(next.intent.getStringExtra("bindCode").length() > 0);
    }
}
