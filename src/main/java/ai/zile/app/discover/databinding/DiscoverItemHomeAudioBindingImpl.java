/*
 * Binds one album row: it shows an Albums item's cover image and name, and passes taps on the row
 * to an ItemClickListener together with that item. The setters store the item or listener in
 * inherited fields, mark a bit in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views they cover. Bit 0x1 is the listener,
 * 0x2 the item, and 0x4 a full refresh from invalidateAll that also attaches the click handler.
 * Because onItemClick reads the listener and the item at tap time, a new listener works without
 * any rebind.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.bean.Albums;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 public class DiscoverItemHomeAudioBindingImpl extends DiscoverItemHomeAudioBinding implements ai.zile.app.discover.binding.callback.ViewClickConsumer.ClickCallback {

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
    private final android.widget.TextView albumNameView;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickHandler callback;
    /**
     * Reached through the ViewClickConsumer made in the constructor, and sourceId is ignored. The
     * fields are copied to locals so one tap uses a single consistent pair even if a setter runs
     * at the same time. With no listener set, the tap is dropped.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        Albums albumItem = albums;
        // adapter
        ai.zile.app.base.adapter.ItemClickListener adapterItemClickListener = itemListener;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        adapterJavaLangObjectNull = (adapterItemClickListener) != (null);
        if (adapterJavaLangObjectNull) {
            adapterItemClickListener.onItemClick(callbackArg_0, albumItem);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;
    public DiscoverItemHomeAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views of the layout into bindings[0] to bindings[2]; with no
        // included layouts and no id-only views, both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscoverItemHomeAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate each view, leaving the tag free
        // for other use.
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.albumNameView = (android.widget.TextView) bindings[2];
        this.albumNameView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ai.zile.app.discover.binding.callback.ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both the 0x4 and the 0x6 tests
                // in executeBindings, so every view is refreshed.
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
            setAlbums((Albums) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener adapter) {
        this.itemListener = adapter;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1, so setting only the listener changes no
            // view; the click path reads the field directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setAlbums(@Nullable Albums albums) {
        this.albums = albums;
        synchronized(this) {
            // Example: after the first bind, setAlbums leaves dirtyFlags at 0x2. Since 0x2 & 0x6
            // is nonzero, the image and name are redrawn; since 0x2 & 0x4 is zero, the click
            // handler is not attached again.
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
            // Reading and zeroing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits and gets a later pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        ai.zile.app.base.adapter.ItemClickListener adapter = itemListener;
        java.lang.String imageUrl = null;
        Albums albums = this.albums;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves both strings null, so the image loader and the text view
                // receive null rather than the previous item's values.
                if (albums != null) {
                    // read albums.albumName
                    stringValue = albums.getAlbumName();
                    // read albums.imageUrl
                    imageUrl = albums.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, since the handler object never changes.
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.rootLayout, callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.loadCircleImageRound10dp(this.coverImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumNameView, stringValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
