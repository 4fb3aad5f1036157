package ai.zile.app.schedule.web;

import ai.zile.app.base.web.BaseWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 日程 WebView 页面
 */
@Route(path = "/schedule/web/webview")
public class ScheduleWebViewActivity extends BaseWebViewActivity {

    /**
     * The helper built here must be a ScheduleJsApi, because that class casts its page listener to
     * ScheduleResultCallback.
     */
    @Override
    protected WebJsBridge createWebHelper() {
        return initWebView();
    }

    @Override
    protected void initView() {
        super.initView();

        loadUrl(url);

        // This listener has to implement ScheduleResultCallback; any other PageListener makes
        // ScheduleJsApi fail with a ClassCastException.
        jsHelper.setPageListener(new ScheduleJsApi.ScheduleResultCallback() {
            @Override
            public void onScheduleResult(Intent data) {
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onRefresh() {
                // The flag is set before reloading so the same URL is handled as a new page.
                isNewPage = true;
                loadUrl(url);
            }

            @Override
            public void onPageLoadEnd() {
                onPageEnd();
            }

        });
    }

    /**
     * Intentionally empty, so the base tips are not shown.
     */
    @Override
    public void showTips() {

    }



    protected ScheduleJsApi initWebView() {
        return new ScheduleJsApi(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 通知网页停止播放音频
        webView.callHandler("stopAudio", new Object[0]);
    }
}
