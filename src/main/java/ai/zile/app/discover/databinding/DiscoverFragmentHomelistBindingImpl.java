/*
 * Binds the home list layout by locating its views once and handing them to
 * DiscoverFragmentHomelistBinding. The root SwipeRefreshLayout sits in slot 0 and three id-mapped
 * views follow it. The dirty flags only track whether a pass is pending: executeBindings clears
 * them without writing to any view. The fragment set through setVariable is stored without a
 * rebind.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.R;
import ai.zile.app.discover.home.HomeListFragment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DiscoverFragmentHomelistBindingImpl extends DiscoverFragmentHomelistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root needs no entry because mapBindings puts it in slot 0; the three ids here take
        // slots 1 to 3.
        sViewsWithIds.put(R.id.home_scroll, 1);
        sViewsWithIds.put(R.id.recycler_home_head, 2);
        sViewsWithIds.put(R.id.recycler_home_more_audio, 3);
    }

    public DiscoverFragmentHomelistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DiscoverFragmentHomelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order, so slot 0, the
        // root, goes last as refreshLayout.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[1]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[0]
        );
        // refreshLayout is the root view here, so this clears the root's plain tag before
        // setRootTag links the root to this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; any nonzero value makes hasPendingBindings
            // return true.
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
        // Only BR.fragment is accepted. Any other id returns false and the fragment is left unchanged.
        if (BR.fragment == variableId) {
            setFragment((HomeListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable HomeListFragment Fragment) {
        // Only the field changes; no flag is raised, so this call causes no binding pass.
        this.fragment = Fragment;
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
            // The flags are swapped under the lock and nothing else runs, so a pass just ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
