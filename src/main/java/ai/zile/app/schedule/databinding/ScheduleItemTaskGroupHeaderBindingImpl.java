/*
 * Wires a LinearLayout row holding an icon and two text views to a TaskGroupHeader and an
 * ItemClickListener, and tracks which of them changed in a bit mask. Each setter stores its value,
 * sets its bit and asks for a rebind. executeBindings takes the mask and clears it under the lock,
 * then reads both variables and writes nothing into the views. setVariable routes the item and
 * presenter ids to the two setters.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds schedule_item_task_group_header.
 */
public class ScheduleItemTaskGroupHeaderBindingImpl extends ScheduleItemTaskGroupHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child id to its slot in the array that mapBindings fills: taskIcon to 1,
        // tvStatus to 2 and tvTitle to 3, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskIcon, 1);
        sViewsWithIds.put(R.id.tvStatus, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new header, 0x2 a new listener and 0x4 a full rebind. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1;

    public ScheduleItemTaskGroupHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScheduleItemTaskGroupHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots of the id map, so the ImageView goes first and then the two
        // TextViews, in the order the base constructor takes them.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind covers every variable and the earlier
            // bits add nothing.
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
        // Any other id returns false and changes nothing, which tells the caller this layout has
        // no such variable.
        if (BR.item == variableId) {
            setTaskGroupHeader((ai.zile.app.schedule.bean.TaskGroupHeader) variable);
        } else if (BR.presenter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTaskGroupHeader(@Nullable ai.zile.app.schedule.bean.TaskGroupHeader taskGroupHeader) {
        this.taskGroupHeader = taskGroupHeader;
        synchronized (this) {
            // executeBindings reads and clears the mask under the same lock. A bit set while a
            // pass is running therefore survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener adapter) {
        this.adapter = adapter;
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
            // The snapshot and the clear happen in one locked step, so a setter racing with this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.schedule.bean.TaskGroupHeader taskGroupHeader = this.taskGroupHeader;
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        // no expressions: the owner fills the views
    }
}
