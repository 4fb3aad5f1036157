/*
 * Binds one day cell. Taps on the cell's root go to an ItemClickListener together with the cell's
 * DayItem, and a date label is shown or hidden from the item's observable beenPublished flag. That
 * flag's ObservableField is watched in observed slot 0, so a change to it marks a dirty bit and
 * causes a rebind without the item being set again. executeBindings recomputes visibility when the
 * item, the watched field or a full invalidation is pending, and attaches the click listener only
 * on full invalidation.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.task.TaskFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class ScheduleDateItemTaskBindingImpl extends ScheduleDateItemTaskBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.day,2);
        viewsWithIds.put(R.id.week,3);
    }

    @Nullable
    private final ViewClickConsumer clickListener;
    @NonNull
    private final TextView dateLabel;
    /**
     * Bits: 0x1 means beenPublished changed, 0x2 adapter set, 0x4 item set, and 0x8 full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    public ScheduleDateItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 (root) and 1 (date label) come from layout tags; slots 2 and 3 come from
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ScheduleDateItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the current item's beenPublished ObservableField.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.root.setTag(null);
        this.dateLabel = (TextView) bindings[1];
        this.dateLabel.setTag(null);
        setRootTag(root);// listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout variables presenter and item are routed to setAdapter and setTaskItem; any
        // other id returns false.
        if (BR.presenter == variableId) {
            setAdapter((ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setTaskItem((TaskFragment.DayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable ItemClickListener adapter) {
        // Bit 0x2 is outside mask 0xd, so a new adapter changes no view; taps read this.adapter
        // when they happen.
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setTaskItem(@Nullable TaskFragment.DayItem taskItem) {
        this.taskItem = taskItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.taskItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Slot 0 is the only registered field. Returning true lets the base class schedule a
            // rebind.
            case 0:
                result = onChangeTaskItemBeenPublished((ObservableField<Boolean>) object, fieldId);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private boolean onChangeTaskItemBeenPublished(ObservableField<Boolean> TaskItemBeenPublished, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, and bit 0x1 then triggers a visibility
            // recompute.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemClickListener adapter = this.adapter;
        TaskFragment.DayItem taskItem = this.taskItem;
        boolean taskItemBeenPublished = false;
        int dateLabelVISIBLEViewGONE = 0;
        // 0xd is 0x8 | 0x4 | 0x1, meaning a full invalidation, a new item or a changed
        // beenPublished.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Boolean> taskItemBeenPublishedField = null;
            if (taskItem != null) {
                // read taskItem.beenPublished
                taskItemBeenPublishedField = taskItem.getBeenPublished();
            }
            // Moves the watch in slot 0 to the current item's field, replacing the previous one;
            // with a null item the slot is cleared, so an old item's changes stop reaching this
            // cell.
            updateRegistration(0, taskItemBeenPublishedField);
            // A null item, a null field or a null value all unbox to false, giving GONE. Example:
            // an item with beenPublished true gives VISIBLE; a later set(false) sets 0x1, a rebind
            // runs, and the label becomes GONE.
            taskItemBeenPublished = ViewDataBinding.safeUnbox(taskItemBeenPublishedField != null ? taskItemBeenPublishedField.get() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(taskItemBeenPublished) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            dateLabelVISIBLEViewGONE = ((taskItemBeenPublished) ? (View.VISIBLE) : (View.GONE));
        }
        // The cell's root gets its click listener only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.bindViewOnClick(this.root, this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.dateLabel.setVisibility(dateLabelVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        ItemClickListener adapter = this.adapter;
        TaskFragment.DayItem taskItem = this.taskItem;
        boolean javaAdapterNotNull = false;
        // Passes the tapped view and the current item, which may be null; with no adapter the tap
        // is ignored.
        javaAdapterNotNull = (adapter) != (null);
        if (javaAdapterNotNull) {
            adapter.onItemClick(callbackArg, taskItem);
        }
    }
}
