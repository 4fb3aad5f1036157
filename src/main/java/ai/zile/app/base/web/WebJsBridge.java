/*
 * Exposes native Android features to JavaScript running in a WebView. Each @JavascriptInterface
 * method takes one Object argument from the page, usually a String or JSONObject, and then returns
 * a value at once or starts navigation, dialogs, event-bus posts, WeChat payment or sharing. Most
 * methods that touch UI post their work to mainHandler, because bridge calls arrive on a WebView
 * worker thread rather than the main thread. The host screen registers PageListener,
 * DeleteListener, ProgressListener and DataListener through the setters, and the bridge only reads
 * those fields. A returned null means the page receives no result.
 */
package ai.zile.app.base.web;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.R;
import ai.zile.app.base.analytics.SensorsTracker;
import ai.zile.app.base.bean.RequestHeader;
import ai.zile.app.base.bean.WeChatResponse;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.dialog.WechatDialog;
import ai.zile.app.base.utils.AppInfoUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.TimeUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.utils.WeChatPay;
import ai.zile.app.base.utils.share.PicCreateView;
import ai.zile.app.base.utils.share.ShareData;
import ai.zile.app.base.utils.share.ShareUtils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS调用本地功能, 本地通知JS 的API
 *
 */
public class WebJsBridge {
    /**
     * Read on the main thread by refresh and pageLoadEnd, which skip the callback while it is
     * null; it must also be set for the delete confirmation dialog to appear at all.
     */
    protected PageListener pageListener;
    /**
     * Notified only when the user taps confirm in the dialog opened by showConfirmDialog; while it
     * is null, confirming does nothing.
     */
    protected DeleteListener deleteListener;
    /**
     * Receives values from setTaskProgress, which calls it directly on the bridge thread without
     * posting to mainHandler.
     */
    protected ProgressListener progressListener;
    /**
     * Receives scroll distance and album name updates, which are also called directly on the
     * bridge thread.
     */
    protected DataListener dataListener;
    protected Context context;
    /**
     * Bound to the main Looper, so Runnables posted from bridge calls run on the main thread,
     * where views, dialogs and the clipboard may be used.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebJsBridge(Context context) {
        this.context = context;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Toast Messgae
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public String showToast(Object msg) {
        // Only a non-empty String shows a toast; null, numbers or JSON objects are logged and
        // ignored, and the page always receives null.
        Logger.logDebugTagged("droid-JsAPI", "showToast msg:" + msg);
        if (msg != null && msg instanceof String) {
            String message = (String) msg;
            if (!TextUtils.isEmpty(message)) {
                ToastHelper.showToast(message);
            }
        }
        return null;
    }

    /**
     * open task detail
     *
     * @param msg json with "title" and "id"
     */
    @JavascriptInterface
    public void openTaskDetail(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "refresh msg:" + msg);
        // These defaults survive a parse failure, and navigation still happens with id 0 and an
        // empty name; optString and optInt also give "" and 0 for missing keys. Example:
        // {"title":"Reading","id":42} opens the detail page with contentListId 42 and scheduleName
        // "Reading".
        int id=0;
        String scheduleName = "";
        try {
            scheduleName = new JSONObject(msg.toString()).optString("title");
            id = new JSONObject(msg.toString()).optInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Navigates straight from the calling thread rather than through mainHandler; isLocal is
        // always false for tasks opened from a web page.
        ARouter.getInstance().build("/schedule/task/detail")
               .withInt("contentListId",id)
               .withBoolean("isLocal",false)
               .withString("scheduleName",scheduleName)
               .navigation();
    }

