package ai.zile.app.schedule.web;

import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.web.WebJsBridge;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

public class ScheduleJsApi extends WebJsBridge {


    public ScheduleJsApi(Context context) {
        super(context);
    }


    /**
     * WebView calls this on its own background thread. A null msg throws on toString.
     */
    @JavascriptInterface
    @Override
    public void changeScheduleData(Object msg) {
        Logger.logDebugTagged("ScheduleJsAPI","changeScheduleData msg:" + msg);

        Intent intent = new Intent();
        // The caller reads the submitted data back under the "data" key.
        intent.putExtra("data", msg.toString());
        ((ScheduleResultCallback) pageListener).onScheduleResult(intent);
    }

    public interface ScheduleResultCallback extends PageListener{
        /**
         * 回传网页提交的日程数据
         */
        void onScheduleResult(Intent data);
    }
}
