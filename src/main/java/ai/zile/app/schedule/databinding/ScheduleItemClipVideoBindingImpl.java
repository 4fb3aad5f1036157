/*
 * Binds a strip frame. The constructor takes the root LinearLayout and the ImageView from two
 * mapped slots. Setters flag changes in a shared dirty mask and request a rebind. When the item
 * bit or the full-rebind bit is set, executeBindings loads the item's file into the image through
 * BindingAdapters.loadImageFile. The presenter is stored and notified, but the pass never reads
 * it.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.schedule.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds schedule_item_clip_video.
 */
public class ScheduleItemClipVideoBindingImpl extends ScheduleItemClipVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    /**
     * Bit 0x1 is item, 0x2 is presenter and 0x4 is a full rebind.
     */
    private long mDirtyFlags = -1;

    public ScheduleItemClipVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScheduleItemClipVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // The binding tags are cleared once mapBindings has found each view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set rather than ORed, because 0x4 alone passes the load test in executeBindings.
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
        if (BR.item == variableId) {
            setItem((ai.zile.app.schedule.punchcard.clipvideo.ClipImageBean) variable);
        } else if (BR.presenter == variableId) {
            // The cast to the declared type means a value of another type throws
            // ClassCastException instead of being ignored.
            setPresenter((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.zile.app.schedule.punchcard.clipvideo.ClipImageBean item) {
        this.item = item;
        synchronized (this) {
            // 0x1 is one of the two bits executeBindings tests for a reload.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // 0x2 lies outside the 0x5 mask, so changing only the presenter schedules a pass that
            // loads nothing.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and reset under the lock the setters also hold, so a later setter's bit is
            // left for the next pass.
            mDirtyFlags = 0;
        }
        ai.zile.app.schedule.punchcard.clipvideo.ClipImageBean item = this.item;
        // 0x5 selects the item and full-rebind bits. setItem gives 0x1 & 0x5 = 1 and reloads,
        // while setPresenter gives 0x2 & 0x5 = 0 and does not.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves the image as it was; the file and width are read from the bean's
            // getters on each pass.
            if (item != null) {
                BindingAdapters.loadImageFile(this.mboundView1, item.getFile(), item.getWidth());
            }
        }
    }
}