    /**
     * 通知日程数据变化
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public void changeScheduleData(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "changeScheduleData msg:" + msg);
        // Posts the raw message text on event code 24; a null msg throws here before anything is
        // posted.
        RxBus.getInstance().post(24, msg.toString());
    }

    /**
     * Sends the whole message, turned into text by String.valueOf (so null becomes "null"), to the
     * audio player route; it slides in from the bottom with no exit animation for the current
     * screen.
     */
    @JavascriptInterface
    public void openPlayer(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "new openPlayer msg:" + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance()
                       .build("/player/path_audio_player")
                       .withString("WebMsg", String.valueOf(msg))
                       .withTransition(R.anim.public_translate_bottom_in,0)
                       .navigation(context);

            }
        });

    }


    /**
     * 页面刷新
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public String refresh(Object msg) {
        // Delivers onRefresh on the main thread; with no PageListener set, the posted Runnable
        // does nothing.
        Logger.logDebugTagged("droid-JsAPI", "refresh msg:" + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pageListener != null) {
                    pageListener.onRefresh();
                }
            }
        });
        return null;
    }

    /**
     * 获取本地存储的token
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public String getToken(Object msg) {
        // Returned synchronously, so the page gets whatever token is stored at call time; msg is
        // only logged.
        String token = PrefUtils.getAccessToken();
        Logger.logDebugTagged("droid-JsAPI", "getToken msg:" + msg);
        return token;
    }

    /**
     * 获取当前账户下的宝贝ID
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public String getKidId(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "getKidId msg:" + msg);
        // A synchronous read like getToken; the argument is ignored.
        return PrefUtils.getKidId();
    }

    /**
     * token 失效
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public String tokenInvalid(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "tokenInvalid msg:" + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A locally logged-in user has the failure posted as true on event code 18;
                // otherwise the user is routed to the login splash page.
                if (PrefUtils.isLogin()) {
                    RxBus.getInstance().post(18, true);
                } else {
                    ARouter.getInstance().build("/login/splash/").navigation();
                }
            }
        });
        return null;
    }

    /**
     * JS通知Android端打开一个新的页面
     *
     * @param msg json
     */
    @JavascriptInterface
    public String openWeb(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "openWeb msg:" + msg);
        // This cast needs msg to be a JSONObject; any other type throws ClassCastException on the
        // bridge thread before anything is posted.
        final JSONObject json = (JSONObject) msg;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String integralUrl = null;
                try {
                    // url is the only required key: if it is missing, the error is logged and
                    // nothing opens.
                    integralUrl = json.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                boolean isFixed = false;
                boolean darkMode = false;
                // Toolbar text color used when toolBarColor is absent or cannot be parsed.
                int toolbarColor = 0xffffff;
                try {
                    if (json.has("isFixed")) {
                        isFixed = json.getBoolean("isFixed");
                    }
                    if (json.has("darkMode")) {
                        darkMode = json.getBoolean("darkMode");
                    }
                    if (json.has("toolBarColor")) {
                         // Accepts hex written as "0x…" by rewriting it to "#…", for example
                         // "0xFF3366" becomes "#FF3366" for Color.parseColor. A format that still
                         // fails throws IllegalArgumentException, which is caught below.
                         toolbarColor = Color.parseColor(json.getString("toolBarColor").replace("0x", "#"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // the page opens with whatever options were parsed before a failure
                    if (integralUrl.contains("duyayatype=1")) {
                        // URLs containing duyayatype=1 open with the base_ic_back_x back icon
                        // only; isFixed, darkMode and the toolbar color are not passed for them.
                        ARouter.getInstance()
                               .build("/base/web/webview")
                               .withString("url", integralUrl)
                               .withInt("toolbarbackbtnimgid", R.mipmap.base_ic_back_x)
                               .navigation();
                    } else {
                        // Every other URL carries the three parsed options, or their defaults.
                        ARouter.getInstance()
                               .build("/base/web/webview")
                               .withString("url", integralUrl)
                               .withBoolean("mIsFixed", isFixed)
                               .withBoolean("toolbardarkmode", darkMode)
                               .withInt("TOOLBARTEXTCOLOR", toolbarColor)
                               .navigation();
                    }
                }
            }
        });
        return null;
    }

    /**
     * 拉起微信进行支付
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public void wechatPay(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "wechatPay msg:" + msg);
        WeChatResponse response;
        Gson gson = new Gson();
        try {
            // Runs on the calling thread. A non-JSONObject msg throws ClassCastException, which
            // this catch does not handle.
            JSONObject ob = (JSONObject) msg;
            // A price of 0 skips WeChat and acts like course activation: it opens the main route
            // and posts value 1 on event codes 5 and 12. A missing price falls through to the
            // payment path.
            if (ob.has("price") && ob.getInt("price") == 0) {
                ARouter.getInstance().build("/app/main/").navigation();
                RxBus.getInstance().post(5, 1);
                RxBus.getInstance().post(12, 1);
            } else {
                // prepayString is itself JSON text inside the message, which Gson decodes into
                // WeChatResponse. If the key is missing, JSONException is caught below and no
                // payment starts.
                response = gson.fromJson(ob.getString("prepayString"), WeChatResponse.class);
                WeChatPay.sendPayRequest(context, response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JS通知Android端加载结束
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public String pageLoadEnd(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "pageLoadEnd msg:");
        // Load end is delivered on the main thread; unlike the other methods, this log line leaves
        // msg out.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pageListener != null) {
                    pageListener.onPageLoadEnd();
                }
            }
        });
        return null;
    }

    /**
     * JS通知Android端需要打开确认框
     *
     * @param msg "Message"
     */
    @JavascriptInterface
    public String showConfirmDialog(final Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "showConfirmDialog msg:" + msg);
        // msg is not used, because the dialog text and buttons are fixed.
        mainHandler.post(() -> showDeleteConfirmDialog());
        return null;
    }

    private void showDeleteConfirmDialog() {
        // The dialog shows only when a PageListener is registered, but confirm notifies the
        // DeleteListener, so the host needs both set for a delete to go through.
        if (pageListener != null) {
            SelectTipsDialog.showSelectTipsWithButtons(context,
                                                       "确定",
                                                       "取消",
                                                       "确定要删除此课程地址吗？",
                                                       null,
                                                       new SelectTipsDialog.DefaultSelectTipsListener() {
                                                           @Override
                                                           public void onConfirm() {
                                                               if (deleteListener != null) {
                                                                   deleteListener.onConfirmDeleted();
                                                               }
                                                           }
                                                       });
        }
    }

    /**
     * JS通知Android端埋点
     */
    @JavascriptInterface
    public void sensorReport(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "sensorReport msg:" + msg);
        try {
            // Expects eventName (text), scene (int) and params. params is read as text and parsed
            // into a new JSONObject, so a missing key or params text that is not a JSON object
            // skips the report.
            String eventName = ((JSONObject) msg).getString("eventName");
            int scene = ((JSONObject) msg).getInt("scene");
            String params = ((JSONObject) msg).getString("params");
            SensorsTracker.getInstance().track2(scene, eventName, new JSONObject(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onCommentAudioPlayed(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "onCommentAudioPlayed msg:" + msg);
        // Posts value 1 on event code 12, the same post made after activation and after a
        // zero-price payment.
        RxBus.getInstance().post(12, 1);
    }

    /**
     * 激活课程
     */
    @JavascriptInterface
    public void onCourseActiviate(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "onCourseActiviate msg:" + msg);
        // Same three steps as the zero-price branch of wechatPay, run on the calling thread.
        ARouter.getInstance().build("/app/main/").navigation();
        RxBus.getInstance().post(5, 1);
        RxBus.getInstance().post(12, 1);
    }

    /**
     * 获取通用参数
     */
    @JavascriptInterface
    public JSONObject getRequestHeader(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "getRequestHeader msg:" + msg);
        Gson gson = new Gson();
        // Concatenating onto "" turns the version code into text. The package id and platform are
        // fixed strings, and the OS release and model come from Build.
        String header =
                gson.toJson(new RequestHeader("" + AppInfoUtils.getVersionCode(BaseApp.getInstance()),
                                              AppInfoUtils.getVersionTag(),
                                              "ai.zile.app",
                                              android.os.Build.VERSION.RELEASE,
                                              android.os.Build.MODEL,
                                              "android"));
        // The header goes through Gson JSON text to become a JSONObject; if that text fails to
        // parse, the page receives null.
        JSONObject result = null;
        try {
            result = new JSONObject(header);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.logDebugTagged("droid-JsAPI", "getRequestHeader result:" + header);
        return result;
    }

    @JavascriptInterface
    public String copyWechatNumber(Object msg) {
        Logger.logDebugTagged("droid-JsAPI",
                              "copyWechatNumber param:" + msg + " thread:" + Thread.currentThread().getName());
        // Needs a JSONObject with a non-empty "wechat" value. optString with a null default makes
        // a missing key skip the dialog, and the page always receives null.
        if (msg != null && msg instanceof JSONObject) {
            String wechat = ((JSONObject) msg).optString("wechat", null);
            if (!TextUtils.isEmpty(wechat)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog's callback copies the number and then launches WeChat, in
                        // that order, so the number is already on the clipboard when WeChat opens.
                        new WechatDialog(context, () -> copyToClipboard(wechat)).show();
                    }

                    private void copyToClipboard(String text) {
                        // Replaces the current primary clip with a plain-text clip labelled
                        // "Label" before opening WeChat.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", text);
                        clipboard.setPrimaryClip(clip);
                        openWeChat();
                    }
                });
            }
        }
        return null;
    }

    @JavascriptInterface
    public JSONObject getDeviceInfo(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "getDeviceInfo msg:" + msg);
        // With no bound device, a prompt to bind one is posted, but the method does not wait for
        // it and returns at once with deviceId "".
        if (TextUtils.isEmpty(PrefUtils.getDuyayaDeviceId())) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SelectTipsDialog.showSelectTipsWithButtons(context, "确定", "取消",
                                                               "尚未绑定设备，是否去绑定？", null,
                                                               new SelectTipsDialog.DefaultSelectTipsListener() {
                                                                   @Override
                                                                   public void onConfirm() {
                                                                       ARouter.getInstance().build("/app/main/").navigation();
                                                                       // Confirming opens the main route and posts value 2
                                                                       // on event code 5.
                                                                       RxBus.getInstance().post(5, 2);
                                                                   }
                                                               });
                }
            });
        }
        JSONObject result = null;
        try {
            // A null device id is turned into "", so the page always receives a string value.
            result = new JSONObject().put("deviceId", PrefUtils.getDuyayaDeviceId() == null ? "" : PrefUtils.getDuyayaDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.logDebugTagged("droid-JsAPI", "getDeviceInfo result:" + result.toString());
        return result;
    }

    @JavascriptInterface
    public JSONObject shareTVClassReport(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "shareTVClassReport msg:" + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Needs all seven keys; getString throws on any missing one, and then no image is
                // built or shared.
                JSONObject object = (JSONObject) msg;
                try {
                    // Builds a name such as "aienglish_7_<formatted date>.jpeg" for kid id 7, with
                    // the date text coming from TimeUtils.formatDate.
                    String fileName = buildShareFileName();
                    ShareUtils.share(context, new ShareData(object.getString("lessonIconUrl"),
                                                            object.getString("cumuLessonCount"),
                                                            object.getString("cumuSpeakCount"),
                                                            object.getString("cumuLessonSpeakCount"),
                                                            object.getString("kidAvatar"),
                                                            object.getString("kidName"),
                                                            object.getString("shareH5Url")),
                                     fileName, new PicCreateView.PicCreateCallback() {
                                @Override
                                public void onCreated(String filePath) {
                                    // Image creation reports back through this callback; on
                                    // success the file is sent to WeChat's timeline scene, and on
                                    // failure it is only logged.
                                    shareImageToWeChat(filePath, SendMessageToWX.Req.WXSceneTimeline);
                                }

                                @Override
                                public void onFailed() {
                                    Logger.logDebugTagged("droid-JsAPI", "create share pic fail !! ");
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    @JavascriptInterface
    public void openVideo(Object msg) {
        Logger.logDebugTagged("droid-JsAPI", "openVideo msg:" + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A missing url key throws JSONException and is only logged, while an empty url
                // shows a toast; both cases stop before navigation.
                JSONObject object = (JSONObject) msg;
                try {
                    String url = object.getString("url");
                    if (TextUtils.isEmpty(url)) {
                        ToastHelper.showToast("播放地址无效");
                        return;
                    }
                    ARouter.getInstance().build("/course/base/video")
                           .withString("url", url).navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String buildShareFileName() {
        StringBuilder sbName = new StringBuilder();
        sbName.append("aienglish_").append(PrefUtils.getKidId()).append("_")
              .append(TimeUtils.formatDate(System.currentTimeMillis())).append(".jpeg");
        return sbName.toString();
    }

    private void shareImageToWeChat(String path, int scene) {
        // A client is created and registered with the same app id on every share before the
        // request is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = path;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the current milliseconds gives each request its own transaction id, which the
        // WeChat SDK echoes back in its response.
        req.transaction = "aienglisth" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxapi.sendReq(req);
    }

    /**
     * Starts WeChat's launcher activity by explicit component. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work even when context is not an Activity, and a missing app raises
     * ActivityNotFoundException, which shows a toast.
     */
    private void openWeChat() {
        try {
            String cmp = "com.tencent.mm.ui.LauncherUI";
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mm", cmp);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @JavascriptInterface
    public void setTaskProgress(Object msg) {
        try {
            // Both show and progress are required; if either is missing, the listener is not
            // called. The listener runs on the bridge thread, so any UI work must be posted by the
            // listener itself.
            boolean show = ((JSONObject) msg).getBoolean("show");
            int progress = ((JSONObject) msg).getInt("progress");
            progressListener.onTaskProgress(show, progress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openTaskList(Object msg) {
        // Ignores msg and navigates from the calling thread.
        ARouter.getInstance().build("/schedule/bilingual/schedule").navigation();
    }

    @JavascriptInterface
    public void getScrollDistance(Object msg) {
        try {
            // The distance goes to DataListener on the bridge thread; a missing or non-numeric
            // value skips the call.
            int distance = ((JSONObject) msg).getInt("distance");
            dataListener.onScrollDistance(distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void loadAlbumName(Object msg) {
        try {
            // A missing albumName key skips the call; otherwise the name reaches DataListener on
            // the bridge thread.
            String name = ((JSONObject) msg).getString("albumName");
            dataListener.onAlbumNameLoaded(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * onRefresh comes from refresh and onPageLoadEnd from pageLoadEnd, both on the main thread;
     * registering this listener also enables the delete confirmation dialog.
     */
    public interface PageListener {
        void onRefresh();
        void onPageLoadEnd();
    }

    /**
     * Called on the main thread when the user confirms the fixed delete prompt.
     */
    public interface DeleteListener {
        void onConfirmDeleted();
    }

    /**
     * show and progress are passed through exactly as the page sent them, with no range check.
     */
    public interface ProgressListener {
        void onTaskProgress(boolean show, int progress);
    }

    /**
     * Both callbacks arrive on the bridge thread, not the main thread.
     */
    public interface DataListener {
        void onScrollDistance(int distance);
        void onAlbumNameLoaded(String albumName);
    }
}
