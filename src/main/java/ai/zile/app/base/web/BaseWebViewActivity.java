/*
 * Activity that shows a shared WebView held by BaseApp and styles its toolbar from intent extras.
 * initView reads the extras and then calls initWebView, which attaches the view, applies settings,
 * wires WebJsBridge listeners and installs the clients; loading is left to loadUrl. Fields shared
 * across the callbacks track the page: loadUrl sets pageStartTime and currentUrl, and
 * onPageFinished uses them to report load time and to clear history once per new page. Progress
 * callbacks, the bridge and a Handler drive the progress bars, and onResume and onDestroy reattach
 * or detach the shared view.
 */
package ai.zile.app.base.web;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.R;
import ai.zile.app.base.databinding.AppActivityWebviewBinding;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.base.web.cache.WebResourceCache;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

/**
 * 描述：展示Webview,如果要实现js交互，继承这个，并把createWebHelper覆写为自己的helper
 * {@link BaseWebViewActivity#createWebHelper()}
 */

public abstract class BaseWebViewActivity extends BaseNoModelActivity<AppActivityWebviewBinding> {
    /**
     * Comes from the "url" extra and is replaced on each loadUrl call. onRefresh and the onResume
     * rebuild load this value again.
     */
    protected String url;
    protected WebJsBridge jsHelper;
    /**
     * Shared instance from BaseApp. This activity only attaches it to webContainer and removes it
     * again in onDestroy.
     */
    protected DWebView webView;
    /**
     * Despite its name, this value is applied as the background color of the normal toolbar; it
     * defaults to white.
     */
    protected int toolbarTextColor;
    /**
     * A value of 0 means no custom back icon.
     */
    protected int backBtnImgId;
    /**
     * Selects white back icons and white title text, and switches the status bar to light font.
     */
    protected boolean toolbarDarkMode;
    /**
     * isFixed selects the transparent toolbar, stops title updates and attaches chromeListener.
     * isNewPage is set when a fresh load starts and is consumed by onPageFinished.
     */
    protected boolean isFixed, isNewPage;
    /**
     * Allows onProgressChanged to copy the page title into tvTitle; initView forces it to false in
     * fixed mode.
     */
    protected boolean updateTitle = true;
    /**
     * Set by loadUrl, onPageFinished and loadErrorPage. It decides both Back handling and whether
     * onPageEnd is delayed.
     */
    protected String currentUrl;
    /**
     * Only loadUrl resets this, so a page reached by following a link is timed from the last
     * loadUrl call.
     */
    private long pageStartTime;//web加载的开始时间（加载新页面时刷新，不包括JS调用等情况）

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_webview;
    }

    @Override
    protected void initView() {
        // In fixed mode the transparent bar has no page-title text, so title updates are switched
        // off.
        isFixed = getIntent().getBooleanExtra("mIsFixed", false);
        if (isFixed) {
            updateTitle = false;
        }
        toolbarTextColor = getIntent().getIntExtra("TOOLBARTEXTCOLOR", Color.parseColor("#ffffff"));
        toolbarDarkMode = getIntent().getBooleanExtra("toolbardarkmode", false);
        backBtnImgId = getIntent().getIntExtra("toolbarbackbtnimgid", 0);
        url = getIntent().getStringExtra("url");
        binding.setActivity(this);

        // The first page that finishes after this point clears WebView history.
        isNewPage = true;//新页面

        // Fixed mode hides the normal toolbar and shows the transparent overlay instead; its back
        // icon depends on toolbarDarkMode.
        if (isFixed) {
            binding.layoutToolbar.setVisibility(View.GONE);
            binding.layoutToolbarTransparent.setVisibility(View.VISIBLE);
            if (toolbarDarkMode) {
                binding.ivBackPressed.setImageResource(R.mipmap.ic_back_white);
            } else {
                binding.ivBackPressed.setImageResource(R.mipmap.base_ic_back);
            }
        } else {
            binding.layoutToolbar.setVisibility(View.VISIBLE);
            binding.layoutToolbarTransparent.setVisibility(View.GONE);
            binding.layoutToolbar.setBackgroundColor(toolbarTextColor);
            if (toolbarDarkMode) {
                binding.tvTitle.setTextColor(Color.parseColor("#ffffff"));
                binding.ivBackPressedBlack.setImageResource(R.mipmap.ic_back_white);
            } else {
                binding.tvTitle.setTextColor(Color.parseColor("#475460"));
                binding.ivBackPressedBlack.setImageResource(R.mipmap.base_ic_back);
            }

            // Runs after the dark/light icon choice, so a custom icon always wins.
            if (backBtnImgId != 0) {
                binding.ivBackPressedBlack.setImageResource(backBtnImgId);
            }

        }
        // Overrides the dark status-bar font set in initImmersionBar.
        if (toolbarDarkMode) {
            ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).init();
        }
        initWebView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Attaches the shared web view, configures it and installs the bridge and client callbacks. It
     * loads nothing itself.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView = BaseApp.getInstance().resetGlobalWebView();
        // recreate is true when the host of url differs from the host of the newest history entry.
        // It is only logged.
        boolean recreate = false;
        try {
            String homeUrl = getCurrentUrl();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(homeUrl)) {
                Uri currentUri = Uri.parse(url);
                Uri homeUri = Uri.parse(homeUrl);
                recreate = !TextUtils.equals(currentUri.getHost(), homeUri.getHost());
            }
        } catch (Exception e) {
            Logger.logWarnTagged("droid-baseWebView", "uri parse error:" + e.getMessage());
        }
        Logger.logDebugTagged("droid-baseWebView", "initWebview needNewWebView=" + recreate);
        // A View can have only one parent, and addView would throw if the shared view were still
        // attached elsewhere.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // -1, -1 means MATCH_PARENT for both width and height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        binding.webContainer.addView(webView, layoutParams);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.getSettings().setAllowFileAccess(true);
        // With LOAD_NO_CACHE set, WebResourceCache in shouldInterceptRequest is the only local
        // source of resources here.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Remote debugging is on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (createWebHelper() != null) {
            // Listeners are attached before the bridge is handed to webView.
            jsHelper = createWebHelper();//设置web辅助类
            jsHelper.setPageListener(pageListener);
            jsHelper.setProgressListener(new LocalProgressListener());
            jsHelper.setDeleteListener(() -> {
                onDeleteConfirmed();
            });
            if (isFixed) {
                // The DataListener drives only the transparent toolbar, so it is attached in fixed
                // mode only.
                jsHelper.setDataListener(chromeListener);
            }
            webView.a(jsHelper, null);
        }
        // Pins text scaling at 100 percent.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load instead of proceeding past the certificate error.
                handler.cancel(); //证书校验失败时不继续加载
            }

            //当点击链接时,强制在当前webview内加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the URL is loaded explicitly and true is returned. From O
                // onward, returning false lets the WebView load it itself, so links open in this
                // view in both cases.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                Logger.logWarnTagged("droid-baseWebView", "onPageStarted:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The elapsed time is converted to seconds; for example, a load started at 1000 ms
                // and finished at 3500 ms reports 2.5.
                long cost = System.currentTimeMillis() - pageStartTime;
                if (cost > 0) {
                    reportPageLoad(url, cost * 1f / 1000);
                }
                webView.a("stopAudio", new Object[0]);
                Logger.logWarnTagged("droid-baseWebView", "onPageFinished:" + url + " isNewPage:" + isNewPage);
                webView.a();
                // History is cleared once after a new page, so Back cannot return to entries from
                // before that load; links followed later still build history for goBack.
                if (isNewPage) {
                    //只在切换到新页面时清除历史
                    isNewPage = false;
                    clearWebViewHistory();
                }
                //打开历史堆栈看一下
                WebBackForwardList list = webView.copyBackForwardList();
                if (list != null) {
                    Logger.logWarnTagged("droid-baseWebView", "history webSize:" + list.getSize());
                    for (int i = 0; i < list.getSize(); i++) {
                        String historyUrl = list.getItemAtIndex(i).getUrl();
                        Logger.logWarnTagged("droid-baseWebView", i + ":" + historyUrl);
                    }
                }

                // Set after finishing, so Back and the progress delay see the last finished page.
                currentUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.logWarnTagged("droid-baseWebView", "onReceivedError(old version): errorCode:" + errorCode + " desc:" + description);

                //API 23及以上由新版回调处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 the WebResourceRequest overload also fires, so returning here
                    // keeps the error page from loading twice.
                    return;
                }
                loadErrorPage();
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.logWarnTagged("droid-baseWebView", "onReceivedError(new version): errorCode:" + error.getErrorCode() + " desc:" + error.getDescription());
                // Only main-frame failures replace the page; failed sub-resources are ignored.
                if (request.isForMainFrame()) {
                    loadErrorPage();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String requestUrl) {
                // A replacement response from WebResourceCache, when present, is used instead of
                // the network.
                WebResourceResponse webResourceResponse = WebResourceCache.getInstance().getReplacedWebResourceResponse(requestUrl);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
                return super.shouldInterceptRequest(view, requestUrl);
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (updateTitle) {
                    // Titles containing "http" or one of the other filtered substrings are
                    // skipped, so tvTitle keeps its previous text.
                    if (view.getTitle() != null && !view.getTitle().contains("duyaya.com") && !view.getTitle().contains("http") && !view.getTitle().contains("weixin")) {
                        binding.tvTitle.setText(view.getTitle());
                    }
                }
                // The bar is set GONE after each fade-out, so the next progress event shows it
                // again.
                if (View.GONE == binding.webProgress.getVisibility()) {
                    binding.webProgress.setVisibility(View.VISIBLE);
                }
                // Values of 85 and above count as loaded. For example, 60 only advances the bar,
                // while 90 triggers onPageEnd.
                if (newProgress < 85) {
                    binding.webProgress.setNormalProgress(newProgress);
                } else {
                    if (updateTitle) {
                        if (view.getTitle() != null && !view.getTitle().contains("duyaya.com") && !view.getTitle().contains("http") && !view.getTitle().contains("weixin")) {
                            binding.tvTitle.setText(view.getTitle());
                        }
                    }
                    // On pages under baseH5Url, onPageEnd runs 5 seconds later. Each callback at
                    // 85 or above starts its own timer, and the timer is disposed with
                    // getScopeProvider's scope.
                    if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains(BaseApiClient.baseH5Url)) {
                        //H5页面延时5秒后再通知页面加载结束
                        Flowable.timer(5L, TimeUnit.SECONDS)
                                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                                .observeOn(RxSchedulers.INSTANCE.getUi())
                                .as(com.uber.autodispose.AutoDispose.autoDisposable(getScopeProvider()))
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        onPageEnd();
                                    }
                                });
                    } else {
                        onPageEnd();
                    }
                }

            }

        });
    }

    private WebJsBridge.PageListener pageListener = new WebJsBridge.PageListener() {
        @Override
        public void onRefresh() {
            // Marking the page as new makes the refreshed page clear history again.
            isNewPage = true;
            loadUrl(url);
            webView.capturePicture();
        }

        @Override
        public void onPageLoadEnd() {
            //js结束调这个
            onPageEnd();
        }
    };

    /**
     * Hook called from onPageFinished with the load time in seconds; it does nothing here.
     */
    protected void reportPageLoad(String url, float seconds) {

    }
    public void showTips() {

    }

    private void onDeleteConfirmed() {
        webView.a("confirmDeleted", new Object[0]);
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    protected void onPageEnd() {
        Logger.logWarnTagged("droid-baseWebView", "onPageEnd");
        if (activity == null) {
            return;
        }
        Flowable.just("")
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe((Consumer<String>) s -> hideLoadingBar(s), e -> ignoreError(e));
    }

    private static void ignoreError(Throwable t) throws Exception {

    }

    private void hideLoadingBar(String s) throws Exception {
        // finishProgress is called with 0, and when it completes it calls hideProgressIfShown.
        binding.webProgress.finishProgress(0L, () -> hideProgressIfShown());
    }

    private void hideProgressIfShown() {
        // A bar that is already hidden is not animated again.
        if (binding.webProgress.getVisibility() == View.VISIBLE) {
            fadeOutProgress();
        }
    }

    /**
     * Resets the load timer, url and currentUrl. If the newest history entry already equals url,
     * the page is reloaded; otherwise it is loaded. For example, onRefresh on the same page ends
     * in reload().
     */
    protected void loadUrl(String url) {
        pageStartTime = System.currentTimeMillis();
        this.url = url;
        currentUrl = url;
        Logger.logWarnTagged("droid-baseWebView", "loadUrl:" + url);
        String current = getCurrentUrl();
        Logger.logWarnTagged("droid-baseWebView", "current webview url:" + current);
        if (!TextUtils.equals(current, url)) {
            Logger.logWarnTagged("droid-baseWebView", "load");
            webView.loadUrl(url);
        } else {
            Logger.logWarnTagged("droid-baseWebView", "reload");
            webView.reload();
        }
    }

    protected WebJsBridge createWebHelper() {
        return new WebJsBridge(activity);
    }

    /**
     * Loads a bundled asset page. Because currentUrl then starts with "file", the next Back leaves
     * the screen directly.
     */
    private void loadErrorPage() {
        webView.loadUrl("file:///android_asset/web/netError.html");
        currentUrl = "file:///android_asset/web/netError.html";
    }

    private WebJsBridge.DataListener chromeListener = new WebJsBridge.DataListener() {
        @Override
        public void onAlbumNameLoaded(String name) {
            if (!TextUtils.isEmpty(name)) {
                binding.tvTitleTransparent.setText(name);
            }
        }

        @Override
        public void onScrollDistance(int distance) {
            // The threshold is 80: a distance of 81 makes the bar opaque white with the title
            // shown, while 80 or less makes it transparent again.
            if (distance > 80) {
                binding.tvTitleTransparent.setVisibility(View.VISIBLE);
                binding.layoutToolbarTransparent.setBackgroundColor(Color.WHITE);
                binding.ivBackPressed.setImageResource(R.mipmap.base_ic_back);
            } else {
                binding.tvTitleTransparent.setVisibility(View.INVISIBLE);
                // 0x00000000 has zero alpha, which makes the bar fully transparent.
                binding.layoutToolbarTransparent.setBackgroundColor(0x00000000);
                if (toolbarDarkMode) {
                    binding.ivBackPressed.setImageResource(R.mipmap.ic_back_white);
                } else {
                    binding.ivBackPressed.setImageResource(R.mipmap.base_ic_back);
                }
            }

        }
    };

    /**
     * Fades the bar out over 1 second and sets it GONE when the animation ends. It returns early
     * when activity is null.
     */
    private void fadeOutProgress() {
        if (activity == null) {
            return;
        }
        AnimationSet animationSet = createFadeAnimation(activity);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.webProgress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.webProgress.startAnimation(animationSet);
    }

    private AnimationSet createFadeAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        //时间1s
        fadeOut.setDuration(1000);
        animationSet.addAnimation(fadeOut);
        return animationSet;
    }

    /**
     * Returns the URL of the last history entry (index size - 1), which is the current page only
     * when nothing lies forward of it. It returns null when there is no webView or the history is
     * empty.
     */
    private String getCurrentUrl() {
        if (webView == null) {
            return null;
        }
        WebBackForwardList list = webView.copyBackForwardList();
        if (list != null && list.getSize() > 0) {
            WebHistoryItem item = list.getItemAtIndex(list.getSize() - 1);
            if (item != null) {
                return item.getUrl();
            }
        }
        return null;
    }

    private void clearWebViewHistory() {
        Logger.logWarnTagged("droid-baseWebView", "clearWebViewHistory");
        if (webView != null) {
            webView.clearHistory();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen from a file page such as the error page, or when there is no back
        // history. Otherwise it steps back within the history built since the last clear.
        if ((currentUrl != null && currentUrl.startsWith("file")) || !webView.canGoBack()) {
            clearWebViewHistory();
            super.onBackPressed();
        } else {
            webView.goBack();
        }
    }

    /**
     * Posts each update to progressHandler, so the bridge's calls become view updates on that
     * handler's thread.
     */
    private class LocalProgressListener implements WebJsBridge.ProgressListener {

        @Override
        public void onTaskProgress(boolean inProgress, int progress) {
            Message message = new Message();
            // 1 is the only message code that progressHandler handles.
            message.what = 1;
            message.arg1 = progress;
            message.obj = inProgress;
            progressHandler.sendMessage(message);
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which
     * for an Activity is the main thread.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // inProgress true shows both bars at the same progress value. false hides both
                // bars and ignores arg1.
                if ((Boolean) msg.obj) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar2.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(msg.arg1);
                    binding.progressBar2.setProgress(msg.arg1);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.progressBar2.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // When the container is empty, initWebView below replaces this with resetGlobalWebView's
        // result.
        webView = BaseApp.getInstance().getGlobalWebView();
        //延迟创建
        if (binding.webContainer.getChildCount() == 0) {
            // An empty container means the shared view was not attached here. It is rebuilt and
            // url is loaded as a new page.
            isNewPage = true;
            initWebView();
            loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shared view so another screen can attach it; the view is not destroyed
        // here.
        if (binding.webContainer.getChildCount() > 0) {
            Logger.logWarnTagged("droid-baseWebView", "web view exists, remove it");
            binding.webContainer.removeAllViews();
            Logger.logWarnTagged("droid-baseWebView", "now webview container has child:" + binding.webContainer.getChildCount());
        }
    }

}
