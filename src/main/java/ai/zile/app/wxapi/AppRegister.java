/*
 * A broadcast receiver that registers this app's id with the WeChat SDK on every broadcast it
 * receives; the intent's contents are ignored.
 */
package ai.zile.app.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开发平台第三方认证
 * */
public class AppRegister extends BroadcastReceiver {

    /**
     * 将该appId注册到微信
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
