/*
 * Declares the abstract binding for the discover web view page. It holds the app bar, a scan
 * ImageView, a FrameLayout, the SwipeRefreshLayout, the HomeDWebView and its WebProgressBarView as
 * final fields. Unlike the home list binding it declares no abstract setFragment, so code holding
 * only this type sets the fragment through setVariable.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.view.WebProgressBarView;
import ai.zile.app.base.web.BaseWebViewFragment;
import ai.zile.app.base.web.bridge.HomeDWebView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 发现页 webview
 */

public abstract class DiscoverFragmentWebviewBinding extends ViewDataBinding {

    /**
     * Typed as BaseWebViewFragment, so any subclass of it can be attached.
     */
    @Bindable
    protected BaseWebViewFragment fragment;

    @NonNull
    public final LinearLayout appBar;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final HomeDWebView webView;
    @NonNull
    public final WebProgressBarView progressBar;

    /**
     * The parameter order does not follow slot order in the subclass, so each view must go to its
     * named parameter.
     */
    protected DiscoverFragmentWebviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout appBar
            , FrameLayout frameLayout
            , ImageView scanImage
            , SwipeRefreshLayout refreshLayout
            , HomeDWebView webView
            , WebProgressBarView progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.frameLayout = frameLayout;
        this.scanImage = scanImage;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
        this.progressBar = progressBar;
    }


}
