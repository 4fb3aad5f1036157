package ai.zile.app.base.ui;

import ai.zile.app.base.utils.ActivityStack;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Base of the screens without a view model: sets the layout of getLayoutId() through data binding
 * (none when it is 0), keeps the activity on the ActivityStack while it lives, then runs initView.
 */
public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends AutoDisposeActivity {

    protected DB binding;
    protected DB bindingView;
    protected Activity activity;
    protected RxPermissions rxPermissions;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Runs before the layout is set.
     */
    protected void initBeforeView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        activity = this;
        ActivityStack.getInstance().addActivity(this);
        rxPermissions = new RxPermissions(this);
        initBeforeView();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            binding = DataBindingUtil.setContentView(this, layoutId);
            bindingView = binding;
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
