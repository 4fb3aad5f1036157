/*
 * Binds a trip list item. The root is a RelativeLayout that holds a WebView and a TextView, and
 * both are found by view id. setVariable accepts an item click listener and a punch-card trip bean
 * and stores them in fields of the superclass. invalidateAll marks the binding dirty and requests
 * a rebind, and executeBindings clears the flags without writing to any view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.PunchCardTripBean;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ai.zile.app.base.adapter.ItemClickListener;

public class ScheduleItemTripBindingImpl extends ScheduleItemTripBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills: the WebView goes to slot
     * 1 and the TextView to slot 2, and slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.showdiarys, 1);
        sViewsWithIds.put(R.id.notAnything, 2);
    }

    public ScheduleItemTripBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The count 3 sizes that array: the root plus the two views mapped by id.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ScheduleItemTripBindingImpl(DataBindingComponent component, View root, Object[] objs) {
        // Zero local fields means no observable is tracked, which is why onFieldChange always
        // returns false; slot 2 and slot 1 are passed in the order the superclass constructor
        // declares its TextView and WebView.
        super(component, root, 0, (TextView) objs[2], (WebView) objs[1]);
        // -1 first sets every bit, and invalidateAll below replaces it with the single full-rebind
        // bit 4.
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) objs[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the two ids handled here return true; any other id leaves both fields untouched and
        // returns false, so the caller can tell the variable is not part of this layout.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((ItemClickListener) variable);
        } else if (BR.item != variableId) {
            variableSet = false;
        } else {
            setPunchCardTrip((PunchCardTripBean) variable);
        }
        return variableSet;
    }

    public void setItemClickListener(@Nullable ItemClickListener itemClickListener) {
        this.adapter = itemClickListener;
    }

    public void setPunchCardTrip(@Nullable PunchCardTripBean punchCardTripBean) {
        // Only stores the bean; no dirty bit is set and no rebind is requested.
        this.trip = punchCardTripBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }
}
