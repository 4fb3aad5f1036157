/*
 * Binds the four-hot animation list layout. The static id table maps the refresh layout, list and
 * empty text to slots 1, 2 and 3. The constructor passes those slots to the base in field order,
 * which is the reverse of the slot order. setVariable routes BR.fragment to setFragment, and
 * executeBindings only clears the dirty flags.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds discover_fragment_fourhot_animo.xml: slot 0 is the root, tagged views and id-only views follow.
 */
public class DiscoverFragmentFourhotAnimoBindingImpl extends DiscoverFragmentFourhotAnimoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the view order in the layout, not the order of the base fields:
        // refresh_four_hot is 1, recycler_four_hot 2 and empty_four_hot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_four_hot, 3);
        sViewsWithIds.put(R.id.recycler_four_hot, 2);
        sViewsWithIds.put(R.id.refresh_four_hot, 1);
    }
    // flag 0x1L: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscoverFragmentFourhotAnimoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0 and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentFourhotAnimoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the empty text first, so slot 3 goes first and slot 1 (the
        // SwipeRefreshLayout) last; swapping the indexes would fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // BR.fragment maps to setFragment even though the stored field is mFragment.
        if (BR.fragment == variableId) {
            setFragment((ai.zile.app.discover.more.MoreFourHotAnimoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable ai.zile.app.discover.more.MoreFourHotAnimoFragment mFragment) {
        this.mFragment = mFragment;
        synchronized(this) {
            // Sets the one flag that stands for all bindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observe this change under the BR.fragment id.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the flags are consumed; no view is written from the fragment.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
