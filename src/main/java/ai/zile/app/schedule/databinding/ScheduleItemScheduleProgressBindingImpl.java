/*
 * Binds a schedule progress row; a click on its content layout hands the current task to the item
 * click listener. The constructor maps seven views, clears their binding tags and sets bit 4, so
 * the first pass wires the click. Setters only store the value and request a rebind, because
 * executeBindings writes no task data and acts on bit 4 alone.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleItemScheduleProgressBindingImpl extends ScheduleItemScheduleProgressBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 2 to 6. Slot 0, the root CardView, and slot 1, the content
     * ConstraintLayout, are found by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback;

    // dirty bits: 1 = click listener, 2 = item, 4 = full rebind
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tvDay, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvPosition, 5);
        sViewsWithIds.put(R.id.ivCheckStatus, 6);
    }

    public ScheduleItemScheduleProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: the two tagged layouts plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScheduleItemScheduleProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order: 6 is ivCheckStatus as checkStatusText, 2
        // tvDay as dayText, 4 tvDesc as descText, 5 tvPosition as positionText and 3 tvTitle as
        // titleText.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.cardLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.cardLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ai.zile.app.schedule.callback.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing folds pending bits into bit 4, the only bit
            // executeBindings tests.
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
        // The listener arrives under the presenter id and the task under item; any other id
        // returns false.
        if (BR.presenter == variableId) {
            setItemClickListener((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setScheduleTask((ai.zile.app.schedule.bean.BilingualTOdayContent.ScheduleTasksBean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItemClickListener(@Nullable ai.zile.app.base.adapter.ItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        // Bit 1 triggers a pass that changes nothing. That is enough, because onItemViewClick
        // reads the listener at click time.
        super.requestRebind();
    }

    public void setScheduleTask(@Nullable ai.zile.app.schedule.bean.BilingualTOdayContent.ScheduleTasksBean ScheduleTask) {
        this.scheduleTask = ScheduleTask;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter running mid-pass raises
            // its bit again and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;
        ai.zile.app.schedule.bean.BilingualTOdayContent.ScheduleTasksBean scheduleTask = this.scheduleTask;

        // Example: setScheduleTask leaves the flags at 2, and 2 & 4 is zero, so no view changes
        // and the click from the first pass stays.
        if ((dirtyFlags & 0x4L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.contentLayout, clickCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // scheduleTask
        ai.zile.app.schedule.bean.BilingualTOdayContent.ScheduleTasksBean scheduleTask = this.scheduleTask;
        // itemClickListener
        ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;


        // With no listener the click is dropped; otherwise the listener gets the clicked view and
        // the task, null or not.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onItemClick(view, scheduleTask);
        }
    }

    /**
     * No local fields were registered, so there are no field changes to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
