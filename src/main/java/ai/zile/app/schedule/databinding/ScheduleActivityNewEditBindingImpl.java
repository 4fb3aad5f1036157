/*
 * Binds the editor layout's back image and done text to one click handler. Both views get
 * PositionClickListener callbacks with source ids 1 and 2, and onItemViewClick routes those ids to
 * the current activity. Listeners are attached once, on the first executeBindings after
 * invalidateAll. Setting the activity afterwards only changes which object the existing listeners
 * call. A dirty-flag word, guarded by synchronized(this), records what the next executeBindings
 * must redo.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;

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
 * Binds schedule_activity_new_edit. Back and done both hand the edited list back to the check-in.
 */
public class ScheduleActivityNewEditBindingImpl extends ScheduleActivityNewEditBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 are found by view id. Slots 0 to 2 are the root, the back image and the
        // done text, found by their layout tags, so mapBindings is given 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback2;

    /**
     * The flags start with every bit set so hasPendingBindings reports true before the
     * constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1;

    public ScheduleActivityNewEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScheduleActivityNewEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each captured view's binding tag leaves the tag free once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The number given to each callback comes back as sourceId in onItemViewClick. Changing it
        // here requires changing the switch there as well.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes executeBindings attach both click listeners. Bit 0x1, raised by
            // setActivity, does not, so the listeners are attached once.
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
            setActivity((NewEditorActivity) variable);
        } else {
            variableSet = false;
        }
        // An unknown variable id is reported as not set and changes nothing.
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable NewEditorActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Only 0x1 is raised, so the next executeBindings does not re-attach listeners. The
            // new activity is picked up at click time instead.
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are bound is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The back image gets callback 1 and the done text gets callback 2; the switch in
            // onItemViewClick depends on this pairing.
            BindingAdapters.bindViewOnClick(this.mboundView1, mCallback1);
            BindingAdapters.bindViewOnClick(this.mboundView2, mCallback2);
        }
    }

    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        // The field is read once, so a concurrent setActivity cannot change the target between the
        // null check and the call.
        NewEditorActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // Source 1, the back image, behaves like the system back key. Source 2, the done
                // text, calls finishWithResult instead; any other id does nothing.
                activity.onBackPressed();
                break;
            case 2:
                activity.finishWithResult();
                break;
        }
    }
}
