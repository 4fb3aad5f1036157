/*
 * Declares the subtitle row binding: one TextView, nameView, which is both the root and the only
 * bound view. It also holds two bindable inputs, a ContentRecommend.ListBean item and an
 * ItemClickListener adapter, which the implementation reads when binding and on taps.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.discover.bean.ContentRecommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverItemHomeSubtitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @Bindable
    protected ContentRecommend.ListBean item;
    @Bindable
    protected ItemClickListener adapter;

    protected DiscoverItemHomeSubtitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
    TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }
}
