/*
 * Binds one recommended album row: the cover loads from the bean's image URL, and two text views
 * show its album name and its audio count string. Tapping the row hands the current bean to the
 * adapter listener. Each setter marks its bit in dirtyFlags (0x1 adapter, 0x2 item) and requests a
 * rebind. executeBindings takes the bits under the lock and re-reads the bean when 0x2 or 0x4 is
 * set. It attaches the click handler only after invalidateAll's 0x4.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.bean.MoreRecommend;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 public class DiscoverItemMoreRecommendBindingImpl extends DiscoverItemMoreRecommendBinding implements ai.zile.app.discover.binding.callback.ViewClickConsumer.ClickCallback {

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
    @NonNull
    private final android.widget.TextView audioCountView;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickHandler callback;
    /**
     * Item and adapter are copied before use so one tap sees a single pair; the click is dropped
     * while no adapter is set.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        MoreRecommend.MoreRecommendBean albumItem = item;
        // adapter
        ai.zile.app.base.adapter.ItemClickListener adapterItemClickListener = adapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        adapterJavaLangObjectNull = (adapterItemClickListener) != (null);
        if (adapterJavaLangObjectNull) {
            adapterItemClickListener.onItemClick(callbackArg_0, albumItem);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1;
    public DiscoverItemMoreRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are requested and come back as bindings[0] to bindings[3]: the root layout,
        // cover, album name and audio count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverItemMoreRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.albumNameView = (android.widget.TextView) bindings[2];
        this.albumNameView.setTag(null);
        this.audioCountView = (android.widget.TextView) bindings[3];
        this.audioCountView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ai.zile.app.discover.binding.callback.ViewClickConsumer(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 by itself already passes both checks in
                // executeBindings.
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
            setItem((MoreRecommend.MoreRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings, so a new adapter changes no view; it
            // is only read in onItemClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setItem(@Nullable MoreRecommend.MoreRecommendBean item) {
        this.item = item;
        synchronized(this) {
            // Example: setItem on a bound row leaves dirtyFlags at 0x2. The next pass redraws the
            // cover and both texts but does not attach the click handler again, because 0x2 & 0x4
            // is zero.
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
            // Reading and zeroing under the same lock keeps a concurrent setter's bit for the
            // following pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        ai.zile.app.base.adapter.ItemClickListener adapter = this.adapter;
        java.lang.String imageUrl = null;
        java.lang.String audioCountStr = null;
        MoreRecommend.MoreRecommendBean item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean all three values stay null, so the row shows no cover or text
                // rather than a previous bean's data.
                if (item != null) {
                    // read item.albumName
                    stringValue = item.getAlbumName();
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                    // read item.audioCountStr
                    audioCountStr = item.getAudioCountStr();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.rootLayout, callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.loadCircleImageRound10dp(this.coverImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumNameView, stringValue);
            // The audio count is shown as the bean's string exactly; no number formatting happens
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioCountView, audioCountStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
