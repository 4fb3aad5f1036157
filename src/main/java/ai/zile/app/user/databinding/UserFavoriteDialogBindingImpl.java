/*
 * Connects the favorite dialog's views to a FavoriteDialog. mapBindings fills five slots, and the
 * constructor clears the lookup tags, builds three IndexedViewConsumer listeners numbered 1 to 3
 * and calls invalidateAll, which sets the full-rebind bit 0x2. executeBindings attaches the
 * listeners only under that bit. A click reaches onIndexedView, which calls the dialog method for
 * that index if a dialog is set.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.listeners.IndexedViewConsumer;
import ai.zile.app.user.dialog.FavoriteDialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserFavoriteDialogBindingImpl extends UserFavoriteDialogBinding implements IndexedViewConsumer.IndexedViewHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title is located by id at slot 4; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.title, 4);
    }

    // views
    @NonNull
    private final LinearLayout mLinearLayoutFirst;
    @NonNull
    private final LinearLayout mLinearLayoutSecond;
    @NonNull
    private final FrameLayout mFrameLayout;
    // listeners
    @Nullable
    private final ViewClickConsumer mListener2;
    @Nullable
    private final ViewClickConsumer mListener1;
    @Nullable
    private final ViewClickConsumer mListener3;
    // General
    private long mDirtyFlags = -1L;

    public UserFavoriteDialogBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserFavoriteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes cancelText and slot 4 becomes titleText, in the base constructor's order.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clears the tags of tagged slots 0 to 3: cancelText, the FrameLayout at slot 0 and the
        // two LinearLayouts at slots 1 and 2.
        this.cancelText.setTag(null);
        this.mFrameLayout = (FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.mLinearLayoutFirst = (LinearLayout) bindings[1];
        this.mLinearLayoutFirst.setTag(null);
        this.mLinearLayoutSecond = (LinearLayout) bindings[2];
        this.mLinearLayoutSecond.setTag(null);
        setRootTag(root);
        // listeners
        mListener2 = new IndexedViewConsumer(this, 2);
        mListener1 = new IndexedViewConsumer(this, 1);
        mListener3 = new IndexedViewConsumer(this, 3);
        // Called after the listeners exist, so the first executeBindings attaches non-null ones;
        // it replaces the -1L initializer with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new dialog.
            mDirtyFlags = 0x2L;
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
        // Only BR.dialog is accepted; any other id returns false, and a wrong class throws
        // ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((FavoriteDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable FavoriteDialog Dialog) {
        // Read again on every click, so a replacement dialog needs no new listeners.
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock keeps a bit set concurrently for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteDialog dialog = this.dialog;
        // click listeners are attached only on the full (initial) rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The pairs are cancelText 3, first row 1 and second row 2.
            BindingAdapters.bindViewOnClick(this.cancelText, this.mListener3);
            BindingAdapters.bindViewOnClick(this.mLinearLayoutFirst, this.mListener1);
            BindingAdapters.bindViewOnClick(this.mLinearLayoutSecond, this.mListener2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onIndexedView(int index, View indexedView) {
        // Example: tapping cancelText fires listener 3, which calls dismiss. A null dialog, or an
        // index with no case, leads to no call.
        switch (index) {
            case 2: {
                FavoriteDialog dialog = this.dialog;
                boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull = false;
                androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull = (dialog) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull) {

                    dialog.onUnfavoriteClick();
                }
                break;
            }
            case 1: {
                FavoriteDialog dialog = this.dialog;
                boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1 = false;
                androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1 = (dialog) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1) {

                    dialog.onFavoriteClick();
                }
                break;
            }
            case 3: {
                FavoriteDialog dialog = this.dialog;
                boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2 = false;
                androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2 = (dialog) != (null);
                if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2) {

                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
