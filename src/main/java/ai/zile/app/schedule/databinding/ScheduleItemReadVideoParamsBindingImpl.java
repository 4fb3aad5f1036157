/*
 * Binds a video row. The bean's image URL, poster and image size go to BindingAdapters.setUpVideo
 * for the player, and clicks on the cover image send the current bean to the item click listener.
 * Each setter stores a value, sets a dirty bit under the lock and asks for a rebind.
 * executeBindings takes and clears the bits and redoes only the work they select.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.callback.PositionClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScheduleItemReadVideoParamsBindingImpl extends ScheduleItemReadVideoParamsBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer clickCallback;

    // dirty bits: 1 = click listener, 2 = item, 4 = full rebind
    private long mDirtyFlags = -1L;

    public ScheduleItemReadVideoParamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from layout tags: 0 is the root RelativeLayout, 1 the
        // JzvdStd player and 2 the cover image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScheduleItemReadVideoParamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (cn.jzvd.JzvdStd) bindings[1]
        );
        // Each matched view has its binding tag cleared, and setRootTag records this binding on
        // the root view.
        this.coverImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ai.zile.app.schedule.callback.PositionClickListener(this, 1);
        // Overwrites the initial -1 with bit 4, so the first pass wires the cover click and sets
        // up the player.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits fold into bit 4, which the masks in executeBindings treat as covering
            // bit 2's work as well.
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
        if (BR.itemClickListener == variableId) {
            setItemClickListener((ai.zile.app.base.adapter.ItemClickListener) variable);
        } else if (BR.item == variableId) {
            setReadParams((ai.zile.app.schedule.bean.ReadingParamsBean.ReadParamsBean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItemClickListener(@Nullable ai.zile.app.base.adapter.ItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        // No mask in executeBindings tests bit 1; the new listener needs no view work because
        // onItemViewClick reads the field at click time.
        super.requestRebind();
    }

    public void setReadParams(@Nullable ai.zile.app.schedule.bean.ReadingParamsBean.ReadParamsBean ReadParams) {
        this.readParams = ReadParams;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setter called mid-pass
            // raises a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;
        ai.zile.app.schedule.bean.ReadingParamsBean.ReadParamsBean readParams = this.readParams;
        String imageUrl = null;
        String poster = null;
        int imageWidth = 0;
        int imageHeight = 0;

        // Example: a new bean after the first bind leaves the flags at 2. 2 & 6 is nonzero, so the
        // player is set up again, while 2 & 4 is zero, so the click stays bound. A null bean gives
        // the player two nulls and a 0 by 0 size.
        if ((dirtyFlags & 0x6L) != 0) {

            if (readParams != null) {
                // read readParams.imageUrl
                imageUrl = readParams.getImageUrl();
                // read readParams.poster
                poster = readParams.getPoster();
                // read readParams.imageWidth
                imageWidth = readParams.getImageWidth();
                // read readParams.imageHeight
                imageHeight = readParams.getImageHeight();
            }
        }
        // The cover click is wired only on a full rebind; the callback reads the listener and bean
        // only when the image is clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.coverImage, clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.setUpVideo(this.videoPlayer, imageUrl, poster, imageWidth, imageHeight);
        }
    }

    // callback impls
    @Override
    public final void onItemViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        ai.zile.app.base.adapter.ItemClickListener itemClickListener = this.itemClickListener;
        // readParams
        ai.zile.app.schedule.bean.ReadingParamsBean.ReadParamsBean readParams = this.readParams;


        // A null listener drops the click; the bean is passed as it is, null included.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onItemClick(view, readParams);
        }
    }

    /**
     * Zero local fields went to the base constructor, so no observable field can report a change
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
