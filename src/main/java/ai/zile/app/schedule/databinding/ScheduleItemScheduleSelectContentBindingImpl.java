/*
 * Setters store the listener or bean, set a dirty bit under the lock and request a rebind;
 * executeBindings later takes and clears the bits. Only the full-rebind bit does any work,
 * attaching the click callback to the content layout. onItemViewClick reads the listener and bean
 * when the click arrives, so later changes need no view update.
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

/**
 * Binds a selectable schedule row. A click on the content layout reports the content list
 * to the listener; the root LinearLayout gets no click.
 */
public class ScheduleItemScheduleSelectContentBindingImpl extends ScheduleItemScheduleSelectContentBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 2 to 6. Slot 0, the root LinearLayout, and slot 1, the content layout,
     * are found by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback;

    // dirty bits: 1 = click listener, 2 = item, 4 = full rebind
    private long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.textViewScheduleTitle, 2);
        sViewsWithIds.put(R.id.imageViewSchedulePic, 3);
        sViewsWithIds.put(R.id.textViewScheduleType, 4);
        sViewsWithIds.put(R.id.textViewScheduleDuration, 5);
        sViewsWithIds.put(R.id.imageViewGo, 6);
    }

    public ScheduleItemScheduleSelectContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the two tagged views plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScheduleItemScheduleSelectContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor: 6 imageViewGo as goImage, 3
        // imageViewSchedulePic as picImage, 1 the content layout, 5 the duration text, 2 the title
        // text and 4 the type text.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared from the two tag-found views, then setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ai.zile.app.schedule.callback.PositionClickListener(this, 1);
        // Replaces the initial -1 with bit 4, the one bit executeBindings tests.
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
        // The variable named item carries the BilingualContentListsBean; unknown ids return false.
        if (BR.presenter == variableId) {
            setItemClickListener((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setScheduleEvent((ai.zile.app.schedule.bean.BilingualContent.BilingualContentListsBean) variable);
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
        // A listener change sets bit 1, which no mask in executeBindings checks, so the pass it
        // triggers leaves the views alone.
        super.requestRebind();
    }

    public void setScheduleEvent(@Nullable ai.zile.app.schedule.bean.BilingualContent.BilingualContentListsBean ScheduleEvent) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags in the same locked step as reading them means a setter called
            // mid-pass raises its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;
        ai.zile.app.schedule.bean.BilingualContent.BilingualContentListsBean scheduleEvent = this.scheduleEvent;

        // Example: setScheduleEvent leaves the flags at 2, and 2 & 4 is zero, so the click stays
        // as wired and no text changes.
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
        // scheduleEvent
        ai.zile.app.schedule.bean.BilingualContent.BilingualContentListsBean scheduleEvent = this.scheduleEvent;
        // itemClickListener
        ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;


        // A missing listener drops the click; otherwise the listener gets the clicked view and the
        // bean, which may be null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onItemClick(view, scheduleEvent);
        }
    }

    /**
     * No observable fields were registered, since zero local fields went to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
