/*
 * Binds a layout whose root is a FrameLayout holding a title, three text views named one, two and
 * three, and three dividers, all found by view id. It has no variables: setVariable accepts any id
 * without storing it, invalidateAll sets a single dirty bit, and executeBindings only clears it.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleLayoutSwitchDaysBindingImpl extends ScheduleLayoutSwitchDaysBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slots follow layout order: the title at 1, then text views one, two and three at 2, 4
        // and 6, each followed by a divider at 3, 5 and 7.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.one, 2);
        sViewsWithIds.put(R.id.viewDivider3, 3);
        sViewsWithIds.put(R.id.two, 4);
        sViewsWithIds.put(R.id.viewDivider4, 5);
        sViewsWithIds.put(R.id.three, 6);
        sViewsWithIds.put(R.id.viewDivider5, 7);
    }

    public ScheduleLayoutSwitchDaysBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Eight slots: the root plus the seven views mapped by id.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private ScheduleLayoutSwitchDaysBindingImpl(DataBindingComponent component, View root, Object[] objs) {
        // The views are passed as text views one, three, title and two, then dividers 3, 4 and 5,
        // which is the order the superclass constructor declares; each cast must match the view
        // held in that slot.
        super(component, root, 0, (TextView) objs[2], (TextView) objs[6], (TextView) objs[1], (TextView) objs[4], (View) objs[3], (View) objs[5], (View) objs[7]);
        this.mDirtyFlags = -1;
        this.rootLayout = (FrameLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, and no setter adds another.
            this.mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
