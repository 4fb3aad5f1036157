/*
 * Binds one row of a ContentAnimo list: the cover loads from the entry's icon URL and nameView
 * shows its name. sourceBadge is visible only when the entry's source is nonzero. A tap on the row
 * is passed to the adapter listener with the current entry. setItem and setAdapter set bits 0x2
 * and 0x1 in dirtyFlags and request a rebind. executeBindings takes the bits under the lock,
 * recomputes the three values when 0x2 or 0x4 is set, and attaches the click handler only on the
 * 0x4 full refresh from invalidateAll.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.bean.ContentAnimo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 public class DiscoverItemMoreAnimoBindingImpl extends DiscoverItemMoreAnimoBinding implements ai.zile.app.discover.binding.callback.ViewClickConsumer.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.ImageView sourceBadge;
    /**
     * The single handler attached to rootLayout in executeBindings; it is built with this binding
     * as its callback.
     */
    @Nullable
    private final ai.zile.app.base.binding.ViewClickHandler mboundView0androidViewViewOnClickListener;
    /**
     * Reads adapter and item at tap time, so replacing either one needs no rebind for clicks;
     * without an adapter the tap is ignored.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        ai.zile.app.base.adapter.ItemClickListener adapterItemClickListener = adapter;
        // item
        ContentAnimo.ListBean itemItem = item;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        adapterJavaLangObjectNull = (adapterItemClickListener) != (null);
        if (adapterJavaLangObjectNull) {
            adapterItemClickListener.onItemClick(callbackArg_0, itemItem);
        }
    }
    private long dirtyFlags = -1;
    public DiscoverItemMoreAnimoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root layout, cover, name and badge, in bindings[0] to
        // bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverItemMoreAnimoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.sourceBadge = (android.widget.ImageView) bindings[3];
        this.sourceBadge.setTag(null);
        setRootTag(root);
        // listeners
        mboundView0androidViewViewOnClickListener = new ai.zile.app.discover.binding.callback.ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both checks in executeBindings, so all views and the click handler
                // are bound on the next pass.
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
            setItem((ContentAnimo.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x1 triggers no branch of executeBindings; clicks pick up the new adapter
            // directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setItem(@Nullable ContentAnimo.ListBean item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        ContentAnimo.ListBean listBean = this.item;

        // These defaults stand for a null entry: source 0 and null strings, which hide the badge
        // and clear the name and cover.
        int sourceBadgeVisibility = 0;
        java.lang.String listBeanName = null;
        int listBeanSource = 0;
        boolean listBeanSourceInt0 = false;
        java.lang.String listBeanIconUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (listBean != null) {
                    // read listBean.source
                    listBeanSource = listBean.getSource();
                    // read listBean.name
                    listBeanName = listBean.getName();
                    // read listBean.iconUrl
                    listBeanIconUrl = listBean.getIconUrl();
                }


                // read listBeanSource == 0
                listBeanSourceInt0 = (listBeanSource) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(listBeanSourceInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read listBeanSource == 0 ? View.INVISIBLE : View.VISIBLE
                sourceBadgeVisibility = ((listBeanSourceInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Bound only on a full refresh, since the handler object never changes.
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.rootLayout, mboundView0androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image, name and badge are set together whenever the entry changes or a full
            // refresh is pending, so they always show the same entry.
            ai.zile.app.base.binding.BindingAdapters.loadCircleImageRound10dp(this.coverImage, listBeanIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, listBeanName);
            // Example: source 0 gives INVISIBLE, which hides the badge but keeps its space so the
            // row does not reflow; any other source, such as 2, gives VISIBLE.
            this.sourceBadge.setVisibility(sourceBadgeVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
