/*
 * Binds a video section header and forwards title taps to an item click listener, in the same way
 * as the trip header. Construction maps three views, builds a ViewClickCallback around this object
 * with id 1, and invalidates. The first executeBindings carries full-rebind bit 2 and passes the
 * title view with that callback to BindingAdapters.bindViewOnClick. setItemClickListener only
 * stores the listener and marks bit 1, because onItemViewClick looks the listener up each time a
 * click arrives.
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

public class ScheduleItemVideoHeadBindingImpl extends ScheduleItemVideoHeadBinding implements ViewClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    @Nullable
    private final ViewClickConsumer clickListener;

    static {
        // Slot 2 holds the image found by id; slot 1, the title, is found by its binding tag.
        sViewsWithIds.put(R.id.img1, 2);
    }

    public ScheduleItemVideoHeadBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ScheduleItemVideoHeadBindingImpl(DataBindingComponent component, View root, Object[] objs) {
        // Slot 2 comes first because the superclass constructor takes the image before the title.
        super(component, root, 0, (ImageView) objs[2], (TextView) objs[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        // Once the title has been mapped, its binding tag is cleared.
        this.titleText.setTag(null);
        setRootTag(root);
        // Built once, so repeated full rebinds reuse one callback carrying id 1.
        clickListener = new ViewClickCallback(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 2 triggers the click wiring in executeBindings.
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
            // Example: the flags are 0 after the first bind and this sets them to 1; the next
            // executeBindings computes 1 & 2 = 0 and skips bindViewOnClick, so the callback
            // already attached stays in place.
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
        // Bit 2 comes only from invalidateAll, so the title is wired once per full rebind.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.bindViewOnClick(this.titleText, clickListener);
        }
    }

    // Title clicks are reported to the item click listener as position 0
    @Override
    public final void onItemViewClick(int id, View v) {
        // Reads the current listener at click time; if none is set, the tap is ignored.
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
