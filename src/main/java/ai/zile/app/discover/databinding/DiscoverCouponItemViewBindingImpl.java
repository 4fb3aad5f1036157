/*
 * Binds the coupon item layout. mapBindings fills four slots: the three id-only text views go to
 * the base class, and the root's tag is cleared. Setting either the coupon or the adapter sets
 * dirty bit 0x1 and schedules a rebind. executeBindings clears the flags and, when 0x1 was set,
 * writes the coupon name into the name view.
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
 * Binds discover_coupon_item_view.xml: slot 0 is the root, tagged views and id-only views follow.
 */
public class DiscoverCouponItemViewBindingImpl extends DiscoverCouponItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts of bindings[1] to bindings[3] in the private
        // constructor; mapBindings is asked for 4 slots to include the root in slot 0.
        sViewsWithIds.put(R.id.textName, 1);
        sViewsWithIds.put(R.id.textPrice, 2);
        sViewsWithIds.put(R.id.textCount, 3);
    }
    // flag 0x1L: all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscoverCouponItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverCouponItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full pass and both variable changes share the single bit 0x1, so any of them
                // leads to the same rebinding work.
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
        // Variables arrive by id: BR.item carries the coupon and BR.presenter the click listener.
        // Any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setCoupon((ai.zile.app.base.bean.Coupon.ListBean) variable);
        }
        else if (BR.presenter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoupon(@Nullable ai.zile.app.base.bean.Coupon.ListBean coupon) {
        this.coupon = coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.presenter, the same id setVariable maps to this setter, so observers
        // of that id see the change.
        notifyPropertyChanged(BR.presenter);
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
            // Flags are copied and cleared under the lock. A setter running during the pass then
            // sets a new bit and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // With a null coupon the view gets null text rather than throwing; otherwise it shows
            // getName() unchanged.
            this.nameView.setText(this.coupon == null ? null : this.coupon.getName());
        }
    }
}
