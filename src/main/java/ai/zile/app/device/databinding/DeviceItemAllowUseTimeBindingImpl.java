/*
 * Binds one allowed-use-time list item. The caller supplies a duration string under the item id
 * and an ItemClickListener under the presenter id. The constructor finds three views and registers
 * one click callback, which the first pass attaches to the row's root layout. A click on the row
 * hands the row view and the currently stored duration string to the listener. Each setter marks a
 * dirty bit under this object's lock and schedules a rebind, and executeBindings clears the bits.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceItemAllowUseTimeBindingImpl extends DeviceItemAllowUseTimeBinding implements ai.zile.app.device.generated.callback.ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Text view at slot 1 and icon at slot 2, with the root at 0. No views are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_use_time_duration, 1);
        sViewsWithIds.put(R.id.iv_use_time_duration, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer itemClickBinding;
    /**
     * Bits: 0x1 duration, 0x2 click listener, 0x4 full pass.
     */
    private long mDirtyFlags = -1L;

    public DeviceItemAllowUseTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceItemAllowUseTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickBinding = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // The item and presenter ids map to the timeDuration and clickListener fields; any other
        // id returns false.
        if (ai.zile.app.device.BindingIds.item == variableId) {
            setTimeDuration((String) variable);
        } else if (ai.zile.app.device.BindingIds.presenter == variableId) {
            setClickListener((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTimeDuration(@Nullable String TimeDuration) {
        this.timeDuration = TimeDuration;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under the timeDuration id, not the item id that setVariable
        // accepts.
        notifyPropertyChanged(ai.zile.app.device.BindingIds.timeDuration);
        super.requestRebind();
    }

    public void setClickListener(@Nullable ai.zile.app.base.adapter.ItemClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ai.zile.app.device.BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapping under the lock keeps a setter call made during this pass for the next one.
            mDirtyFlags = 0;
        }
        String timeDuration = this.timeDuration;
        ai.zile.app.base.adapter.ItemClickListener clickListener = this.clickListener;
        // Only the full-pass bit attaches the row listener. Bits 0x1 and 0x2 change no view,
        // because the click reads both fields when it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.bindViewOnClick(this.rootLayout, itemClickBinding);
        }
    }

    @Override
    public final void perform(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // clickListener
        ai.zile.app.base.adapter.ItemClickListener clickListener = this.clickListener;
        // timeDuration
        String timeDuration = this.timeDuration;
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // Example: with a duration string and a listener set, a row click calls
        // onItemClick(rowView, thatString). With no listener the click is ignored, and a null
        // duration is passed on as is.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onItemClick(view, timeDuration);
        }
    }
}
