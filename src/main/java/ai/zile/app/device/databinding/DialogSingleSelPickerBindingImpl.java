/*
 * Builds the concrete binding for the single-column picker dialog. It looks up the root
 * LinearLayout and four id'd views through the static id table, passes them to the parent in its
 * parameter order, and starts with a full invalidate. The activity and model variables are stored
 * by their setters and can be set by BR id through setVariable. executeBindings only clears the
 * dirty mask.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.BR;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSingleSelPickerBindingImpl extends DialogSingleSelPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots index the bindings array: 1 and 2 become cancelButton and sureButton, 3 becomes
        // pickerContainer and 4 becomes numberWheel. The constructor casts must keep this pairing.
        sViewsWithIds.put(R.id.screen_cancle, 1);
        sViewsWithIds.put(R.id.screen_sure, 2);
        sViewsWithIds.put(R.id.timepicker, 3);
        sViewsWithIds.put(R.id.number, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogSingleSelPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root at slot 0 plus the four id'd slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSingleSelPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: the binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.contrarywind.view.WheelView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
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
                // Setting 0x4L schedules a pass through requestRebind; hasPendingBindings reports
                // true until it runs.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids other than activity and model. A wrong object type for a matched
        // id fails at the cast.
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
        // Stores the activity without setting a dirty bit or notifying, so no rebind follows.
        this.activity = Activity;
    }
    public void setModel(@Nullable ai.zile.app.device.indulge.AntiAddictionModel Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no observable field is registered with local field id 0 or
        // above.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
