/*
 * Binds the device info screen. The constructor maps eight slots, casts slots 1 to 7 into the base
 * fields and creates one ViewClickCallback with source id 1. The dirty word gets 0x2 from
 * invalidateAll and 0x1 from setActivity. executeBindings drains the word and, on a full pass,
 * attaches the callback to backView. A click then reaches perform, which looks up the current
 * activity and calls onBackPressed.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for device_activity_info. Clicks are routed through perform() by source id and call the activity.
 */
public class DeviceActivityInfoBindingImpl extends DeviceActivityInfoBinding implements ai.zile.app.device.generated.callback.ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        // Each slot index is the array position the constructor casts. R.id.tv_device_id goes to
        // slot 2, so bindings[2] becomes tvDeviceId; changing a number here without the cast list
        // puts views into the wrong fields.
        sViewsWithIds.put(R.id.tv_device_id, 2);
        sViewsWithIds.put(R.id.tv_firmware_version, 3);
        sViewsWithIds.put(R.id.tv_device_app_version, 4);
        sViewsWithIds.put(R.id.tv_app_version, 5);
        sViewsWithIds.put(R.id.tv_wifi, 6);
        sViewsWithIds.put(R.id.tv_battery, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;
    private long mDirtyFlags = -1L;

    public DeviceActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus seven id'd views. It must exceed the highest slot
        // number, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeviceActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 1);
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
        if (ai.zile.app.device.BindingIds.activity == variableId) {
            setActivity((ai.zile.app.device.info.DeviceInfoActivity) variable);
        } else {
            // Unmatched ids return false and change nothing; the right id with a value of another
            // type throws ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.device.info.DeviceInfoActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // OR keeps a pending full pass: 0x2 | 0x1 = 0x3, and 0x3 & 0x2 is non-zero, so the
            // next pass still attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.device.BindingIds.activity);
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
            // Swapped under the lock the setters use, so a bit set during the pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once, on the full pass; they read the activity when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.backView, mCallback1);
        }
    }

    @Override
    public final void perform(int sourceId, android.view.View view) {
        ai.zile.app.device.info.DeviceInfoActivity activity = this.activity;
        // With no activity yet, or a null one, the click is dropped.
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.onBackPressed();
                break;
        }
    }
}
