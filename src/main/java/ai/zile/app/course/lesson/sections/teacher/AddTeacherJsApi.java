/*
 * Bridges page script to native code for the teacher page. copyWechatNumber pulls a wechat field
 * from a JSON argument and hands it to WechatCallback on the main thread. getCourseId returns the
 * course id given at construction.
 */
package ai.zile.app.course.lesson.sections.teacher;

import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.web.WebJsBridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

public class AddTeacherJsApi extends WebJsBridge {

    private WechatCallback callback;
    private int courseId;

    public AddTeacherJsApi(Context context, int courseId, WechatCallback callback) {
        super(context);
        this.callback = callback;
        this.courseId = courseId;
    }

    @Override
    @JavascriptInterface
    public String copyWechatNumber(Object msg) {
        Logger.logDebugTagged("AddTeacherJsAPI", "copyWechatNumber param:" + msg +
                " " +
                "thread:" +
                "" + Thread.currentThread().getName());
        // Only a JSONObject argument is handled. Anything else returns null without calling back.
        if (msg == null || !(msg instanceof JSONObject)) {
            return null;
        }
        // A missing key yields null and an empty value yields "". The isEmpty check drops both, so
        // no callback happens.
        String wechat = ((JSONObject) msg).optString("wechat", null);
        if (!TextUtils.isEmpty(wechat)) {
            // 切换主线程执行
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onWechatNumber(wechat);
                    }
                }
            });
        }
        return null;
    }

    @JavascriptInterface
    public String getCourseId(Object msg) {
        Logger.logDebugTagged("AddTeacherJsAPI", "getCourseId msg:" + msg);
        // The msg argument is ignored. Course id 7 returns "7".
        return String.valueOf(courseId);
    }

    public interface WechatCallback {
        void onWechatNumber(String wechatNumber);
    }

}
