/*
 * Runs creation in a fixed order: route arguments are injected and the activity joins
 * ActivityStack before the view model and the binding are made. The loading indicator is added
 * after the layout so it draws above it. The indicator and the error view, made on first use,
 * share the window's content frame, and showLoading, showContentView and showError switch which
 * one is visible. The activity leaves ActivityStack in onDestroy.
 */
package ai.zile.app.base.ui;

import ai.zile.app.base.utils.ActivityStack;
import ai.zile.app.base.utils.GenericUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Base of the screens with a view model: creates the view model named by the first type argument,
 * sets the layout of getLayoutId() through data binding, then runs initView and loadData. A
 * loading indicator lies over the content between showLoading and showContentView.
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AutoDisposeActivity {

    /**
     * Stays null when GenericUtils finds no view model class, so subclasses should check before
     * use.
     */
    public VM viewModel;
    protected DB bindingView;
    protected Activity activity;
    protected Context mContext;
    protected RxPermissions rxPermissions;
    private ProgressBar loadingView;
    private TextView errorView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void loadData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so fields filled from route extras are set before initView and
        // loadData read them.
        ARouter.getInstance().inject(this);
        activity = this;
        mContext = this;
        ActivityStack.getInstance().addActivity(this);
        rxPermissions = new RxPermissions(this);
        Class<VM> viewModelClass = GenericUtils.getViewModelClass(this);
        if (viewModelClass != null) {
            // The provider is scoped to this activity, so after a configuration change the same
            // view model instance is returned.
            viewModel = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(viewModelClass);
        }
        bindingView = DataBindingUtil.setContentView(this, getLayoutId());
        // Added after setContentView so it is the last child of the content frame and draws over
        // the layout instead of beneath it.
        loadingView = addLoadingView(findViewById(android.R.id.content));
        initView();
        loadData();
    }

    /**
     * Static so other base classes can reuse it. The indicator starts hidden, and its FrameLayout
     * params centre it when the parent is a FrameLayout such as the content frame.
     */
    static ProgressBar addLoadingView(ViewGroup parent) {
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        progressBar.setVisibility(View.GONE);
        parent.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return progressBar;
    }

    protected void showLoading() {
        // Hiding the error first keeps the two overlays from showing at once.
        hideErrorView();
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void showContentView() {
        hideErrorView();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows the message over the content, centred on a plain background, instead of the loading
     * indicator.
     */
    protected void showError(String message) {
        loadingView.setVisibility(View.GONE);
        // Made on the first error and reused afterwards. Added last, it covers the layout and the
        // indicator with its white background.
        if (errorView == null) {
            errorView = new TextView(this);
            errorView.setGravity(Gravity.CENTER);
            errorView.setBackgroundColor(Color.WHITE);
            ((ViewGroup) findViewById(android.R.id.content)).addView(errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        // Does nothing until showError has created the view.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate so the stack drops this activity once it is destroyed.
        ActivityStack.getInstance().removeActivity(this);
    }
}
