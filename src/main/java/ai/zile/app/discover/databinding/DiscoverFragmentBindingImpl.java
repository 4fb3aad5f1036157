/*
 * Binds the course shop tab layout. A static id-to-slot table lets mapBindings place the app bar,
 * head image and list in slots 1–3, with the root in slot 0, and the constructor hands these to
 * the base fields. setVariable dispatches BR.fragment to setFragment, which stores the fragment
 * and flags a rebind. executeBindings only consumes the flags, because no view here is bound to
 * the fragment.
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
 * Binds discover_fragment.xml: slot 0 is the root, tagged views and id-only views follow.
 */
public class DiscoverFragmentBindingImpl extends DiscoverFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root is not listed because it
        // always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.imageViewHead, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // flag 0x1L: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscoverFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so it doubles as the rootLayout field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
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
        // Only BR.fragment is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.fragment == variableId) {
            setFragment((ai.zile.app.discover.main.DiscoverFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable ai.zile.app.discover.main.DiscoverFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // ORs in the single flag so a pending rebind keeps its flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.fragment listeners before the rebind is scheduled.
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
            // Clearing the flags here makes hasPendingBindings false until the next setter or
            // invalidate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
