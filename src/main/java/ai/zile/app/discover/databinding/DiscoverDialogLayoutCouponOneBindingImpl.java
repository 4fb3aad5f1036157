/*
 * Builds the binding for the single-coupon dialog layout. Only the root view is mapped, into slot
 * 0 of a one-element array. The constructor clears the root's layout tag, attaches the binding to
 * the root and marks everything dirty. No variables or observed fields exist, so rebinding only
 * resets mDirtyFlags, which is read and written under the instance lock.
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
 * Binds discover_dialog_layout_coupon_one.xml: slot 0 is the root, tagged views and id-only views follow.
 */
public class DiscoverDialogLayoutCouponOneBindingImpl extends DiscoverDialogLayoutCouponOneBinding {

    /**
     * No included layouts, so null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id; only the root is collected.
        sViewsWithIds = null;
    }
    // flag 0x1L: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscoverDialogLayoutCouponOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1: slot 0 is the root and nothing else is tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DiscoverDialogLayoutCouponOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        // Links the binding to the root so the view can return it later.
        setRootTag(root);
        // Sets the flags to 0x1 and requests the initial rebind.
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
            // Any nonzero flag, including the all-ones value before the first invalidate, means a
            // rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is kept, and the call reports true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so concurrent setters and this pass do not lose a flag.
            mDirtyFlags = 0;
        }
    }
}
