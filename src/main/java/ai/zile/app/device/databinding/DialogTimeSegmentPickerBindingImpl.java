/*
 * Builds the concrete binding for the time-range picker dialog, on the same scheme as the
 * single-column picker. mapBindings fills an eight-slot array from the root and seven id'd views.
 * The constructor casts each slot into the parent's fields, and invalidateAll schedules a first
 * pass. The activity and model setters just store their objects, and executeBindings resets the
 * dirty mask without binding any view.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.BR;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogTimeSegmentPickerBindingImpl extends DialogTimeSegmentPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 and 2 are the cancel and confirm texts and 3 is the wheel container. Slots 4 to
        // 7 are the start-hour, start-minute, stop-hour and stop-minute wheels.
        sViewsWithIds.put(R.id.screen_cancle, 1);
        sViewsWithIds.put(R.id.screen_sure, 2);
        sViewsWithIds.put(R.id.timepicker, 3);
        sViewsWithIds.put(R.id.startH, 4);
        sViewsWithIds.put(R.id.startM, 5);
        sViewsWithIds.put(R.id.stopH, 6);
        sViewsWithIds.put(R.id.stopM, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogTimeSegmentPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTimeSegmentPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The wheels go in as slots 4, 5, 6, 7 in parent order, while the container from
        // bindings[3] is passed last to match the parent's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.contrarywind.view.WheelView) bindings[4]
            , (com.contrarywind.view.WheelView) bindings[5]
            , (com.contrarywind.view.WheelView) bindings[6]
            , (com.contrarywind.view.WheelView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is non-zero, so hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock executeBindings uses to reset it, so the answer
            // reflects a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This class resolves BR.activity and BR.model from the same BR class as the single-column
        // picker. The same setVariable calls therefore work on either dialog.
        if (BR.activity == variableId) {
            setActivity((ai.zile.app.device.indulge.AntiAddictionActivity) variable);
        } else if (BR.model == variableId) {
            setModel((ai.zile.app.device.indulge.AntiAddictionModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ai.zile.app.device.indulge.AntiAddictionActivity Activity) {
        this.activity = Activity;
    }
    public void setModel(@Nullable ai.zile.app.device.indulge.AntiAddictionModel Model) {
        // Stores the model only; nothing is marked dirty and no rebind is requested.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets the mask so hasPendingBindings returns false until the next invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
