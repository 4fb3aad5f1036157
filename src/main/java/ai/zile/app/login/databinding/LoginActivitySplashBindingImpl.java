/*
 * Wires five clickable views of the splash screen to methods of a SplashActivity. Construction
 * fills ten binding slots, clears the layout tags, creates five numbered ViewClickListener objects
 * and requests a full rebind. executeBindings attaches the listeners on that pass, and onClick
 * turns each number into a call on whatever activity is stored when the click arrives. Nothing is
 * observed, and the activity variable (bit 0x1) changes no view.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.login.LoginSteps;
import ai.zile.app.login.R;
import ai.zile.app.login.listener.ViewClickListener;
import ai.zile.app.login.login.SplashActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginActivitySplashBindingImpl extends LoginActivitySplashBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout wechatLayout;
    @NonNull
    private final LinearLayout phoneLayout;
    @NonNull
    private final TextView tipsText;
    // callback functions
    @Nullable
    private final ViewClickConsumer phoneLoginCallback;
    @Nullable
    private final ViewClickConsumer wechatLoginCallback;
    @Nullable
    private final ViewClickConsumer tipsCallback;
    @Nullable
    private final ViewClickConsumer contractCallback;
    @Nullable
    private final ViewClickConsumer registerCallback;
    private long mDirtyFlags = -1L;

    static {
        // Slots 6 to 9 come from these view ids and slots 0 to 5 from layout tags; slots 1, 2 and
        // 5 are kept here as private fields.
        sViewsWithIds.put(R.id.btn_phone_login, 6);
        sViewsWithIds.put(R.id.btn_wechat_login, 7);
        sViewsWithIds.put(R.id.tv_tips_custom, 8);
        sViewsWithIds.put(R.id.checkboxContract, 9);
    }

    public LoginActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LoginActivitySplashBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observer slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.CheckBox) bindings[9], (android.widget.LinearLayout) bindings[0], (android.widget.FrameLayout) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8]
        );
        this.phoneLoginButton.setTag(null);
        this.contractText.setTag(null);
        this.wechatLayout = (android.widget.LinearLayout) bindings[1];
        this.wechatLayout.setTag(null);
        this.phoneLayout = (android.widget.LinearLayout) bindings[2];
        this.phoneLayout.setTag(null);
        this.tipsText = (android.widget.TextView) bindings[5];
        this.tipsText.setTag(null);
        this.registerText.setTag(null);
        setRootTag(root);
        // listeners
        phoneLoginCallback = new ViewClickListener(this, 2);
        wechatLoginCallback = new ViewClickListener(this, 1);
        tipsCallback = new ViewClickListener(this, 5);
        contractCallback = new ViewClickListener(this, 4);
        registerCallback = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings tests, so this call is what installs the
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // STEP_END is the only variable id accepted; any other id returns false, and a value that
        // is not a SplashActivity throws ClassCastException.
        if (LoginSteps.STEP_END == variableId) {
            setSplash((SplashActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSplash(@Nullable SplashActivity Splash) {
        this.splash = Splash;
        synchronized (this) {
            // Sets bit 0x1, which executeBindings never tests; storing the field is enough,
            // because onClick reads it when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LoginSteps.STEP_END);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps a bit set during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // Splash
        SplashActivity splash = this.splash;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.contractText, this.contractCallback);
            BindingAdapters.bindViewOnClick(this.wechatLayout, this.wechatLoginCallback);
            BindingAdapters.bindViewOnClick(this.phoneLayout, this.phoneLoginCallback);
            BindingAdapters.bindViewOnClick(this.tipsText, this.tipsCallback);
            BindingAdapters.bindViewOnClick(this.registerText, this.registerCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // Each case reads this.splash again and skips the call when it is null; a sourceId outside
        // 1 to 5 is ignored.
        switch (sourceId) {
            case 2: {
                    // splash.onWechatClick()
                    ai.zile.app.login.login.SplashActivity splash = this.splash;
                    // splash != null
                    boolean splashJavaLangObjectNull1 = false;

                    splashJavaLangObjectNull1 = (splash) != (null);
                    if (splashJavaLangObjectNull1) {
                        splash.onWechatClick();
                    }
                    break;
                }
            case 1: {
                    // splash.onLoginClick()
                    ai.zile.app.login.login.SplashActivity splash = this.splash;
                    // splash != null
                    boolean splashJavaLangObjectNull1 = false;

                    splashJavaLangObjectNull1 = (splash) != (null);
                    if (splashJavaLangObjectNull1) {
                        splash.onLoginClick();
                    }
                    break;
                }
            case 5: {
                    // splash.showContractDialog()
                    ai.zile.app.login.login.SplashActivity splash = this.splash;
                    // splash != null
                    boolean splashJavaLangObjectNull1 = false;

                    splashJavaLangObjectNull1 = (splash) != (null);
                    if (splashJavaLangObjectNull1) {
                        splash.showContractDialog();
                    }
                    break;
                }
            case 3: {
                    // splash.goToMain()
                    ai.zile.app.login.login.SplashActivity splash = this.splash;
                    // splash != null
                    boolean splashJavaLangObjectNull2 = false;

                    splashJavaLangObjectNull2 = (splash) != (null);
                    if (splashJavaLangObjectNull2) {
                        splash.goToMain();
                    }
                    break;
                }
            case 4: {
                    // splash.toggleAgreement()
                    ai.zile.app.login.login.SplashActivity splash = this.splash;
                    // splash != null
                    boolean splashJavaLangObjectNull2 = false;

                    splashJavaLangObjectNull2 = (splash) != (null);
                    if (splashJavaLangObjectNull2) {
                        splash.toggleAgreement();
                    }
                    break;
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): splash
        flag 1 (0x2L): null
        flag mapping end*/
}
