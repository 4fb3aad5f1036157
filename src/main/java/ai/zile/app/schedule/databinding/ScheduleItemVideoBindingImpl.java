/*
 * Binds a video list item that shows up to three entries, each an image paired with a text view.
 * setVideo stores the bean, sets dirty bit 2 and requests a rebind. executeBindings then reads the
 * image and name at indexes 0, 1 and 2 from the bean and pushes all six values to the views. No
 * ids are mapped, so all seven views are found through binding tags, with image and text slots
 * alternating after the root.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.bean.PunchCardVideoBean;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScheduleItemVideoBindingImpl extends ScheduleItemVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id; mapBindings relies on binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView detailView;
    private long mDirtyFlags;

    public ScheduleItemVideoBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Seven slots: the root plus three image and text pairs in slots 1 to 6.
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private ScheduleItemVideoBindingImpl(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, 0,  (ImageView) objs[1], (ImageView) objs[3], (ImageView) objs[5]);
        // -1 marks everything dirty until invalidateAll narrows it to bit 4.
        this.mDirtyFlags = -1;
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objs[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) objs[4];
        this.subtitleView.setTag(null);
        this.detailView = (TextView) objs[6];
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-rebind bit and bit 2 marks a new video bean; the item click
            // listener has no bit of its own.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemClickListener == variableId) {
            setItemClickListener((ItemClickListener) variable);
        } else if (BR.item != variableId) {
            variableSet = false;
        } else {
            setVideo((PunchCardVideoBean) variable);
        }
        return variableSet;
    }

    public void setItemClickListener(@Nullable ItemClickListener itemClickListener) {
        // Only stored; executeBindings never reads it, and setting it schedules no rebind.
        this.itemClickListener = itemClickListener;
    }

    public void setVideo(@Nullable PunchCardVideoBean punchCardVideoBean) {
        this.video = punchCardVideoBean;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        // Uses BR.item, the same id that setVariable maps to the video bean.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PunchCardVideoBean bean = this.video;
        String numOne = null;
        String numThree = null;
        String numTwo = null;

        String textOne = null;
        String textTwo = null;
        String textThree = null;
        // Mask 6 covers both bit 2 and bit 4, so either a new bean or a full invalidation
        // refreshes all six views; for example, flags of 2 after setVideo give 2 & 6 = 2.
        if ((dirtyFlags & 6) != 0) {
            // With a null bean every local stays null, and all six adapter calls below are still
            // made, each with null.
            if (bean != null) {
                numThree = bean.getImg(2);
                numTwo = bean.getImg(1);
                textTwo = bean.getName(1);
                textThree = bean.getName(2);
                textOne = bean.getName(0);
                numOne = bean.getImg(0);
            }
        }
        // Index n of the bean feeds image n and text n: index 0 goes to imageOne and titleView, 1
        // to imageTwo and subtitleView, 2 to imageThree and detailView.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.loadCircleImage(this.imageOne, numOne);
            BindingAdapters.loadCircleImage(this.imageTwo, numTwo);
            BindingAdapters.loadCircleImage(this.imageThree, numThree);
            TextViewBindingAdapter.setText(this.titleView, textOne);
            TextViewBindingAdapter.setText(this.subtitleView, textTwo);
            TextViewBindingAdapter.setText(this.detailView, textThree);
        }
    }

}
