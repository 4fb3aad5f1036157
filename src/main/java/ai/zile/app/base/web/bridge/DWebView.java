package ai.zile.app.base.web.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's WebView, shared by the web pages (BaseApp keeps one), with the page bridge: the page's
 * scripts call {@code window._dsbridge.call("namespace.method", "{\"data\": arg}")}, which runs the
 * registered object's @JavascriptInterface method of that name with the argument (a JSONObject,
 * string or number) and answers its result as text; the app calls the page's
 * registered handlers through {@code window._handleMessageFromNative({method, data})}.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    /** Handler calls made before the page finished loading, run once it has. */
    private List<String> startupQueue = new ArrayList<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Dispatcher(), "_dsbridge");
    }

    /**
     * Hands the object's @JavascriptInterface methods to the page's scripts under the namespace
     * (the default one, "", when null).
     */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void a(Object object, String namespace) {
        addJavascriptObject(object, namespace);
    }

    /**
     * Calls the page's registered handler method with args.
     */
    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public void a(String method, Object[] args) {
        callHandler(method, args, null);
    }

    /**
     * Calls the page's handler with no arguments; its answer (null when the page has no such
     * handler) goes to the callback.
     */
    public void a(String method, ValueCallback<Object> callback) {
        callHandler(method, new Object[0], callback);
    }

    /**
     * The page has finished loading: runs the handler calls made before.
     */
    public void a() {
        List<String> queue = startupQueue;
        startupQueue = null;
        if (queue != null) {
            for (String script : queue) {
                evaluateJavascript(script, null);
            }
        }
    }

    private void callHandler(String method, Object[] args, ValueCallback<Object> callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (Exception e) {
            return;
        }
        String script = "window._handleMessageFromNative(" + message + ")";
        post(() -> {
            if (startupQueue != null && callback == null) {
                startupQueue.add(script);
            } else {
                evaluateJavascript(script, callback == null ? null : value -> callback.onValue(
                        value == null || "null".equals(value) || "undefined".equals(value) ? null : value));
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        if (startupQueue == null) {
            startupQueue = new ArrayList<>();
        }
        super.loadUrl(url);
    }

    /**
     * The one object the page's scripts see: finds the named method of the registered object and
     * runs it; a method taking a ResultCallback answers later through the page's function named by
     * the argument's "_dscbstub".
     */
    private class Dispatcher {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            try {
                int dot = methodName.lastIndexOf('.');
                Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
                Method method = target == null ? null : findMethod(target.getClass(), name);
                if (method == null) {
                    return null;
                }
                Object result = method.getParameterTypes().length == 1
                        ? method.invoke(target, args.opt("data"))
                        : method.invoke(target, args.opt("data"), new PageCallback(args.optString("_dscbstub")));
                return result == null ? null : result.toString();
            } catch (Exception e) {
                return null;
            }
        }

        private Method findMethod(Class<?> type, String name) {
            for (Method method : type.getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                        && (params.length == 1 || params.length == 2 && params[1] == ResultCallback.class)) {
                    return method;
                }
            }
            return null;
        }
    }

    /** Hands a later answer to the page's callback function. */
    private class PageCallback implements ResultCallback<Object> {
        private final String function;

        PageCallback(String function) {
            this.function = function;
        }

        @Override
        public void onSuccess(Object result) {
            answer(result);
        }

        @Override
        public void onError(Object error) {
            answer(error);
        }

        private void answer(Object value) {
            if (function.isEmpty()) {
                return;
            }
            String arg = JSONObject.wrap(value) instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
            post(() -> evaluateJavascript("window." + function + "(" + arg + ")", null));
        }
    }
}
