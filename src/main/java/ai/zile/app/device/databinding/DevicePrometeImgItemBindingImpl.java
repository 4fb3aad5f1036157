/*
 * Binds an image row. setImage stores a drawable and raises dirty bit 0x1. The next
 * executeBindings pass puts the stored drawable on imageView when bit 0x1 or the full-rebind bit
 * 0x4 is set. setItemClickListener only stores its value and raises no bit. Dirty bits are read
 * and changed under the instance lock.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.device.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class DevicePrometeImgItemBindingImpl extends DevicePrometeImgItemBinding {
    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Views
    @Nullable
    private static final SparseIntArray viewIdIndexes = null;
    // Dirty bits: 0x1 image, 0x4 full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public DevicePrometeImgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // With no id index table, mapBindings fills both slots from the layout: the root in slot 0
        // and the image view in slot 1, as the constructor casts them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewIdIndexes));
    }

    private DevicePrometeImgItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (ImageView) objects[1]);
        this.imageView.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Starting from the full-rebind bit makes the first pass apply whatever drawable is
        // stored, including null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing pending bits loses nothing, because 0x4 already triggers the image
            // binding.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The drawable is registered under BR.item.
        if (BR.item == variableId) {
            setImage((Drawable) variable);
        } else if (BR.presenter == variableId) {
            setItemClickListener((ItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImage(@Nullable Drawable Image) {
        this.image = Image;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setImage call during the pass raises a fresh
            // bit for the next pass.
            this.dirtyFlags = 0L;
        }
        Drawable Image = image;

        // For example, flags 0x1 after setImage or 0x4 after invalidateAll both pass this test,
        // and a null drawable is passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, Image);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
