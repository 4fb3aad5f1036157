package ai.zile.app.base.ui;

import ai.zile.app.base.utils.GenericUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the fragments with a view model: creates the view model named by the first type
 * argument, inflates getLayoutId() through data binding, then runs initView and loadData once the
 * view exists. A loading indicator lies over the content between showLoading and showContentView.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends AutoDisposeFragment {

    protected VM viewModel;
    protected DB binding;
    protected DB bindingView;
    protected FragmentActivity activity;
    protected Context mContext;
    protected Context context;
    /** Holds the layout and the loading indicator (centred; a fragment may move it). */
    protected RelativeLayout container;
    protected ProgressBar loadingView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void loadData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
        activity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        Class<VM> viewModelClass = GenericUtils.getViewModelClass(this);
        if (viewModelClass != null) {
            viewModel = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                    .get(viewModelClass);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        bindingView = binding;
        this.container = new RelativeLayout(inflater.getContext());
        this.container.addView(binding.getRoot());
        loadingView = BaseActivity.addLoadingView(this.container);
        ((RelativeLayout.LayoutParams) loadingView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        return this.container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData();
    }

    /**
     * A scope that ends when the fragment's view is destroyed.
     */
    protected AndroidLifecycleScopeProvider getScopeProvider2() {
        return AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY);
    }

    protected void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void showContentView() {
        loadingView.setVisibility(View.GONE);
    }
}
