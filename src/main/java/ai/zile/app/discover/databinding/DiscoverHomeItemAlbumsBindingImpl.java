/*
 * Binds an album item. It shows the album name in nameText, hands the HomeAlbumsInfo to
 * DiscoverBindingAdapters.bindAlbums for the nested RecyclerView, and routes clicks on a second
 * TextView to the ItemClickListener. Each setter records a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits, then reapplies only the parts they cover. Clicks
 * reach onCallbackClick through the ViewClickConsumer built in the constructor, and the current
 * listener and album are read at click time.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickHandler;
import ai.zile.app.discover.BR;
import ai.zile.app.discover.adapter.DiscoverBindingAdapters;
import ai.zile.app.discover.bean.HomeAlbumsInfo;
import ai.zile.app.discover.generated.callback.ViewClickConsumer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class DiscoverHomeItemAlbumsBindingImpl extends DiscoverHomeItemAlbumsBinding implements ViewClickConsumer.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created once in the constructor; it is bound to mboundView2 only on a full refresh.
     */
    @Nullable
    private final ViewClickHandler mCallback16;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    /**
     * Bits: 0x1 listener, 0x2 albumsInfo, 0x4 full refresh set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id map, mapBindings fills the four slots only from the views' binding tags in
        // the layout.
        sViewsWithIds = null;
    }

    public DiscoverHomeItemAlbumsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DiscoverHomeItemAlbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // Each mapped view has its tag cleared once read, so the tag holds no binding data
        // afterwards.
        this.nameText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, so the first pass rebuilds the name, the list and the click
            // handler.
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
        // The layout variables are named presenter and item; here they map to listener and
        // albumsInfo.
        if (BR.presenter == variableId) {
            setListener((ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setAlbumsInfo((HomeAlbumsInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable ItemClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Marks only the listener bit, and executeBindings reapplies nothing for it, because
            // the click path reads this.listener when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setAlbumsInfo(@Nullable HomeAlbumsInfo AlbumsInfo) {
        this.albumsInfo = AlbumsInfo;
        synchronized (this) {
            // Example: after the first pass, setAlbumsInfo leaves the flags at 0x2. Since 0x2 &
            // 0x6 is nonzero, the name and list are refreshed. Since 0x2 & 0x4 is zero, the click
            // handler is not rebound.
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
            mDirtyFlags = 0;
        }
        ItemClickListener listener = this.listener;
        String nameAlbums = null;
        HomeAlbumsInfo albumsInfo = this.albumsInfo;

        // 0x6 covers both a new albumsInfo and a full refresh; a null albumsInfo leaves nameAlbums
        // null, so the TextView gets null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (albumsInfo != null) {
                // read albumsInfo.name
                nameAlbums = albumsInfo.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameAlbums);
            // bindAlbums also receives albumsInfo when it is null.
            DiscoverBindingAdapters.bindAlbums(this.mboundView3, albumsInfo);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bound only on a full refresh because mCallback16 never changes.
            BindingAdapters.bindViewOnClick(this.mboundView2, mCallback16);
        }
    }

    @Override
    public final void onCallbackClick(int position, View v) {
        // localize variables for thread safety
        ItemClickListener listener = this.listener;
        HomeAlbumsInfo albumsInfo = this.albumsInfo;

        // With no listener set the click is dropped; albumsInfo is passed on even when null.
        if (listener != null) {
            listener.onItemClick(v, albumsInfo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is observed, so there is never a field change to act
        // on.
        return false;
    }
}
