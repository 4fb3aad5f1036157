/*
 * Binds one row of the favorites list: it holds a ListBean item and an ItemClickListener, shows
 * the item's audio name in nameText, writes edits of nameText back into the item, and sends clicks
 * on the row container, avatar and checkbox to the listener. Setters store the new value, set a
 * dirty bit and request a rebind, and executeBindings later consumes the bits and updates only the
 * views whose inputs changed. Click handlers and the text watcher are attached only on the full
 * pass that invalidateAll requests, which the constructor triggers once. No observable fields are
 * registered, so a change inside the item shows only after a setter or invalidateAll runs again.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.BR;
import ai.zile.app.user.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserFavoriteItemBindingImpl extends UserFavoriteItemBinding implements ai.zile.app.user.listeners.IndexedViewConsumer.IndexedViewHandler {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array, after
     * the tagged slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback2;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback3;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback1;
    /**
     * Two-way path for the name: on each text change it reads nameText and stores the string into
     * the current item, and does nothing while mItem is null.
     */
    private InverseBindingListener audioNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.audioName
            //         is item.setAudioName((java.lang.String) audioName)
            String audioName = TextViewBindingAdapter.getTextString(nameText);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            ai.zile.app.user.bean.FavoriteListBean.ListBean item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setAudioName(((java.lang.String) audioName));
            }
        }
    };
    /**
     * Bit 0x1 marks a new listener, 0x2 a new item and 0x4 a full rebind. Starting at -1 sets
     * every bit, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the 7 passed to mapBindings, or the view will not fit the
        // bindings array.
        sViewsWithIds.put(R.id.tvNumber, 5);
        sViewsWithIds.put(R.id.favorite_footer, 6);
    }

    public UserFavoriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the five tagged views at 0 to 4 plus the two id-only views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserFavoriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass constructor's order: slot 1 is the row container, 4
        // the checkbox, 6 the footer, 2 the name, 3 the avatar and 5 the number. The 0 means no
        // observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.CheckBox) bindings[4]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags mapBindings used to find these views, so the views' own tags are left
        // free.
        this.itemContainer.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback2 = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 2);
        clickCallback3 = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 3);
        clickCallback1 = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 1);
        // invalidate all to set this view
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because 0x4 passes both tests in
            // executeBindings: 0x4 & 0x4 and 0x4 & 0x6 are both nonzero, so every view is bound.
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
        // An unknown id returns false and leaves the fields unchanged. A known id with an object
        // of the wrong type throws ClassCastException at the cast.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setFavoriteItem((ai.zile.app.user.bean.FavoriteListBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClickListener(@Nullable ai.zile.app.base.adapter.ItemClickListener ItemClickListener) {
        // Bit 0x1 is not in either mask that executeBindings tests, so a new listener updates no
        // view. It still takes effect, because onIndexedView reads mAdapter at click time.
        this.mAdapter = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    public void setFavoriteItem(@Nullable ai.zile.app.user.bean.FavoriteListBean.ListBean FavoriteItem) {
        this.mItem = FavoriteItem;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new item refreshes the name text but does
            // not attach the handlers again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter that runs during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item.audioName
        java.lang.String itemAudioName = null;
        // itemClickListener
        ai.zile.app.base.adapter.ItemClickListener itemClickListener = mAdapter;
        // item
        ai.zile.app.user.bean.FavoriteListBean.ListBean item = mItem;

        // Example: after setFavoriteItem alone the flags are 0x2, so 0x2 & 0x6 is nonzero and the
        // name is read, while 0x2 & 0x4 is zero and the listeners are skipped. A null item leaves
        // itemAudioName null, and null is then passed to setText.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.audioName
                itemAudioName = item.getAudioName();
            }
        }
        // Runs only on the full pass, so the handlers are attached once per invalidateAll and not
        // on every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.itemContainer, (ai.zile.app.base.binding.ViewClickConsumer) this.clickCallback1);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.checkBox, (ai.zile.app.base.binding.ViewClickConsumer) this.clickCallback3);
            // Only the after-change hook is passed, so every edit of nameText runs
            // audioNameListener.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, audioNameListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.avatarImage, (ai.zile.app.base.binding.ViewClickConsumer) this.clickCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // On a full pass the watcher is already attached when this runs, so if the text really
            // changes, the watcher fires and stores the same string back into the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemAudioName);
        }
    }

    @Override
    public final void onIndexedView(int sourceId , android.view.View view) {
        // All three sources call the same onItemClick(view, item), so the listener can tell them
        // apart only by the view. Both fields are read into locals once per click. A null listener
        // means the click is ignored, and a null item is passed on as it is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                ai.zile.app.user.bean.FavoriteListBean.ListBean item = mItem;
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
            case 2: {
                // localize variables for thread safety
                // item
                ai.zile.app.user.bean.FavoriteListBean.ListBean item = mItem;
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
            case 3: {
                // localize variables for thread safety
                // itemClickListener
                ai.zile.app.base.adapter.ItemClickListener itemClickListener = mAdapter;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // item
                ai.zile.app.user.bean.FavoriteListBean.ListBean item = mItem;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(view, item);
                }
                break;
            }
            // Ids other than 1 to 3 are ignored.
            default:
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
