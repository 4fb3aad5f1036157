/*
 * Displays a fixed privacy page in the layout's DWebView. A JsBridge object is exposed to page
 * scripts before the page is loaded.
 */
package ai.zile.app.login.web;

import android.content.pm.ApplicationInfo;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginWebViewActivityBinding;

public class LoginWebViewActivity extends BaseNoModelActivity<LoginWebViewActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.login_web_view_activity;
    }

    @Override
    protected void initView() {
        DWebView webView = binding.webView;
        // FLAG_DEBUGGABLE is set only on debuggable builds, so remote inspection of the web
        // content stays off in release builds.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.webView.addJavascriptObject(new JsBridge(), null);
        String url = "https://static.app.example/lottie-app-web/index.html#privacy";
        Logger.logWarnForClass(LoginWebViewActivity.class, url);
        binding.webView.loadUrl(url);
    }
}
