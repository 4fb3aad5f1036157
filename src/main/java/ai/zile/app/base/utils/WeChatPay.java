package ai.zile.app.base.utils;

import ai.zile.app.base.bean.WeChatResponse;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment with the prepay order the server made; WeChat answers the app's
 * WXPayEntryActivity.
 */
public class WeChatPay {

    public static void sendPayRequest(Context context, WeChatResponse response) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, response.getAppId(), false);
        api.registerApp(response.getAppId());
        PayReq req = new PayReq();
        req.appId = response.getAppId();
        req.partnerId = response.getPartnerId();
        req.prepayId = response.getPrepayId();
        req.packageValue = response.getPackageValue();
        req.nonceStr = response.getNonceStr();
        req.timeStamp = response.getTimeStamp();
        req.sign = response.getSign();
        api.sendReq(req);
    }
}
