/*
 * Shows the privacy page from H5Urls in the shared web view activity, with a plain WebJsBridge for
 * JavaScript calls.
 */
package ai.zile.app.user.agreement;

import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.web.BaseWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/fragment/agreement")
public class DyyAgreementActivity extends BaseWebViewActivity {
    @Override
    protected void initView() {
        super.initView();
        loadUrl(H5Urls.PageUrls.privacyUrl);
    }

    @Override
    protected WebJsBridge createWebHelper() {
        return new WebJsBridge(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks the page through the bridge to stop its audio each time the screen is paused.
        webView.callHandler("stopAudio", new Object[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Left empty, so this screen adds nothing through that hook.
     */
    @Override
    public void showTips() {

    }
}
