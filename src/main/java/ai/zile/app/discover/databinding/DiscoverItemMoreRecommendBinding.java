/*
 * Base binding for a recommendation row: it carries a MoreRecommend.MoreRecommendBean item and an
 * ItemClickListener adapter as bindable fields, declares no public views, and passes its
 * observed-field count to ViewDataBinding.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.discover.bean.MoreRecommend;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverItemMoreRecommendBinding extends ViewDataBinding {

    @Bindable
    protected MoreRecommend.MoreRecommendBean item;
    @Bindable
    protected ItemClickListener adapter;

    protected DiscoverItemMoreRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
