/*
 * Binds the phone-login screen's views to a LoginViewModel and a LoginActivity, and keeps four
 * LiveData values and the widgets in step in both directions. Setters and LiveData observers OR
 * bits into a shared dirty mask under the object lock. executeBindings takes and clears that mask,
 * then updates only the views whose bits are set. Inverse listeners write text edits, and changes
 * to the clickable state of the login button and title text, back into the view model. Clicks go
 * through numbered ViewClickListener instances into onClick, which calls the activity or view
 * model when one is present.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.login.LoginSteps;
import ai.zile.app.login.R;
import ai.zile.app.login.listener.ViewClickListener;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.LoginViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Implements ClickHandler so that every numbered click listener created in the constructor reports
 * back into onClick.
 */
public class LoginActivityLoginBindingImpl extends LoginActivityLoginBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Copies the login button's clickable state into viewModel.canLogin, and drops the change when
     * the view model or that LiveData is null. It is attached to loginButton only on a full rebind
     * (bit 0x40).
     */
    private InverseBindingListener agreeCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingAdapters.getViewClickable(loginButton)
            //         is viewModel.loginEnabled.setValue(boolean)
            boolean loginButtonViewClickable = BindingAdapters.getViewClickable(loginButton);
            LoginViewModel viewModel = LoginActivityLoginBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                // viewModel.loginEnabled
                MutableLiveData<Boolean> viewModelLoginEnabled = viewModel.canLogin;
                if ((viewModelLoginEnabled) != null) {
                    viewModelLoginEnabled.setValue(loginButtonViewClickable);
                }
            }
        }
    };
    /**
     * Copies titleText's clickable state into viewModel.canSendCaptcha, with the same null
     * handling as agreeCheckListener.
     */
    private InverseBindingListener rememberCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingAdapters.getViewClickable(titleText)
            //         is viewModel.captchaEnabled.setValue(boolean)
            boolean titleTextViewClickable = BindingAdapters.getViewClickable(titleText);
            LoginViewModel viewModel = LoginActivityLoginBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                // viewModel.captchaEnabled
                MutableLiveData<Boolean> viewModelCaptchaEnabled = viewModel.canSendCaptcha;
                if ((viewModelCaptchaEnabled) != null) {
                    viewModelCaptchaEnabled.setValue(titleTextViewClickable);
                }
            }
        }
    };
    /**
     * Runs after each edit of phoneInput and copies the text into viewModel.phone. That change
     * comes back through observer slot 2 as bit 0x4 and rebinds phoneInput with the same text, and
     * TextViewBindingAdapter.setText skips unchanged text, so the loop stops there.
     */
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(phoneInput)
            //         is viewModel.phone.setValue(String)
            String phoneInputTextString = TextViewBindingAdapter.getTextString(phoneInput);
            LoginViewModel viewModel = LoginActivityLoginBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                // viewModel.phone
                MutableLiveData<String> viewModelPhone = viewModel.phone;
                if ((viewModelPhone) != null) {
                    viewModelPhone.setValue(phoneInputTextString);
                }
            }
        }
    };
    /**
     * Copies codeInput's text into viewModel.captcha after each edit. The change returns through
     * slot 1 as bit 0x2, which rewrites codeInput only if the text differs.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(codeInput)
            //         is viewModel.code.setValue(String)
            String codeInputTextString = TextViewBindingAdapter.getTextString(codeInput);
            LoginViewModel viewModel = LoginActivityLoginBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                // viewModel.code
                MutableLiveData<String> viewModelCode = viewModel.captcha;
                if ((viewModelCode) != null) {
                    viewModelCode.setValue(codeInputTextString);
                }
            }
        }
    };
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // callback functions
    @Nullable
    private final ViewClickConsumer agreeClickCallback;
    @Nullable
    private final ViewClickConsumer viewModelClickCallback;
    @Nullable
    private final ViewClickConsumer rememberClickCallback;
    @Nullable
    private final ViewClickConsumer backClickCallback;
    /**
     * Pending-change bits, one per source in the flag mapping at the end of the class; every later
     * read and write is done under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.relativeBack, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tv_area, 9);
    }

    private LoginActivityLoginBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 sizes the LiveData observer slots 0 to 3 that executeBindings registers.
        super(bindingComponent, root, 4, (android.widget.Button) bindings[6], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[3], (android.widget.FrameLayout) bindings[7], (android.widget.TextView) bindings[9], (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[8], (android.widget.EditText) bindings[2]
        );
        // Clears the layout tags through which mapBindings located these views.
        this.loginButton.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        setRootTag(root);
        // listeners
        agreeClickCallback = new ViewClickListener(this, 4);
        viewModelClickCallback = new ViewClickListener(this, 2);
        rememberClickCallback = new ViewClickListener(this, 3);
        backClickCallback = new ViewClickListener(this, 1);
        // Sets only bit 0x40, so the first pass installs listeners; because every mask includes
        // 0x40, that pass also reads every LiveData.
        invalidateAll();
    }

    public LoginActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 6 are found by layout tag and 7 to 9 by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; nothing is lost, because every
            // update branch in executeBindings also fires on 0x40.
            mDirtyFlags = 0x40L;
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
        // Variable ids are LoginSteps constants: STEP_END takes the activity and STEP_MIDDLE the
        // view model. A value of the wrong type throws ClassCastException, and an unknown id
        // returns false with nothing changed.
        if (LoginSteps.STEP_END == variableId) {
            setActivity((LoginActivity) variable);
        } else if (LoginSteps.STEP_MIDDLE == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable LoginActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x10 is in none of executeBindings' masks, so a new activity updates no view;
            // onClick reads this.activity when a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(LoginSteps.STEP_END);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every data mask (0x61, 0x62, 0x64, 0x68), so replacing the view model
            // re-registers all four LiveData slots and refreshes every bound view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(LoginSteps.STEP_MIDDLE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateLiveDataRegistration in executeBindings: 0 is
        // canSendCaptcha, 1 captcha, 2 phone and 3 canLogin. A true result lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onAgreeFieldChange((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onPhoneFieldChange((MutableLiveData<String>) object, fieldId);
            case 2:
                return onPasswordFieldChange((MutableLiveData<String>) object, fieldId);
            case 3:
                return onRememberFieldChange((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onAgreeFieldChange(MutableLiveData<Boolean> viewModelCaptchaEnabled, int fieldId) {
        // Only changes reported with field id LoginSteps.STEP_START set a bit; other ids return
        // false. Bit 0x1 later refreshes titleText's clickable state.
        if (fieldId == LoginSteps.STEP_START) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneFieldChange(MutableLiveData<String> viewModelCode, int fieldId) {
        // Bit 0x2 later rewrites codeInput from the captcha LiveData.
        if (fieldId == LoginSteps.STEP_START) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordFieldChange(MutableLiveData<String> viewModelPhone, int fieldId) {
        // Bit 0x4 later rewrites phoneInput from the phone LiveData.
        if (fieldId == LoginSteps.STEP_START) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onRememberFieldChange(MutableLiveData<Boolean> viewModelLoginEnabled, int fieldId) {
        // Bit 0x8 later refreshes loginButton's clickable state from canLogin.
        if (fieldId == LoginSteps.STEP_START) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the mask under the lock means a bit set while this pass runs
            // stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Activity
        LoginActivity activity = this.activity;
        // ViewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel.code.getValue()
        String viewModelCodeGet = null;
        // viewModel.captchaEnabled.getValue()
        boolean viewModelCaptchaEnabledGet = false;
        // viewModel.phone.getValue()
        String viewModelPhoneGet = null;
        // viewModel.loginEnabled.getValue()
        boolean viewModelLoginEnabledGet = false;

        // 0x6f is every bit except the activity bit 0x10, which needs no LiveData read.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Each inner mask is one LiveData bit plus 0x20 and 0x40. After setViewModel alone
            // (0x20), 0x20 & 0x61 is non-zero, so slot 0 moves to the new canSendCaptcha. After a
            // canSendCaptcha change alone (0x1), only this branch and the titleText update run.
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<Boolean> viewModelCaptchaEnabled = null;
                if (viewModel != null) {
                    // read viewModel.captchaEnabled
                    viewModelCaptchaEnabled = viewModel.canSendCaptcha;
                }
                // Re-pointing slot 0, to null when there is no view model, stops observing the
                // previous LiveData; safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, viewModelCaptchaEnabled);
                // read viewModel.captchaEnabled.getValue()
                viewModelCaptchaEnabledGet = ViewDataBinding.safeUnbox(viewModelCaptchaEnabled != null ? viewModelCaptchaEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<String> viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.captcha;
                }
                updateLiveDataRegistration(1, viewModelCode);

                // With no view model or LiveData the text stays null, and that null is still
                // applied to codeInput below.
                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGet = viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateLiveDataRegistration(2, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGet = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<Boolean> viewModelLoginEnabled = null;
                if (viewModel != null) {
                    // read viewModel.loginEnabled
                    viewModelLoginEnabled = viewModel.canLogin;
                }
                updateLiveDataRegistration(3, viewModelLoginEnabled);
                // read viewModel.loginEnabled.getValue()
                viewModelLoginEnabledGet = ViewDataBinding.safeUnbox(viewModelLoginEnabled != null ? viewModelLoginEnabled.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setViewClickable(this.loginButton, viewModelLoginEnabledGet);
        }
        // Listeners are attached only on a full rebind; they read this.viewModel and this.activity
        // when they fire, so they stay valid after either is replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setViewClickableListener(this.loginButton, this.agreeCheckListener);
            BindingAdapters.bindViewOnClick(this.loginButton, this.agreeClickCallback);
            BindingAdapters.setViewClickableListener(this.titleText, this.rememberCheckListener);
            BindingAdapters.bindViewOnClick(this.titleText, this.rememberClickCallback);
            BindingAdapters.bindViewOnClick(this.backImage, this.viewModelClickCallback);
            BindingAdapters.bindViewOnClick(this.rootLayout, this.backClickCallback);
            // With only the inverse listener given, the installed TextWatcher passes each edit to
            // phoneTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setViewClickable(this.titleText, viewModelCaptchaEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // TextViewBindingAdapter.setText returns early for unchanged text, so a value that
            // just came from the watcher does not reset the field.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {

        switch (sourceId) {
            case 4: {
                // activity.login()
                ai.zile.app.login.login.LoginActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.login();
                }
                break;
            }
            // Comes from backImage and acts on the view model rather than the activity.
            case 2: {
                // viewModel.clearPhone()
                ai.zile.app.login.login.LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearPhone();
                }
                break;
            }
            case 3: {
                // activity.sendCaptcha()
                ai.zile.app.login.login.LoginActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.sendCaptcha();
                }
                break;
            }
            case 1: {
                // activity.openAreaPicker()
                ai.zile.app.login.login.LoginActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openAreaPicker();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.captchaEnabled
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.loginEnabled
        flag 4 (0x10L): activity
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag mapping end*/
}
