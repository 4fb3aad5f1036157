/*
 * Connects the MoreAnimoActivity screen's layout to its binding: the constructor maps five views,
 * keeps the root and container, and creates a click dispatcher. Bits in mDirtyFlags record pending
 * work, which executeBindings takes and clears; only a full invalidation attaches the click
 * listener to the container. A click on the container reaches onItemClick, which asks the current
 * activity to go back.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.discover.BR;
import ai.zile.app.discover.R;
import ai.zile.app.discover.binding.click.ViewClickDispatcher;
import ai.zile.app.discover.more.MoreAnimoActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DiscoverActivityMoreAnimoBindingImpl extends DiscoverActivityMoreAnimoBinding implements ViewClickDispatcher.ClickCallback {
    /**
     * Pending-work bits: 1 marks a new activity, 2 marks a full invalidation. The -1 start value
     * is overwritten with 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private final ViewClickConsumer mCallback11;

    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.swiperefreshlayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }

    public DiscoverActivityMoreAnimoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots because the highest slot used, 4, holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DiscoverActivityMoreAnimoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (FrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[3]
                , (TextView) bindings[2]

        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slots 0 and 1 are the root LinearLayout and the container; their tags are cleared once
        // mapped, and setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback11 = new ViewClickDispatcher(this, 1);
        // Runs last so mCallback11 is already set when the requested rebind attaches it to the
        // container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright instead of OR-ing, so any pending activity bit is replaced; since
            // executeBindings acts only on bit 2, nothing is lost.
            mDirtyFlags = 2L;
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
        // Returns true only for BR.activity; any other id is reported as false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.activity == variableId) {
            setActivity((MoreAnimoActivity) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable MoreAnimoActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Sets bit 1 only, which executeBindings does not act on, because onItemClick reads
            // the activity field at click time rather than at bind time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps bits set during this pass pending
            // for the next one.
            mDirtyFlags = 0;
        }
        MoreAnimoActivity Activity = activity;
        // Example: after invalidateAll the mask is 2, 2 & 2 is nonzero and the listener is
        // attached; after only setActivity it is 1, 1 & 2 is 0, and no view changes.
        if ((dirtyFlags & 2) != 0) BindingAdapters.bindViewOnClick(this.container, this.mCallback11);
    }

    @Override
    protected boolean onFieldChange(int unusedLocalFieldId, Object unusedObj, int unusedFieldId) {
        // The local field count is 0, so no observable fields are registered and no field change
        // asks for a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int unusedLocalFieldId, View unusedRootView) {
        MoreAnimoActivity Activity = activity;
        // A click before setActivity, or after the activity was set to null, does nothing.
        if (Activity != null) {
            Activity.onBackPressed();
        }
    }
}
