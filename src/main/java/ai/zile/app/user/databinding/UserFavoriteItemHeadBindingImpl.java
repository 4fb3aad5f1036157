/*
 * Binds the header row of the favorites list from a FavoriteItemHeadBean: it shows the name and
 * total, picks the background through BindingAdapters.setFavoriteBackground from the item's type,
 * and sends clicks on the item and header layouts to an ItemClickListener with the current bean.
 * Setters store the value, set a dirty bit and request a rebind, and executeBindings consumes the
 * bits. It refreshes the texts and background when the item changes and attaches the click
 * handlers only on the full pass that the constructor's invalidateAll requests.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.BR;
import ai.zile.app.user.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserFavoriteItemHeadBindingImpl extends UserFavoriteItemHeadBinding implements ai.zile.app.user.listeners.IndexedViewConsumer.IndexedViewHandler {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions, placed after the tagged slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback2;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback1;
    /**
     * Bit 0x1 marks a new listener, 0x2 a new head bean and 0x4 a full rebind. It starts with
     * every bit set, so bindings count as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 6);
        sViewsWithIds.put(R.id.bg_song, 7);
        sViewsWithIds.put(R.id.type, 8);
    }

    public UserFavoriteItemHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: six tagged views at 0 to 5 plus the guideline, song background and type image
        // at 6, 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserFavoriteItemHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor: slot 1 is the background layout, 4 the
        // item layout, 7 the song background image, 6 the guideline, 5 the header layout, 3 the
        // total text, 2 the name text and 8 the type image.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[8]
        );
        this.backgroundLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.totalText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback2 = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 2);
        clickCallback1 = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 1);
        // invalidate all to set this view
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 and 0x4 tests, so the full pass sets both the texts and the
            // handlers.
            mDirtyFlags = 0x4L;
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
        if (BR.itemClickListener == variableId) {
            setItemClickListener((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else if (BR.item == variableId) {
            // Uses the same BR.item id as the row binding, but here the value is cast to
            // FavoriteItemHeadBean, so any other type throws ClassCastException.
            setFavoriteHead((ai.zile.app.user.bean.FavoriteItemHeadBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClickListener(@Nullable ai.zile.app.base.adapter.ItemClickListener ItemClickListener) {
        this.mAdapter = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        // Bit 0x1 is in no tested mask, so a new listener changes no view; it is picked up from
        // mAdapter at click time.
        super.requestRebind();
    }

    public void setFavoriteHead(@Nullable ai.zile.app.user.bean.FavoriteItemHeadBean FavoriteHead) {
        this.mItem = FavoriteHead;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock keeps bits that a setter sets during
            // this pass for the next one.
            mDirtyFlags = 0;
        }
        // field item.total
        java.lang.String itemTotal = null;
        // item.type
        int itemType = 0;
        // item.name
        java.lang.String itemName = null;
        // R.mipmap.bg
        int mipmapBg = 0;
        // R.mipmap.bg_story_head
        int mipmapBgStoryHead = 0;
        // item
        ai.zile.app.user.bean.FavoriteItemHeadBean item = mItem;

        // The two mipmap ids are set whenever this block runs, even for a null item. In that case
        // type stays 0 and both texts stay null, and these defaults are what gets bound.
        if ((dirtyFlags & 0x6L) != 0) {
            mipmapBg = R.mipmap.bg;
            mipmapBgStoryHead = R.mipmap.bg_story_head;
            if (item != null) {
                // read item.total
                itemTotal = item.getTotal();
                // read item.type
                itemType = item.getType();
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The background choice depends on the item's type together with the two image ids.
            ai.zile.app.base.binding.BindingAdapters.setFavoriteBackground(this.backgroundLayout, itemType, mipmapBg, mipmapBgStoryHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, itemTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        // Handlers are attached only on the full pass; a new bean alone (flags 0x2) does not
        // attach them again.
        if ((dirtyFlags & 0x4L) != 0) {
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.itemLayout, (ai.zile.app.base.binding.ViewClickConsumer) this.clickCallback1);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.headerLayout, (ai.zile.app.base.binding.ViewClickConsumer) this.clickCallback2);
        }
    }

    @Override
    public final void onIndexedView(int sourceId , android.view.View view) {
        // Both sources call onItemClick(view, item) with the bean as it is at click time. Nothing
        // happens while no listener is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemClickListener
                ai.zile.app.base.adapter.ItemClickListener itemClickListener = mAdapter;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // item
                ai.zile.app.user.bean.FavoriteItemHeadBean item = mItem;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(view, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                ai.zile.app.user.bean.FavoriteItemHeadBean item = mItem;
                // itemClickListener
                ai.zile.app.base.adapter.ItemClickListener itemClickListener = mAdapter;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(view, item);
                }
                break;
            }
            // Ids other than 1 and 2 do nothing.
            default:
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
