/*
 * Hosts the discover screen as a JavaScript-bridged web view that loads the H5 index page, shows a
 * progress bar while it loads, and swaps in a bundled error page when a main-frame load from the
 * own web host fails. onViewCreated calls initViews, which sets up the web view and its clients
 * through initWebView before the first loadPage, so the bridge and error handling are in place
 * before any URL is requested. The url field is set only by loadPage and is read both by the
 * bridge's refresh callback and by the progress logic that decides whether to delay hiding the
 * bar. Hiding runs as a chain: scheduleProgressHide hops to the UI thread, the bar finishes over
 * 1000 ms, then it fades out and is set GONE.
 */
package ai.zile.app.discover.main;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ext.rxweaver.NavigatorFragment;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseNoModelFragment;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.base.web.bridge.HomeDWebView;
import ai.zile.app.discover.R;
import ai.zile.app.discover.databinding.DiscoverFragmentWebviewBinding;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

@Route(path = "/discover/fragment/discover")
public class DiscoverFragment2 extends BaseNoModelFragment<DiscoverFragmentWebviewBinding> {

    /**
     * Last URL passed to loadPage. It is reused by the bridge refresh and checked against the base
     * H5 URL once progress reaches 85; while it is null, the progress logic takes the
     * immediate-hide branch.
     */
    private String url;

    protected WebJsBridge webBridge;

    /**
     * Page listener attached to the bridge in initWebView and cleared in onDestroy. A refresh from
     * the page reloads the last URL given to loadPage, not the web view's current page, and a
     * load-end signal starts the progress hide chain.
     */
    private WebJsBridge.PageListener bridgeCallback = new WebJsBridge.PageListener() {
        @Override
        public void onRefresh() {
            loadPage(url);
        }

        @Override
        public void onPageLoadEnd() {
            scheduleProgressHide();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.discover_fragment_webview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When the fragment stops being visible, the page is asked through the bridge handler
     * "stopAudio" to halt playback. The binding check skips this when the hint arrives before the
     * view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            if (binding == null || binding.webView == null) return;
            binding.webView.callHandler("stopAudio", new Object[0]);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is also stopped on pause, so it halts both when the fragment is paged away and
        // when the host goes to the background.
        if (binding == null || binding.webView == null) return;
        binding.webView.callHandler("stopAudio", new Object[0]);
    }


    /**
     * Factory that subclasses may override; initWebView registers a bridge only when this returns
     * non-null.
     */
    public WebJsBridge createWebBridge() {
        return new WebJsBridge(getActivity());
    }

    /**
     * 打开搜索页面
     */
    public void openWebview() {
        ServiceFacade.getSecondaryService().onSearchEntryClick();
        // The search page opens only for logged-in users; anyone else is routed to login, and the
        // entry click is counted by the analytics call above in either case.
        if (PrefUtils.isLogin()) {
            ARouter.getInstance().build("/base/web/webview")
                    .withString("url", H5Urls.PageUrls.searchUrl)
                    .navigation();
        } else {
            NavigatorFragment.navigateToLogin(this);
        }
    }

    /**
     * Configures the settings, bridge and clients of the bound web view; it must run before
     * loadPage, because error handling and progress tracking are installed here.
     */
    @SuppressLint("JavascriptInterface")
    protected void initWebView() {
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //根据cache-control决定是否从网络上取数据
        binding.webView.getSettings().setAppCacheEnabled(true);// 开启 Application Caches 功能
        binding.webView.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        binding.webView.getSettings().setDatabaseEnabled(true); //开启 database storage API 功能
        binding.webView.getSettings().setJavaScriptEnabled(true); //支持js交互
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= 17) {
            binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // The factory is called once to test for null and again for the instance that is stored
        // and registered with a null namespace.
        if (this.createWebBridge() != null) {
            webBridge = this.createWebBridge();
            webBridge.setPageListener(bridgeCallback);
            binding.webView.addJavascriptObject(webBridge, null);
        }

        // Text zoom is fixed at 100 percent so the system font-size setting does not rescale the
        // page.
        binding.webView.getSettings().setTextZoom(100);

        //设置不用系统浏览器打开,直接显示在当前Webview
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26, every navigation is loaded by hand in this same web view and
                // reported as handled; from API 26 on, returning false lets the web view load it
                // itself.
                if (Build.VERSION.SDK_INT < 26) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                Logger.logWarnTagged("DiscoverFragment2", "shouldInterceptRequest:" + url);
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.logWarnTagged("DiscoverFragment2", "onReceivedError: errorCode:" + errorCode + " desc:" + description);
                // From API 23 the request-based overload below handles errors, and its super call
                // also reaches this method for main-frame errors, so returning here keeps the
                // error page from being shown twice.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                // Only failures on URLs containing the own host string replace the page with the
                // error view; any other failure is only logged.
                if (!failingUrl.contains("webhost.example")) {
                    // 不是我们的地址，忽略
                    return;
                }
                showNetError("1 Code:" + errorCode + " DESC:" + description + " URL:" + failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.logWarnTagged("DiscoverFragment2", "onReceivedError: errorCode:" + error.getErrorCode() + " desc:" + error.getDescription());
                // 只处理我们自己地址的错误
                if(!request.isForMainFrame() || !(""+request.getUrl()).contains("webhost.example")) {
                    return;
                }
                // The prefix "2" in the error text marks this path, where the older callback uses
                // "1".
                showNetError("2 R:" + request.getUrl() + " E:" + error.getDescription());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Every certificate error cancels the request, so a page with an invalid
                // certificate does not load.
                sslErrorHandler.cancel();
            }
        });

