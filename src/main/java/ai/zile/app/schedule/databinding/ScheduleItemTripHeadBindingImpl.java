/*
 * Binds a trip section header and sends taps on its title to an item click listener. The
 * constructor maps three views, wraps this object in a ViewClickCallback, then calls
 * invalidateAll. The first executeBindings sees the full-rebind bit and hands the title view and
 * that callback to BindingAdapters.bindViewOnClick. The listener is kept in its own field, and
 * onItemViewClick reads it when a click arrives, so setItemClickListener only needs to flag itself
 * and request a rebind.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.generated.callback.ViewClickCallback;
import ai.zile.app.schedule.generated.callback.ViewClickCallback.ViewClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleItemTripHeadBindingImpl extends ScheduleItemTripHeadBinding implements ViewClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    @Nullable
    private final ViewClickConsumer clickListener;

    static {
        // Only the image is found by id, in slot 2; the title TextView in slot 1 is found through
        // its binding tag, and that tag is cleared below.
        sViewsWithIds.put(R.id.img1, 2);
    }

    public ScheduleItemTripHeadBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ScheduleItemTripHeadBindingImpl(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, 0, (TextView) objs[1], (ImageView) objs[2]);
        this.mDirtyFlags = -1;
        // Clears the binding tag that the mapping step used to find the title.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created once, with this binding as handler and id 1, so every full rebind attaches the
        // same callback object.
        clickListener = new ViewClickCallback(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind; bit 1 is set by setItemClickListener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemClickListener != variableId) {
            variableSet = false;
        } else {
            setItemClickListener((ItemClickListener) variable);
        }
        return variableSet;
    }

    public void setItemClickListener(@Nullable ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            // Example: setting a listener after the first bind leaves the flags at 1. Since 1 & 2
            // is 0, executeBindings does not attach the callback again, and it does not need to,
            // because onItemViewClick reads the field directly.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemClickListener itemClickListener = this.itemClickListener;
        // Only invalidateAll sets bit 2, so the click callback is attached once per full rebind.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.bindViewOnClick(this.titleText, clickListener);
        }
    }

    // Title clicks are reported to the item click listener as position 0
    @Override
    public final void onItemViewClick(int id, View v) {
        // The listener is copied to a local and checked before the call; if no listener is set,
        // the click is dropped.
        ItemClickListener listener = this.itemClickListener;
        boolean z = false;
        if (listener != null) {
            z = true;
        }
        if (z) {
            listener.onItemClick(v, 0);
        }
    }

}
