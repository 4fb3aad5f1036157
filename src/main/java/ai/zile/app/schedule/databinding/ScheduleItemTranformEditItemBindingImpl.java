/*
 * Shows one EditItemBean as a paragraph row, using a TextView for its text and two ImageViews for
 * its picture and its video poster. Each view is visible only when the bean's matching showText,
 * showImage or showVideo check passes. The item setter marks bit 0x1 and the presenter setter
 * marks 0x2. executeBindings reruns only for a new item or a full rebind, because the presenter
 * feeds no view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.schedule.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds schedule_item_tranform_edit_item.
 */
public class ScheduleItemTranformEditItemBindingImpl extends ScheduleItemTranformEditItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ids mapped, mapBindings fills the four slots from the views that data binding tags
     * as bound: root 0, text 1, picture 2 and poster 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    private long mDirtyFlags = -1;

    public ScheduleItemTranformEditItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScheduleItemTranformEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each captured view has its binding tag cleared, as the root does, before setRootTag ties
        // the root to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ai.zile.app.base.bean.EditItemBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.zile.app.base.bean.EditItemBean item) {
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
        ai.zile.app.base.bean.EditItemBean item = this.item;
        // Mask 0x5 is the item bit plus the full-rebind bit. A presenter change alone gives 0x2 &
        // 0x5 = 0 and skips the pass.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item makes all three flags false, so the text is set to null and all three
            // views are gone.
            boolean showText = item != null && item.showText();
            boolean showImage = item != null && item.showImage();
            boolean showVideo = item != null && item.showVideo();
            // Each getter is called only when its flag is true, so here a bean is never asked for
            // content it does not show, and the hidden view gets null instead. Example: a bean
            // with only showImage true leaves the text gone with null, shows the picture loading
            // getImageSrc(), and leaves the poster gone with null.
            TextViewBindingAdapter.setText(this.mboundView1, showText ? item.getContentString() : null);
            this.mboundView1.setVisibility(showText ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(showImage ? View.VISIBLE : View.GONE);
            // Visibility is set before the image call. A hidden view still gets a
            // loadRoundedUrlImage call, with null as its URL.
            BindingAdapters.loadRoundedUrlImage(this.mboundView2, showImage ? item.getImageSrc() : null);
            this.mboundView3.setVisibility(showVideo ? View.VISIBLE : View.GONE);
            BindingAdapters.loadRoundedUrlImage(this.mboundView3, showVideo ? item.getPosterSrc() : null);
        }
    }
}
