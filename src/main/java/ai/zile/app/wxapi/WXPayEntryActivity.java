/*
 * Receives WeChat payment results. The SDK hands the launching intent to onResp, and a successful
 * payment routes to the main page and posts two RxBus events. The activity finishes after every
 * response, paid or not.
 */
package ai.zile.app.wxapi;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.utils.Logger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果
 * */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Every pay response is logged; only errCode 0, the SDK's success code, triggers
		// navigation and the bus posts, so failures and cancels close silently.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			Logger.logDebugTagged("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish,errCode=" + resp.errCode +resp.errStr+resp.getType() );
			if (resp.errCode == 0) {//微信支付成功
				ARouter.getInstance().build("/app/main/").navigation();
				// Both bus keys carry the value 1.
				RxBus.getInstance().post(5,1);
				RxBus.getInstance().post(12,1);
			}
		}
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}
}
