/*
 * Binds a schedule event row with two click targets, the row layout and tvBadge, and each one
 * reports the current event to the listener. The two PositionClickListener instances differ only
 * by source id, which onItemViewClick switches on. Setters store the listener or event, set a
 * dirty bit and request a rebind. executeBindings acts only on the full-rebind bit, since no event
 * data is written to the views.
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

public class ScheduleItemScheduleContentBindingImpl extends ScheduleItemScheduleContentBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout's view ids to slots in the bindings array. Slots 0 and 1 are not listed
     * because those two views are found by their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer firstClickCallback;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer secondClickCallback;

    // dirty bits: 1 = click listener, 2 = item, 4 = full rebind
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.textViewStartAt, 2);
        sViewsWithIds.put(R.id.guideLine1, 3);
        sViewsWithIds.put(R.id.textViewName, 4);
        sViewsWithIds.put(R.id.imageViewScheduleCourseType, 5);
        sViewsWithIds.put(R.id.textViewScheduleTitle, 6);
        sViewsWithIds.put(R.id.item_is_close, 7);
    }

    public ScheduleItemScheduleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the two tagged views plus the six ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScheduleItemScheduleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        // The binding tags are cleared from the two tag-matched views, then setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.tvBadge.setTag(null);
        setRootTag(root);
        // listeners
        firstClickCallback = new ai.zile.app.schedule.callback.PositionClickListener(this, 2);
        // The row gets source id 1 and the badge id 2, matching the two
        // cases in onItemViewClick.
        secondClickCallback = new ai.zile.app.schedule.callback.PositionClickListener(this, 1);
        // Bit 4 replaces the initial -1, so the first pass attaches both click handlers.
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
        // A variable set under the presenter id is stored as the click listener, and the one under
        // item as the event; other ids return false.
        if (BR.presenter == variableId) {
            setItemClickListener((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setScheduleEvent((ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean) variable);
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
        // A change of listener or event only sets bit 1 or bit 2, and executeBindings ignores
        // both, because onItemViewClick reads both fields when a click arrives.
        super.requestRebind();
    }

    public void setScheduleEvent(@Nullable ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean ScheduleEvent) {
        this.scheduleEvent = ScheduleEvent;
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
            // Reading and clearing the flags in one locked step keeps a setter that runs during
            // binding from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;
        ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean scheduleEvent = this.scheduleEvent;

        // Example: after setScheduleEvent the flags are 2, and 2 & 4 is zero, so this pass changes
        // nothing on screen. Only the first bind or invalidateAll sets bit 4 and rewires the
        // clicks.
        if ((dirtyFlags & 0x4L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.rootLayout, secondClickCallback);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvBadge, firstClickCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemViewClick(int sourceId, android.view.View view) {
        // Both cases act the same. A null listener drops the click; otherwise the listener gets
        // the clicked view and the event, which may be null. The listener can tell the row from
        // the badge only by the view passed in. Any id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // scheduleEvent
                ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean scheduleEvent = this.scheduleEvent;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;


                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(view, scheduleEvent);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // scheduleEvent
                ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean scheduleEvent = this.scheduleEvent;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;


                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {


                    itemClickListener.onItemClick(view, scheduleEvent);
                }
                break;
            }
        }
    }

    /**
     * Zero local fields were passed up, so no observable field is registered and there is nothing
     * to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
