/*
 * Concrete binding for the list layout, in which the RecyclerView is itself the root view, so
 * mapBindings needs a one-slot array and no id table. It carries no variables: setVariable accepts
 * any id, onFieldChange watches nothing, and executeBindings only resets the dirty bits that
 * invalidateAll sets.
 */
package ai.zile.app.schedule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleListFragmentBindingImpl extends ScheduleListFragmentBinding{
    private static final ViewDataBinding.IncludedLayouts includedLayouts=null;
    /**
     * Null because no view beyond the root at slot 0 is needed, so no id lookup is made.
     */
    private static final SparseIntArray viewsIds = null;

    // 所有变量会被置脏的标志
    private long dirtyFlags=-1;
    public ScheduleListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,includedLayouts,viewsIds));
    }
    private ScheduleListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so the RecyclerView passed to the superclass and the root view are
        // the same object. Its tag is cleared next, and setRootTag then attaches this binding to
        // that root.
        super(bindingComponent, root, 0,(RecyclerView) bindings[0]);

        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
