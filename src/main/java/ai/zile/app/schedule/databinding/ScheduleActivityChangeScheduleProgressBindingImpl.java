/*
 * Binds the change-schedule-progress layout: it finds the views by slot, keeps a dirty-flag word,
 * and on rebind attaches a click consumer to the frame layout. setActivity stores the activity and
 * sets flag 0x1, and invalidateAll sets flag 0x2. executeBindings takes and clears the flags under
 * the lock and attaches the click consumer only when 0x2 is set. A click reads the current
 * activity and calls its onBackPressed, so it does nothing before an activity is set.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.change.progress.ChangeScheduleProgressActivity;
import ai.zile.app.schedule.callback.PositionClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleActivityChangeScheduleProgressBindingImpl extends ScheduleActivityChangeScheduleProgressBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 come from ids; slots 0 and 1, the root and the frame layout, are the tagged
        // views mapBindings finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.viewDivider0, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback2;

    public ScheduleActivityChangeScheduleProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScheduleActivityChangeScheduleProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.frameLayout.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never
                // tests 0x1, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, telling the caller the binding did not take it.
        if (BR.activity == variableId) {
            setActivity((ChangeScheduleProgressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ChangeScheduleProgressActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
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
        // Snapshot and clear under the lock, so a setActivity during binding marks a fresh rebind
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeScheduleProgressActivity activity = mActivity;
        if ((dirtyFlags & 0x2L) != 0) {
            // Only setActivity (0x1) leaves this unbound, which is enough because the click reads
            // mActivity when it happens.
            BindingAdapters.bindViewOnClick(this.frameLayout, mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemViewClick(int position, View view) {
        // localize variables for thread safety
        ChangeScheduleProgressActivity activity = mActivity;
        // The activity is read into a local once, so a concurrent setActivity(null) cannot null it
        // between check and call.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
