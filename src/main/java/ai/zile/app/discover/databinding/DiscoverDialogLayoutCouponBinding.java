package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The coupon list dialog; CouponDialog inflates it and finds its views by id.
 */
public abstract class DiscoverDialogLayoutCouponBinding extends ViewDataBinding {

    protected DiscoverDialogLayoutCouponBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
