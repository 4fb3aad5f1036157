/*
 * Exposes methods that page script can call inside the course WebView. JavascriptInterface calls
 * arrive off the UI thread, so each handler posts its real work to mainHandler from the parent
 * bridge instead of acting directly. Both handlers return null to the page.
 */
package ai.zile.app.course.course.threeteachercourse;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.web.WebJsBridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

public class CourseJsApi extends WebJsBridge {

    public CourseJsApi(Context context) {
        super(context);
    }

    /**
     * 选择课程节点
     */
    @JavascriptInterface
    public String onLessonClick(Object param) {
        Logger.logDebugTagged("CourseJsAPI", "onLessonClick param:" + param + " thread:" + Thread.currentThread().getName());
        // Only a JSONObject is accepted; null or any other type is ignored without navigating.
        if (param == null || !(param instanceof JSONObject)) {
            return null;
        }
        JSONObject jsonParam = (JSONObject) param;
        // Missing keys default to -1. Only courseId and lessonId are validated, so lessonType and
        // courseType may reach the route as -1.
        int courseId = jsonParam.optInt("courseId", -1);
        int lessonId = jsonParam.optInt("lessonId", -1);
        int lessonType = jsonParam.optInt("type", -1);
        int courseType = jsonParam.optInt("courseType", -1);
        jsonParam.optInt("scriptVersion", -1);
        if (courseId < 0 || lessonId < 0) {
            Logger.logWarnTagged("CourseJsAPI", "invalid courseId or lessonId");
            return null;
        }
        // For example, courseId 3 and lessonId 7 open /course/lesson/levels with those values as
        // int extras, and navigation runs on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/course/lesson/levels")
                        .withInt("courseId", courseId)
                        .withInt("lessonId", lessonId)
                        .withInt("lessonType", lessonType)
                        .withInt("courseType", courseType)
                        .navigation();
            }
        });
        return null;
    }

    @JavascriptInterface
    public String chooseLesson(Object param) {
        // Ignores its argument and, on the main thread, posts event code 5 with the value 0 to
        // RxBus subscribers.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(5, Integer.valueOf(0));
            }
        });
        return null;
    }
}
