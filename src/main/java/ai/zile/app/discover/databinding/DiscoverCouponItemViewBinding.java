/*
 * Declares the name, price and count TextViews of a coupon item together with two bindable values,
 * a Coupon.ListBean and an ItemClickListener. The constructor forwards component, root and local
 * field count to ViewDataBinding, then stores the three views.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.bean.Coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverCouponItemViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView countView;

    @Bindable
    protected ItemClickListener adapter;

    /**
     * Protected, so only subclasses and classes in this package can assign it or the adapter
     * field.
     */
    @Bindable
    protected Coupon.ListBean coupon;

    protected DiscoverCouponItemViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameView
            , TextView priceView
            , TextView countView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.priceView = priceView;
        this.countView = countView;
    }

}
