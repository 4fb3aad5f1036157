/*
 * Binds a layout made of a root FrameLayout, seven TextViews and six divider Views, none of which
 * has a data expression. The constructor looks the views up once through mapBindings and hands
 * them to the superclass, and executeBindings only clears the dirty bits. The dirty-flag methods
 * still follow the ViewDataBinding contract: invalidateAll schedules a rebind, and
 * hasPendingBindings reports true until that rebind has run.
 */
package ai.zile.app.schedule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleLayoutSwitchPlayLimitBindingImpl extends ScheduleLayoutSwitchPlayLimitBinding{
    private static final ViewDataBinding.IncludedLayouts includedLayouts=null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the 13 ids fill slots 1 to 13 and the array length passed below is 14.
     */
    private static final SparseIntArray viewsIds = new SparseIntArray();
    static {
        viewsIds.put(ai.zile.app.schedule.R.id.title, 1);
        viewsIds.put(ai.zile.app.schedule.R.id.all, 2);
        viewsIds.put(ai.zile.app.schedule.R.id.viewDivider2, 3);
        viewsIds.put(ai.zile.app.schedule.R.id.one, 4);
        viewsIds.put(ai.zile.app.schedule.R.id.viewDivider3, 5);
        viewsIds.put(ai.zile.app.schedule.R.id.two, 6);
        viewsIds.put(ai.zile.app.schedule.R.id.viewDivider4, 7);
        viewsIds.put(ai.zile.app.schedule.R.id.three, 8);
        viewsIds.put(ai.zile.app.schedule.R.id.viewDivider5, 9);
        viewsIds.put(ai.zile.app.schedule.R.id.four, 10);
        viewsIds.put(ai.zile.app.schedule.R.id.viewDivider6, 11);
        viewsIds.put(ai.zile.app.schedule.R.id.five, 12);
        viewsIds.put(ai.zile.app.schedule.R.id.viewDivider7, 13);
    }
    @NonNull
    private final FrameLayout rootLayout;
    // 所有变量会被置脏的标志
    private long dirtyFlags=-1;
    public ScheduleLayoutSwitchPlayLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,includedLayouts,viewsIds));
    }
    private ScheduleLayoutSwitchPlayLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are not in slot order (2, 12, 10, 4, 8, 1, 6, then the odd slots 3 to 13)
        // because they must follow the superclass constructor's parameter order. Swapping two
        // TextView slots would still cast cleanly but would point the fields at the wrong views.
        super(bindingComponent, root, 0
                ,(TextView) bindings[2],(TextView) bindings[12],(TextView) bindings[10],(TextView) bindings[4],(TextView) bindings[8]
                ,(TextView) bindings[1],(TextView) bindings[6]
                ,(View) bindings[3],(View) bindings[5],(View) bindings[7],(View) bindings[9],(View) bindings[11],(View) bindings[13]);

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so after construction the -1 start value becomes 1,
            // and hasPendingBindings stays true until executeBindings sets it to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and returns true while storing nothing, as there is no field
        // to hold a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
