/*
 * Binds the four-hot audio list layout. The root RelativeLayout, a SwipeRefreshLayout, a
 * RecyclerView and a TextView are located once at construction and kept in the fields of
 * DiscoverFragmentHomelistBinding's sibling class DiscoverFragmentFourhotAudioBinding. A fragment
 * reference can be attached through setVariable or setFragment. executeBindings only clears the
 * dirty flags and pushes no values into the views, so the binding acts as a typed holder of view
 * references.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.R;
import ai.zile.app.discover.more.MoreFourHotAudioFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DiscoverFragmentFourhotAudioBindingImpl extends DiscoverFragmentFourhotAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids fill slots 1 to 3.
        sViewsWithIds.put(R.id.refresh_four_hot, 1);
        sViewsWithIds.put(R.id.recycler_four_hot, 2);
        sViewsWithIds.put(R.id.empty_four_hot, 3);
    }

    public DiscoverFragmentFourhotAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DiscoverFragmentFourhotAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is tracked; each cast follows the slot
        // numbers in the static block, so moving an id to another slot needs the matching cast
        // changed here.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag then links the
        // root to this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used here and stands for a full refresh, since no variable has a
            // bit of its own.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (BR.fragment == variableId) {
            setFragment((MoreFourHotAudioFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable MoreFourHotAudioFragment Fragment) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so the views
        // stay as they are.
        this.mFragment = Fragment;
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
            // Reading and clearing happen under one lock so a flag raised by another thread
            // between the two steps is not lost; no view is updated afterwards.
            mDirtyFlags = 0;
        }
    }
}
