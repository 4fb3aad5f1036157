/*
 * Binds the empty-section row, a single root text view. The setters flag item (0x1) or presenter
 * (0x2) and request a rebind, and executeBindings takes and clears those flags. No click callback
 * is created, so this binding puts no listener on the row.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds schedule_item_notinfo.
 */
public class ScheduleItemNotinfoBindingImpl extends ScheduleItemNotinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so only slot 0, the root text view, exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView0;

    /**
     * The value -1 holds every bit until the constructor's invalidateAll sets only 0x4.
     */
    private long mDirtyFlags = -1;

    public ScheduleItemNotinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ScheduleItemNotinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        // Frees the tag that mapBindings used. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
                // Any flag left over from a setter or an invalidation counts as pending until the
                // next pass clears it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Casts to NotInfoBean, so passing another type under BR.item throws
            // ClassCastException before anything is stored.
            setItem((ai.zile.app.schedule.bean.NotInfoBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ItemClickListener) variable);
        } else {
            // false tells the caller that this row has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.zile.app.schedule.bean.NotInfoBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
            // Resetting the flags under the lock is what makes hasPendingBindings report false
            // after the pass.
            mDirtyFlags = 0;
        }
        ai.zile.app.schedule.bean.NotInfoBean item = this.item;
    }
}
