/*
 * Connects the allow-use-time layout to an AllowUseTimeActivity. The constructor collects the root
 * and the two views with ids from the inflated tree, creates a click callback with source id 1 and
 * requests a full bind, and that first bind attaches the callback to the add button. A click then
 * reaches perform, which calls navigateToAddTime on whichever activity is set at that moment, or
 * does nothing if none is set. setActivity raises bit 0x1, which executeBindings does not test, so
 * the activity can change without rebinding.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for device_activity_allow_use_time. Clicks are routed through perform() by source id and call the activity.
 */
public class DeviceActivityAllowUseTimeBindingImpl extends DeviceActivityAllowUseTimeBinding implements ai.zile.app.device.generated.callback.ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slots in the array that mapBindings returns: the private constructor
        // reads slot 1 as addButton and slot 2 as recyclerView.
        sViewsWithIds.put(R.id.tv_add_time, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings is true. The constructor's invalidateAll
     * then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DeviceActivityAllowUseTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceActivityAllowUseTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything; 0x1 marks the activity as changed.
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
            setActivity((ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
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
            // Copying and clearing under the lock means a setActivity that races this pass lands
            // in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once, on the full pass; they read the activity when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.addButton, mCallback1);
        }
    }

    @Override
    public final void perform(int sourceId, android.view.View view) {
        ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity activity = this.activity;
        // A click before setActivity, or after it is set to null, is ignored.
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.navigateToAddTime();
                break;
        }
    }
}
