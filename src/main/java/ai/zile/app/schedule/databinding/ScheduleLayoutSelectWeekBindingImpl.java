/*
 * Binds the week-repeat picker layout. All nineteen child views are found by view id into a
 * twenty-slot array, with the root LinearLayout at slot 0. The constructor hands those slots to
 * the superclass in the superclass's parameter order. setVariable accepts only the selection id
 * and stores a SelectWeekDialog, and executeBindings only resets the dirty flags without writing
 * to the views.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.dialog.SelectWeekDialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleLayoutSelectWeekBindingImpl extends ScheduleLayoutSelectWeekBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slots follow layout order. Cancel, confirm and the time picker take slots 1 to 3. Then
        // each row takes an even slot and its checkbox the next odd slot, starting with the
        // no-repeat row at 4 and 5 and ending with Sunday at 18 and 19.
        sViewsWithIds.put(R.id.screen_cancle, 1);
        sViewsWithIds.put(R.id.textViewConfirm, 2);
        sViewsWithIds.put(R.id.timepicker, 3);
        sViewsWithIds.put(R.id.relativeNoRepeat, 4);
        sViewsWithIds.put(R.id.checkboxNoRepeat, 5);
        sViewsWithIds.put(R.id.relativeMon, 6);
        sViewsWithIds.put(R.id.checkboxMon, 7);
        sViewsWithIds.put(R.id.relativeTues, 8);
        sViewsWithIds.put(R.id.checkboxTues, 9);
        sViewsWithIds.put(R.id.relativeWed, 10);
        sViewsWithIds.put(R.id.checkboxWed, 11);
        sViewsWithIds.put(R.id.relativeThur, 12);
        sViewsWithIds.put(R.id.checkboxThur, 13);
        sViewsWithIds.put(R.id.relativeFri, 14);
        sViewsWithIds.put(R.id.checkboxFri, 15);
        sViewsWithIds.put(R.id.relativeSat, 16);
        sViewsWithIds.put(R.id.checkboxSat, 17);
        sViewsWithIds.put(R.id.relativeSun, 18);
        sViewsWithIds.put(R.id.checkboxSun, 19);
    }

    public ScheduleLayoutSelectWeekBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Twenty slots: the root plus the nineteen views mapped by id.
        this(component, root, mapBindings(component, root, 20, sIncludes, sViewsWithIds));
    }

    private ScheduleLayoutSelectWeekBindingImpl(DataBindingComponent component, View root, Object[] objs) {
        // Example of the reordering: the first parameter is checkBoxFri, so it takes slot 15
        // (R.id.checkboxFri), while checkBoxMon takes slot 7. Each slot must hold the view type
        // being cast, or construction fails with a ClassCastException.
        super(component, root, 0, (CheckBox) objs[15], (CheckBox) objs[7], (CheckBox) objs[5], (CheckBox) objs[17], (CheckBox) objs[19], (CheckBox) objs[13], (CheckBox) objs[9], (CheckBox) objs[11], (RelativeLayout) objs[14], (RelativeLayout) objs[6], (RelativeLayout) objs[4], (RelativeLayout) objs[16], (RelativeLayout) objs[18], (RelativeLayout) objs[12], (RelativeLayout) objs[8], (RelativeLayout) objs[10], (TextView) objs[1], (TextView) objs[2], (LinearLayout) objs[3]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag this binding ever sets; setSelection marks nothing dirty.
            this.mDirtyFlags = 2;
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
        // Any id other than BR.selection returns false and leaves the field unchanged.
        if (BR.selection != variableId) {
            variableSet = false;
        } else {
            setSelection((SelectWeekDialog) variable);
        }
        return variableSet;
    }

    public void setSelection(@Nullable SelectWeekDialog selectWeekDialog) {
        // Only stores the dialog; no view reads it when bindings run.
        this.selection = selectWeekDialog;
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
