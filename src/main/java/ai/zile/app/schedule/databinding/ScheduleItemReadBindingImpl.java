/*
 * Binds a reading row of up to three book covers inside a LinearLayout. Each setter stores its
 * value, sets a dirty bit and requests a rebind; bit 0x1 is item, 0x2 is presenter and 0x4 is a
 * full rebind. executeBindings then walks the three ImageViews by index. It asks the item which of
 * positions 0 to 2 are shown and which image each one gets, and makes the rest invisible.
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
 * Binds schedule_item_read.
 */
public class ScheduleItemReadBindingImpl extends ScheduleItemReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id table, mapBindings fills four slots: the root at 0 and the three covers at 1
     * to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ScheduleItemReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScheduleItemReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view has its layout marker tag cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Unknown ids return false. A non-null item that is not a PunchCardReadBean throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ai.zile.app.schedule.bean.PunchCardReadBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.zile.app.schedule.bean.PunchCardReadBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
        ai.zile.app.schedule.bean.PunchCardReadBean item = this.item;
        // The mask 0x5 covers an item change or a full rebind. A presenter change alone (0x2)
        // leaves the covers untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // Array index i is the index passed to ishow and getImg, so the first cover shows
            // position 0.
            ImageView[] covers = {this.mboundView1, this.mboundView2, this.mboundView3};
            for (int i = 0; i < covers.length; i++) {
                // A null item makes all three covers invisible.
                boolean shown = item != null && item.ishow(i);
                // INVISIBLE rather than GONE keeps a hidden cover's space, so the shown covers
                // stay in their slots. Example: if ishow is true only for 0 and 1, the first two
                // covers show getImg(0) and getImg(1) and the third is invisible.
                covers[i].setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
                // Hidden covers are passed null rather than skipped, and getImg is called only for
                // indexes where ishow returned true.
                BindingAdapters.loadCircleImageRound10dp(covers[i], shown ? item.getImg(i) : null);
            }
        }
    }
}
