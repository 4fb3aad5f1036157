package ai.zile.app.base.web.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's WebView, shared by the web pages (BaseApp keeps one).
 */
public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the object's @JavascriptInterface methods to the page's scripts under the namespace
     * (the default one, "", when null).
     */
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "" : namespace);
    }

    /**
     * Calls the page's registered handler method with args (the page's bridge script receives it
     * through window._handleMessageFromNative).
     */
    public void callHandler(String method, Object[] args) {
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (Exception e) {
            return;
        }
        post(() -> evaluateJavascript("window._handleMessageFromNative(" + message + ")", null));
    }
}
