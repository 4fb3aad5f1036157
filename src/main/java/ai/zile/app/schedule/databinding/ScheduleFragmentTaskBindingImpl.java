/*
 * Connects the task page layout to ScheduleFragmentTaskBinding. A static id table drives
 * mapBindings to gather eight views, and the private constructor casts them into the base fields.
 * The one variable, the TaskFragment, is stored through setTaskFragment or setVariable. Each of
 * those marks a dirty bit and requests a rebind. executeBindings only consumes the flags, because
 * the layout uses the fragment in no expression and the owning code fills the views itself.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.calender.view.MonthCalendar;
import ai.zile.app.schedule.calender.view.WeekCalendar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds schedule_fragment_task.
 */
public class ScheduleFragmentTaskBindingImpl extends ScheduleFragmentTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow the order of the casts in the private constructor. Slot 0 is the
        // root, which is why mapBindings gets a count of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.ivEmpty, 2);
        sViewsWithIds.put(R.id.monthCalendar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.recyclerViewDate, 5);
        sViewsWithIds.put(R.id.scheduleCalenderDate, 6);
        sViewsWithIds.put(R.id.weekCalendar, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public ScheduleFragmentTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScheduleFragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (MonthCalendar) bindings[3]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (WeekCalendar) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Two flag bits are in use: 0x1 for taskFragment and 0x2 for a full invalidation. That
            // is why invalidateAll sets 0x2 alone.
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
        // Only BR.taskFragment is accepted, and any other id returns false. A non-null value that
        // is not a TaskFragment throws ClassCastException at this cast.
        if (BR.taskFragment == variableId) {
            setTaskFragment((ai.zile.app.schedule.task.TaskFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTaskFragment(@Nullable ai.zile.app.schedule.task.TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
        synchronized (this) {
            // OR-ing keeps any full-invalidation bit already pending. For example, right after
            // construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property observers of the binding are told about the new fragment before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.taskFragment);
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
            mDirtyFlags = 0;
        }
        // The fragment is copied into a local, but no view depends on it. The flags taken above
        // therefore select nothing in this method.
        ai.zile.app.schedule.task.TaskFragment taskFragment = this.taskFragment;
        // no expressions: the owner fills the views
    }
}
