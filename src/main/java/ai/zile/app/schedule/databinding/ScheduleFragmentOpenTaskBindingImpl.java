/*
 * Binds the daily routine page. mapBindings finds the root LinearLayout at index 0 and the
 * RecyclerView by ID at index 1, giving an array of size 2. The fragment variable is stored by its
 * setter, which marks a dirty bit and requests a rebind, yet executeBindings only clears the bits
 * and touches no view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds schedule_fragment_open_task.
 */
public class ScheduleFragmentOpenTaskBindingImpl extends ScheduleFragmentOpenTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 marks the fragment and 0x2 marks a full invalidation. The value stays -1 until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public ScheduleFragmentOpenTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScheduleFragmentOpenTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag drops the marker the layout left for binding, once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (BR.openTaskFragment == variableId) {
            setOpenTaskFragment((ai.zile.app.schedule.task.open.OpenTaskFragment) variable);
        } else {
            // Any other id returns false, for example one meant for a different layout's variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOpenTaskFragment(@Nullable ai.zile.app.schedule.task.open.OpenTaskFragment openTaskFragment) {
        this.openTaskFragment = openTaskFragment;
        // Setting the fragment twice only ORs the same bit, so one rebind pass covers both calls.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.openTaskFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock keeps a concurrent setter's bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.schedule.task.open.OpenTaskFragment openTaskFragment = this.openTaskFragment;
        // no expressions: the owner fills the views
    }
}
