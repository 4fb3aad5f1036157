/*
 * Base binding for an animation list row: it holds a ContentAnimo.ListBean item and an
 * ItemClickListener adapter as bindable fields, exposes no views, and passes the observed-field
 * count to ViewDataBinding.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.discover.bean.ContentAnimo;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverItemMoreAnimoBinding extends ViewDataBinding {

    @Bindable
    protected ContentAnimo.ListBean item;
    @Bindable
    protected ItemClickListener adapter;

    protected DiscoverItemMoreAnimoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
