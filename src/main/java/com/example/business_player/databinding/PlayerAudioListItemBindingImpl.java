/*
 * Builds one playlist row binding, shows the bound item's audio name in the text view, and sends
 * taps to the bound ItemClickListener together with the tapped view and the item. setItem,
 * setPresenter and invalidateAll set bits in a dirty mask and request a rebind. executeBindings
 * takes and clears the mask under the lock and redoes only the work whose bits are set.
 */
package com.example.business_player.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.bean.AudioPlayerListData;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.business_player.BR;
import com.example.business_player.generated.callback.ViewClickCallback;

/**
 * Binds one playlist row: the name shows item.audioName; a tap on the row (1) or on the remove
 * button (2) goes to the presenter with the view and the item. Dirty bits: 0x1 item, 0x2 presenter,
 * 0x4 all.
 */
public class PlayerAudioListItemBindingImpl extends PlayerAudioListItemBinding implements ViewClickCallback.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all three views are found through binding tags: slot 0 is the root
        // row, 1 the name and 2 the remove view.
        sViewsWithIds = null;
    }
    // click callbacks
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback2;

    public PlayerAudioListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayerAudioListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The binding tags are needed only while mapping and are removed here.
        this.audioName.setTag(null);
        this.hide.setTag(null);
        this.item.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickCallback(this, 1);
        // The two callbacks differ only in their id; the click handler below does not branch on
        // it.
        mCallback2 = new ViewClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, replacing the all-ones starting value. It falls inside both the
                // 0x5 test and the 0x4 test, so the text and both listeners are redone.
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
        // Any other id is rejected with false and nothing is stored, e.g. BR.dialog (10).
        if (BR.item == variableId) {
            setItem((AudioPlayerListData.ListBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AudioPlayerListData.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter is read only when a click fires, so its bit alone triggers no view
            // work in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // After setItem alone, 0x1 & 0x5 = 0x1, so the name is read and set. After setPresenter
        // alone, 0x2 & 0x5 and 0x2 & 0x4 are both 0, so nothing runs. After invalidateAll, 0x4
        // passes both tests.
        AudioPlayerListData.ListBean item = mItem;
        java.lang.String itemAudioName = null;
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves the name null, so the text view is set to empty rather than
                // keeping the previous row's name.
                if (item != null) {
                    // read item.audioName
                    itemAudioName = item.getAudioName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioName, itemAudioName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.hide, (ai.zile.app.base.binding.ViewClickConsumer) mCallback2);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.item, (ai.zile.app.base.binding.ViewClickConsumer) mCallback1);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AudioPlayerListData.ListBean item = mItem;
        ItemClickListener presenter = mPresenter;
        // Both the row and the remove button report to the presenter; it tells them apart by id.
        if (presenter != null) {
            // item is passed as it is, so it is null if a click comes before setItem.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
