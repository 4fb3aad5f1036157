/*
 * Implements that binding for a layout whose root view is itself the DWebView. mapBindings is
 * asked for a single slot, and the root lands at index 0, which is passed to the superclass as
 * webView. setVariable sends BR.activity to setActivity and rejects other ids. setActivity stores
 * the reference without marking anything dirty, and executeBindings only clears the flags.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.web.LoginWebViewActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginWebViewActivityBindingImpl extends LoginWebViewActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because the only view captured is the root, in slot 0.
        sViewsWithIds = null;
    }

    /**
     * -1 sets all bits, so pending bindings are reported before the constructor's invalidateAll
     * narrows the value to one bit.
     */
    private long dirtyFlags = -1L;

    public LoginWebViewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoginWebViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ai.zile.app.base.web.bridge.DWebView) bindings[0]
            );

        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here; hasPendingBindings checks only for a nonzero value.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // For example, passing BR.activity with an activity returns true; any other id returns
        // false so the caller knows this layout lacks that variable.
        if (ai.zile.app.login.BR.activity == variableId) {
            setActivity((ai.zile.app.login.web.LoginWebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable LoginWebViewActivity Activity) {
        // Only stores the field; it sets no dirty bit and requests no rebind, and executeBindings
        // reads nothing from it.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock; no view depends on the activity, so nothing else
        // happens.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
