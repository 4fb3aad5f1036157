/*
 * Turns an inflated root into the version tips binding. mapBindings fills a three-slot array, and
 * the constructor hands slots 1 and 2 to the base fields. A dirty-flag word tracks pending work:
 * setFragment marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings drains the word under
 * the lock, and no view changes follow from it here.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for device_activity_device_version_tips.
 */
public class DeviceActivityDeviceVersionTipsBindingImpl extends DeviceActivityDeviceVersionTipsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers set the cast positions in the private constructor: R.id.btn_check lands
        // in bindings[2] and becomes btnCheck, so renumbering here means changing the casts too.
        sViewsWithIds.put(R.id.iv_check_version, 1);
        sViewsWithIds.put(R.id.btn_check, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's invalidateAll overwrites it with 0x2; bit
     * 0x1 means the fragment changed, and bit 0x2 means a full pass.
     */
    private long mDirtyFlags = -1L;

    public DeviceActivityDeviceVersionTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: slot 0 for the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceActivityDeviceVersionTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (ai.zile.app.device.BindingIds.fragment == variableId) {
            setFragment((ai.zile.app.device.bind.DeviceVersionTipsFragment) variable);
        } else {
            // Unknown ids change nothing and return false; a matching id with a value of another
            // type throws ClassCastException at the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ai.zile.app.device.bind.DeviceVersionTipsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // ORing keeps a pending full pass from invalidateAll: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.device.BindingIds.fragment);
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
            // Reading and clearing under the setters' lock means a bit set after this point is
            // kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
