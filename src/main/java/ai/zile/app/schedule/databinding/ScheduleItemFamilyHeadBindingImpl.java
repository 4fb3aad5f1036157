/*
 * Binds the family head row and routes taps on the editor to the presenter. The constructor takes
 * the root LinearLayout and the editor from two mapped slots. It also builds one
 * PositionClickListener with id 1 that points back at this object, and a full rebind attaches that
 * listener to the editor through BindingAdapters.bindViewOnClick. On a tap, onItemViewClick reads
 * the current item and presenter and calls presenter.onItemClick, so later setter calls take
 * effect without rebinding the listener.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.callback.PositionClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds schedule_item_family_head.
 */
public class ScheduleItemFamilyHeadBindingImpl extends ScheduleItemFamilyHeadBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created once in the constructor and reused on every bind; it calls back into onItemViewClick
     * with source id 1.
     */
    @Nullable
    private final ViewClickConsumer mCallback1;

    private long mDirtyFlags = -1;

    public ScheduleItemFamilyHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is the editor TextView handed to
        // the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScheduleItemFamilyHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing the editor to the superclass sets its public final field before its tag is
        // cleared below.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.editor.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built after the views are assigned and before invalidateAll, so the first pass has a
        // listener to attach.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings tests, so this call is what attaches the click
            // listener.
            mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((java.lang.Object) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.Object item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Sets 0x2, which the 0x4 test ignores; the new presenter is still used because the
            // click callback reads the field at tap time.
            mDirtyFlags |= 0x2L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object item = this.item;
        // Only a full rebind reattaches the listener; setItem alone (0x1) or setPresenter alone
        // (0x2) gives zero here and skips it.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewOnClick(this.editor, mCallback1);
        }
    }

    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        // Read at tap time, so the values current at that moment are passed, not those from the
        // last bind.
        java.lang.Object item = this.item;
        ItemClickListener presenter = this.presenter;
        // With no presenter set, a tap does nothing; sourceId is not checked, since this layout
        // has one callback.
        if (presenter != null) {
            presenter.onItemClick(callbackArg, item);
        }
    }
}
