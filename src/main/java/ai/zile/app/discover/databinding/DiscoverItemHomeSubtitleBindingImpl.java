/*
 * Binds one subtitle entry: nameView shows a ContentRecommend.ListBean's name, the entry's
 * selected state is applied through setSubtitleSelected, and a tap on the text is passed to the
 * adapter listener with the entry. The setters record bit 0x1 (adapter) or 0x2 (item) in
 * dirtyFlags and request a rebind. executeBindings takes the bits under the lock and re-reads the
 * entry when 0x2 or 0x4 is set. It attaches the click handler only on the 0x4 full refresh.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.bean.ContentRecommend;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 public class DiscoverItemHomeSubtitleBindingImpl extends DiscoverItemHomeSubtitleBinding implements ai.zile.app.discover.binding.callback.ViewClickConsumer.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final ai.zile.app.base.binding.ViewClickHandler callback;
    /**
     * Reads adapter and item at the moment of the click, so the listener gets the entry currently
     * held; nothing is reported while no adapter is set.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        ai.zile.app.base.adapter.ItemClickListener adapterItemClickListener = adapter;
        // item
        ContentRecommend.ListBean itemItem = item;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        adapterJavaLangObjectNull = (adapterItemClickListener) != (null);
        if (adapterJavaLangObjectNull) {
            adapterItemClickListener.onItemClick(callbackArg_0, itemItem);
        }
    }
    private long dirtyFlags = -1;
    public DiscoverItemHomeSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has only one view, so mapBindings is asked for a single slot, and bindings[0]
        // is the root TextView handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DiscoverItemHomeSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ai.zile.app.discover.binding.callback.ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh: 0x4 passes both the 0x4 and the 0x6 checks, so the text, the
                // selected state and the click handler are all bound.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemClickListener) variable);
        }
        else if (BR.item == variableId) {
            setListBean((ContentRecommend.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setListBean(@Nullable ContentRecommend.ListBean listBean) {
        this.item = listBean;
        synchronized(this) {
            // onFieldChange tracks nothing, so a change inside the same bean only appears after
            // the binding is marked dirty again, for example by calling setListBean with that
            // bean.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base was built with zero observed local fields, so there is no
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        java.lang.String stringValue = null;
        ContentRecommend.ListBean listBean = this.item;
        // Defaults to false, so a null entry is shown unselected with null text.
        boolean itemSelected = false;

        if ((dirtyFlags & 0x6L) != 0) {



                if (listBean != null) {
                    // read item.name
                    stringValue = listBean.getName();
                    // read item.selected
                    itemSelected = listBean.isSelected();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, since the handler object stays the same for the
            // binding's lifetime.
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.nameView, callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, stringValue);
            // Example: setListBean with an entry whose selected is true leaves dirtyFlags at 0x2;
            // 0x2 & 0x6 is nonzero, so the text and then the selected state are pushed to
            // nameView.
            ai.zile.app.base.binding.BindingAdapters.setSubtitleSelected(this.nameView, itemSelected);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