        //监听加载的进度方便进行自定义Webview页面
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Below 85 percent the bar follows the load. From 85 on it goes to the hide chain
                // instead; for example, at 90 with url set to the base H5 URL plus "index", hiding
                // waits 5 seconds, while a third-party url hides at once.
                if (newProgress < 85)
                    binding.progressBar.setNormalProgress(newProgress);
                else {
                    if (!TextUtils.isEmpty(url) && url.contains(BaseApiClient.baseH5Url)) {// 如果是自家的页面，则5秒后再隐藏加载丝
                        // The timer is disposed with the fragment's scope, so the delayed hide
                        // does not run after that scope ends. Every progress callback at or above
                        // 85 starts its own timer.
                        Flowable.timer(5, TimeUnit.SECONDS)
                                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                                .observeOn(RxSchedulers.INSTANCE.getUi())
                                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long s) throws Exception {
                                        scheduleProgressHide();
                                    }
                                });
                    } else {
                        // 如果是第三方地址则直接隐藏加载丝
                        scheduleProgressHide();
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops later bridge refresh or load-end calls from reaching this
        // fragment.
        if (webBridge != null) {
            webBridge.setPageListener(null);
        }
    }

    /**
     * 初始化其他views
     */
    protected void initViews() {
        // Web view setup comes first, because the loadPage call below relies on the clients it
        // installs.
        initWebView();

        binding.scanImage.setVisibility(View.VISIBLE);
        binding.scanImage.setOnClickListener(this::onEntryClick);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away instead of waiting for the reload to finish.
                binding.webView.reload();
                //加载完成后,进行关闭SwipeRefreshLaout刷新动画
                binding.refreshLayout.setRefreshing(false);
            }
        });

        // The first load targets the base H5 URL plus "index", so the progress bar later takes the
        // delayed 5-second hide path.
        loadPage(BaseApiClient.baseH5Url + "index");

        // 收到事件后重新加载页面
        RxBus.getInstance().observe(17, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(status -> reloadOnEvent(status), throwable -> ignoreErrorQuietly(throwable));

        // Pull-to-refresh is enabled only while the page sits at the very top. At scrollY 0 a
        // downward drag refreshes; at any other offset the drag scrolls the page.
        binding.webView.setOnScrollListener(new HomeDWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY == 0){
                    binding.refreshLayout.setEnabled(true);
                }else {
                    binding.refreshLayout.setEnabled(false);
                }

            }
        });

    }

    /**
     * Click handler for the scan image: it opens search or login, then reports the click to the
     * analytics SDK.
     */
    @SensorsDataInstrumented
    private void onEntryClick(View v) {
        openWebview();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Handles the Integer events observed on key 17 in initViews; the status value is unused, and
     * any such event reloads the current page.
     */
    private void reloadOnEvent(Integer status) throws Exception {
        binding.webView.reload();
    }

    protected void loadPage(String url) {
        // The URL is stored before loading so that a bridge refresh and the progress check see the
        // same address.
        this.url = url;
        binding.webView.loadUrl(this.url);
    }


    /**
     *
     * @param desc  错误文字描述
     */
    private void showNetError(String desc){
        // The asset is read again on every error. If reading fails, readAsset returns an empty
        // string, the replace below leaves it empty, and an empty page is loaded.
        String html = readAsset("web/netError.html");

        // The first argument is matched as plain text. desc, HTML-escaped, takes the place of the
        // placeholder in the asset.
        html = html.replace("<-------------->", TextUtils.htmlEncode(desc));

        // Using the asset folder as the base URL lets relative links in the error page resolve to
        // other bundled files under web/.
        binding.webView.loadDataWithBaseURL("file:///android_asset/web/", html, "text/html", "utf-8", null);
    }

    /**
     * Reads a bundled asset into a String, taking available() as the buffer size and decoding with
     * the platform default charset; an IOException is printed and yields an empty string.
     */
    public String readAsset(String file){

        try {
            InputStream is = getActivity().getAssets().open(file);
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String text = new String(buffer);
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Moves the hide onto the UI thread by emitting one value through the io-then-ui schedulers,
     * so it can be started from callbacks on other threads; the context check skips it once the
     * fragment is detached.
     */
    @SuppressLint({"AutoDispose", "CheckResult"})
    private void scheduleProgressHide() {
        if (getContext() == null) {
            return;
        }
        Flowable.just("")
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideProgressAfterDelay(s);
                    }
                }, throwable -> ignoreError(throwable));
    }

    private void hideProgressAfterDelay(String s) throws Exception {
        // finishProgress gets 1000 and a callback that starts the fade; the emitted string is not
        // used.
        binding.progressBar.finishProgress(1000, new Runnable() {
            @Override
            public void run() {
                hideProgressIfVisible();
            }
        });
    }

    private void hideProgressIfVisible() {
        // Only a visible bar is faded, so a second hide request does not animate a bar that is
        // already GONE.
        if ( binding.progressBar.getVisibility() == View.VISIBLE) {
            fadeOutProgress();
        }
    }

    /**
     * Fades the bar from opaque to transparent over 1000 ms and sets it GONE when the animation
     * ends, so it stops taking layout space; a detached fragment skips the fade.
     */
    private void fadeOutProgress() {
        if (getContext() == null) {
            return;
        }
        AnimationSet animationSet = createFadeOut(getContext());

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.progressBar.startAnimation(animationSet);
    }

    private AnimationSet createFadeOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);

        return animationSet;
    }

    /**
     * Error consumers for the hide chain and the event bus. Because each subscription supplies
     * one, errors are dropped instead of reaching RxJava's global error handler.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
        // Ignored
    }

    private static void ignoreErrorQuietly(Throwable throwable) throws Exception {
        // Ignored
    }

}
