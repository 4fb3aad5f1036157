/*
 * Shares a web page link to WeChat, either to a chat or to the timeline, after checking that the
 * WeChat app is installed.
 */
package ai.zile.app.wxapi;

import ai.zile.app.base.utils.ToastHelper;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享
 * */
public class WxShareHelper {

    /**
     * @param context 上下文
     * @param webpageUrl 网址
     * @param title   标题
     * @param description 描述
     * @param sType 分享类型 true分享朋友 false分享朋友圈
     */
    public static void shareWebpage(Context context, String webpageUrl, String title, String description, Bitmap thumb, boolean sType) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        // A new API object is created and the app id registered on every share, so no earlier
        // setup is needed.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {//判断是否安装微信
            ToastHelper.showToast("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        // A null description becomes empty, and 30 characters or more are cut to the first 29, so
        // a 40-character text keeps 29 and a 29-character text stays whole.
        if(description == null) description = "";
        msg.description = description.length() >= 30 ? description.substring(0, 29) : description;
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // true targets a chat session, false the timeline.
        if (sType) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }
}
