/*
 * Builds the playlist dialog binding from an inflated view tree and attaches one click callback to
 * the close view on a full rebind; a click dismisses whichever AudioListDialog is set at that
 * moment. A 64-bit dirty mask records what changed: setDialog and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears the mask under the lock before acting on
 * it.
 */
package com.example.business_player.databinding;

import ai.zile.app.player.dialog.AudioListDialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.business_player.BR;
import com.example.business_player.R;
import com.example.business_player.generated.callback.ViewClickCallback;

/**
 * Binds the playlist dialog to its AudioListDialog: the close word dismisses it.
 */
public class PlayerAudioListDialogBindingImpl extends PlayerAudioListDialogBinding implements ViewClickCallback.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id at these slots. close (slot 1) carries
        // a binding tag instead and the root is slot 0, so the array has four slots.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;

    public PlayerAudioListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayerAudioListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are needed only while mapping and are removed once the views are found.
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickCallback(this, 1);
        // Marks a full rebind so the first executeBindings attaches the close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value is replaced by the
                // single bit that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        if (BR.dialog == variableId) {
            setDialog((AudioListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable AudioListDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Setting the dialog sets only 0x1, which executeBindings does not act on. The
            // listener already attached reads mDialog at click time, so no view work is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setDialog alone the mask is 0x1 and this test fails, so the listener is attached
        // only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.close, (ai.zile.app.base.binding.ViewClickConsumer) mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AudioListDialog dialog = mDialog;
        // A click before setDialog, or after the dialog was set to null, does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
