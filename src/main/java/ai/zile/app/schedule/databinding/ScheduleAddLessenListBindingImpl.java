/*
 * Maps the lesson list layout onto fields, attaches a listener to the back view and routes its
 * click to finish on the bound activity. The constructor resolves five views, clears their binding
 * tags and sets the full-rebind bit; the first executeBindings pass then attaches the listener.
 * The handler reads the activity when the click happens, so changing the activity needs no
 * rebinding of views.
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
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binds schedule_add_lessen_list.
 */
public class ScheduleAddLessenListBindingImpl extends ScheduleAddLessenListBinding implements ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 4 come after the root at 0 and the back view at 1, matching the 5 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView backView;
    @Nullable
    private final ViewClickConsumer mCallback1;

    /**
     * Bit 0x1 records a new activity and bit 0x2 a full rebind. -1 sets every bit until
     * invalidateAll in the constructor leaves only 0x2.
     */
    private long mDirtyFlags = -1;

    public ScheduleAddLessenListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScheduleAddLessenListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backView = (TextView) bindings[1];
        // The tag used by mapBindings to locate the back view is no longer needed once the field
        // holds it.
        this.backView.setTag(null);
        setRootTag(root);
        // onItemViewClick receives 1 from this callback and maps it to finish.
        mCallback1 = new ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the one executeBindings checks before attaching the back listener.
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
        if (BR.activity == variableId) {
            setActivity((ai.zile.app.schedule.change.addschedule.LessenListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.schedule.change.addschedule.LessenListActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No view depends on the activity, so this bit only keeps hasPendingBindings true
            // until the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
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
            // Copy and clear happen in one locked step, so a setter running meanwhile re-sets its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.schedule.change.addschedule.LessenListActivity activity = this.activity;
        // Attaches the listener only on a full rebind; a pass caused solely by setActivity skips
        // it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.backView, mCallback1);
        }
    }

    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        ai.zile.app.schedule.change.addschedule.LessenListActivity activity = this.activity;
        switch (sourceId) {
            case 1:
                // Before an activity is bound, the back click does nothing.
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }
}
