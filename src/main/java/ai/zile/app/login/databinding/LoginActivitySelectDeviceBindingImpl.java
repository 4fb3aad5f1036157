/*
 * Connects the device-selection screen's back area and add-device area to a SelectDeviceActivity.
 * The constructor maps six slots, clears their tags, creates two numbered click listeners and
 * requests a full rebind. executeBindings attaches the listeners when bit 0x2 is set, and onClick
 * forwards each click to the activity stored at that moment. No LiveData is registered, so no
 * field change is ever observed.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.login.LoginSteps;
import ai.zile.app.login.R;
import ai.zile.app.login.device.select.SelectDeviceActivity;
import ai.zile.app.login.listener.ViewClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginActivitySelectDeviceBindingImpl extends LoginActivitySelectDeviceBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout addDeviceLayout;
    // callback functions
    @Nullable
    private final ViewClickConsumer addDeviceCallback;
    @Nullable
    private final ViewClickConsumer backCallback;
    private long mDirtyFlags = -1L;

    static {
        // Slots 3 to 5 are filled by view id, and slots 0 to 2 by layout tag.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.convenientBanner, 4);
        sViewsWithIds.put(R.id.tvAddDevice, 5);
    }

    public LoginActivitySelectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginActivitySelectDeviceBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observer slots, which matches onFieldChange always returning false; slot 1 is
        // backLayout and slot 2 is addDeviceLayout.
        super(bindingComponent, root, 0, (com.bigkoo.convenientbanner.ConvenientBanner) bindings[4], (android.widget.FrameLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addDeviceLayout = (android.widget.LinearLayout) bindings[2];
        this.addDeviceLayout.setTag(null);
        this.backLayout.setTag(null);
        setRootTag(root);
        // listeners
        addDeviceCallback = new ViewClickListener(this, 2);
        backCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and that bit alone attaches the listeners.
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
        if (LoginSteps.STEP_END == variableId) {
            // A value that is not a SelectDeviceActivity throws ClassCastException; any id other
            // than STEP_END returns false.
            setSelectDevice((SelectDeviceActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectDevice(@Nullable SelectDeviceActivity SelectDevice) {
        this.selectDevice = SelectDevice;
        synchronized (this) {
            // executeBindings never tests bit 0x1, so replacing the activity updates no view; the
            // click listeners pick up this.selectDevice when they fire.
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
            // Reading and clearing under the lock keeps a bit set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // SelectDevice
        SelectDeviceActivity selectDevice = this.selectDevice;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.addDeviceLayout, this.addDeviceCallback);
            BindingAdapters.bindViewOnClick(this.backLayout, this.backCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {

        // Each case reads this.selectDevice again, and a click with no activity set does nothing;
        // an unknown sourceId is ignored.
        switch (sourceId) {
            case 2: {
                // selectDevice.navigateToBindDevice()
                ai.zile.app.login.device.select.SelectDeviceActivity selectDevice = this.selectDevice;
                // selectDevice != null
                boolean selectDeviceJavaLangObjectNull1 = false;

                selectDeviceJavaLangObjectNull1 = (selectDevice) != (null);
                if (selectDeviceJavaLangObjectNull1) {
                    selectDevice.navigateToBindDevice();
                }
                break;
            }
            case 1: {
                // selectDevice.onBackPressed()
                ai.zile.app.login.device.select.SelectDeviceActivity selectDevice = this.selectDevice;
                // selectDevice != null
                boolean selectDeviceJavaLangObjectNull1 = false;

                selectDeviceJavaLangObjectNull1 = (selectDevice) != (null);
                if (selectDeviceJavaLangObjectNull1) {
                    selectDevice.onBackPressed();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): selectDevice
        flag 1 (0x2L): null
        flag mapping end*/
}
