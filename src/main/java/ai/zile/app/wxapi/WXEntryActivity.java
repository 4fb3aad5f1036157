/*
 * The entry screen the WeChat SDK opens with the result of an auth request. It passes the intent
 * to the SDK, which calls back onResp, and forwards the auth code to the rest of the app over
 * RxBus. It finishes itself from onStart, so it never stays on screen.
 */
package ai.zile.app.wxapi;

import ai.zile.app.base.bus.BusEvent;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ui.AutoDisposeActivity;
import ai.zile.app.base.utils.ToastHelper;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录后跳转中间页
 * */
public class WXEntryActivity  extends AutoDisposeActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Exceptions from handling a malformed intent are only logged, so the activity still
        // reaches onStart and finishes.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new intent both as its current intent and through the SDK
        // handler.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate has passed the intent to the SDK, so the screen closes as soon as it
        // starts.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any response other than an auth response is ignored.
        if (!(baseResp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp response = (SendAuth.Resp) baseResp;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://授权成功
                // State "wechat_sdk_bind" posts bus event 11, any other state (none for the login
                // request) posts 1; both carry the auth code.
                if ("wechat_sdk_bind".equals(response.state)) {//绑定微信平台
                    onBindSuccess(response);
                } else {
                    //用户同意
                    onAuthSuccess(response);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                // Cancel and denial only show a toast and post nothing on the bus, so listeners
                // waiting for a code get no event; other error codes fall to default silently.
                ToastHelper.showToast("取消授权");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED://授权失败
                ToastHelper.showToast("授权失败");
                break;
            default:
                break;
        }
    }

    /**
     * 授权成功
     * */
    private void onAuthSuccess(SendAuth.Resp response) {
        String code = response.code;
        RxBus.getInstance().post(1,new BusEvent(1,code));
    }

    private void onBindSuccess(SendAuth.Resp response) {
        String code = response.code;
        RxBus.getInstance().post(11,new BusEvent(11,code));
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
