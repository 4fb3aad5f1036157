/*
 * Binds the bilingual plan screen and wires its back and apply text views to the activity.
 * mapBindings locates the views once: the root, back and apply views by tag, and the list, title
 * bar and title text by ID. Setting the activity marks a dirty bit and requests a rebind. The
 * click listeners are attached only on a full invalidation. Each click reads the activity field
 * when it happens, so it calls the activity most recently set.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.generated.callback.ViewClickCallback;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds schedule_bilingual_schedule.
 */
public class ScheduleBilingualScheduleBindingImpl extends ScheduleBilingualScheduleBinding implements ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // ID-mapped views get binding indices 3 to 5, after the tagged indices 0 to 2, so the size
        // passed to mapBindings is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scheduleList, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView backView;
    @NonNull
    private final TextView applyView;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback2;

    /**
     * Bit 0x1 marks the activity variable and 0x2 marks a full invalidation. The constructor
     * replaces the start value of -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public ScheduleBilingualScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScheduleBilingualScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the binding marker the layout put on the view, now that the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.backView = (TextView) bindings[1];
        this.backView.setTag(null);
        this.applyView = (TextView) bindings[2];
        this.applyView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the cases onItemViewClick uses to tell the back view from the
        // apply view.
        mCallback1 = new ViewClickCallback(this, 1);
        mCallback2 = new ViewClickCallback(this, 2);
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
        if (BR.bilingualScheduleActivity == variableId) {
            setBilingualScheduleActivity((ai.zile.app.schedule.bilingual.BilingualScheduleActivity) variable);
        } else {
            // An unknown id returns false, so a generic caller can skip variables this layout
            // lacks.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBilingualScheduleActivity(@Nullable ai.zile.app.schedule.bilingual.BilingualScheduleActivity bilingualScheduleActivity) {
        this.bilingualScheduleActivity = bilingualScheduleActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bilingualScheduleActivity);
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
        ai.zile.app.schedule.bilingual.BilingualScheduleActivity bilingualScheduleActivity = this.bilingualScheduleActivity;
        // Setting the activity leaves only bit 0x1, so this block runs after construction or
        // invalidateAll, not after setBilingualScheduleActivity.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.backView, mCallback1);
            BindingAdapters.bindViewOnClick(this.applyView, mCallback2);
        }
    }

    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        ai.zile.app.schedule.bilingual.BilingualScheduleActivity bilingualScheduleActivity = this.bilingualScheduleActivity;
        switch (sourceId) {
            // Back finishes the activity and apply asks it to apply the plan. A click before any
            // activity is set does nothing.
            case 1:
                if (bilingualScheduleActivity != null) {
                    bilingualScheduleActivity.finish();
                }
                break;
            case 2:
                if (bilingualScheduleActivity != null) {
                    bilingualScheduleActivity.applySchedule();
                }
                break;
        }
    }
}
