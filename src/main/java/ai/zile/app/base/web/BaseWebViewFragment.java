/*
 * Shows a web page in a fragment. After the view is created, initView enables DOM storage, fixes
 * text zoom, registers the createAgentWeb object under the default namespace and wires page
 * callbacks. Progress below 100 shows and moves the bar, and 100 finishes it at once and hides it.
 * Each finished page calls the web view's a().
 */
package ai.zile.app.base.web;

import ai.zile.app.base.R;
import ai.zile.app.base.databinding.AppFragmentWebviewBinding;
import ai.zile.app.base.ui.BaseNoModelFragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A web page in a tab: the page gets the bridge object of createAgentWeb; the loading bar follows
 * the page and is gone once it has loaded.
 */
public abstract class BaseWebViewFragment extends BaseNoModelFragment<AppFragmentWebviewBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_webview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {
        binding.webView.getSettings().setDomStorageEnabled(true);
        // 100 keeps page text at its own size, whatever the system font scale.
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.addJavascriptObject(createAgentWeb(), null);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.webView.a();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    binding.webProgress.setVisibility(View.VISIBLE);
                    binding.webProgress.setNormalProgress(newProgress);
                } else {
                    // Zero duration ends the animation at once, and its callback then hides the
                    // bar.
                    binding.webProgress.finishProgress(0L, () -> binding.webProgress.setVisibility(View.GONE));
                }
            }
        });
    }

    /**
     * Subclasses may override this to give the page another bridge object.
     */
    public WebJsBridge createAgentWeb() {
        return new WebJsBridge(getActivity());
    }

    /**
     * Uses binding, so call it only once the view exists.
     */
    protected void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }
}
