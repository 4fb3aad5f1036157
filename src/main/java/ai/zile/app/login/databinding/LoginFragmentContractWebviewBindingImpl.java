/*
 * Binds the contract web view fragment layout to its views. The public constructor collects the
 * inflated tree into a three-slot array: the root LinearLayout goes in slot 0, the web view in
 * slot 1 and the button in slot 2, as set in sViewsWithIds. The private constructor hands the
 * button and web view to the superclass, tags the root and marks everything dirty. The layout has
 * no variables or observed fields, so executeBindings only consumes the dirty flag.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginFragmentContractWebviewBindingImpl extends LoginFragmentContractWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // These values are slots in the array that mapBindings fills, and the private constructor
        // reads slot 1 as the web view and slot 2 as the button, so the two must stay in step.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.btn_login, 2);
    }

    /**
     * Starts as -1 with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LoginFragmentContractWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoginFragmentContractWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2], (ai.zile.app.base.view.AdvancedWebView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables; hasPendingBindings treats any
            // nonzero value as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so a caller setting a variable is
        // never told it was rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them under the lock; there is nothing to apply, so the call
        // only clears the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
