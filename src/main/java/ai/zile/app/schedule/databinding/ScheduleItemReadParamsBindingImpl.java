/*
 * Binds a list row that shows a reading bean's image and sends clicks on another image to an item
 * click listener. Each setter stores its value, sets a dirty bit under the lock and requests a
 * rebind. executeBindings later takes and clears those bits and does only the work they select.
 * onItemViewClick reads the current fields when the click happens, so no values are captured
 * during binding.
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

public class ScheduleItemReadParamsBindingImpl extends ScheduleItemReadParamsBinding implements PositionClickListener.ViewClickHandler {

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

    public ScheduleItemReadParamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, mapBindings fills its three slots from layout tags: 0 is the root
        // RelativeLayout, and 1 and 2 are the images cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScheduleItemReadParamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        // The binding tags are cleared from the matched views once they are found, and setRootTag
        // records this binding on the root view.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ai.zile.app.schedule.callback.PositionClickListener(this, 1);
        // Replaces the initial -1 with bit 4, so the first pass wires the click and loads the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing folds any pending bits into bit 4, which both masks in
            // executeBindings include.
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
        // Returns true only for the two ids handled here, so a generic caller can tell which
        // variables this layout took.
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
        this.item = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        // Bit 1 is never tested in executeBindings; a new listener needs no view work because the
        // click path reads it at click time.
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
            // Reading and clearing the flags in one locked step means a setter running mid-pass
            // raises its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.base.adapter.ItemClickListener item = this.item;
        String imageUrl = null;
        ai.zile.app.schedule.bean.ReadingParamsBean.ReadParamsBean readParams = this.readParams;

        // Mask 6 is bit 2 or bit 4. For example, a later setReadParams leaves the flags at 2: 2 &
        // 6 reloads the image, while 2 & 4 is zero and the click stays as wired. A null bean sends
        // a null URL to the loader.
        if ((dirtyFlags & 0x6L) != 0) {

            if (readParams != null) {
                // read readParams.imageUrl
                imageUrl = readParams.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.firstImage, clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.loadCircleImage(this.secondImage, imageUrl);
        }
    }

    // callback impls
    @Override
    public final void onItemViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // readParams
        ai.zile.app.schedule.bean.ReadingParamsBean.ReadParamsBean readParams = this.readParams;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        ai.zile.app.base.adapter.ItemClickListener item = this.item;

        // With no listener the click is dropped; otherwise the listener gets the clicked view and
        // the bean, null included.
        itemClickListenerJavaLangObjectNull = (item) != (null);
        if (itemClickListenerJavaLangObjectNull) {

            item.onItemClick(view, readParams);
        }
    }

    /**
     * Zero local fields were passed to the base constructor, so no field change ever reaches here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
