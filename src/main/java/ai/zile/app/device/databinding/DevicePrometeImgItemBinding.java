/*
 * Declares the view and bindable state for a list row that shows a single image; a concrete
 * subclass puts the drawable onto imageView.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DevicePrometeImgItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @Bindable
    protected Drawable image;
    @Bindable
    protected ItemClickListener itemClickListener;

    /**
     * Receives the image view already found in the inflated layout and keeps it as a final,
     * non-null field.
     */
    protected DevicePrometeImgItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
