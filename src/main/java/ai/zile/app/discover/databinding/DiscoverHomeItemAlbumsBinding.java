/*
 * Declares the abstract binding for a home album item. It exposes the name TextView and holds a
 * click listener and a HomeAlbumsInfo as bindable fields for a subclass to read when binding.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.discover.bean.HomeAlbumsInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverHomeItemAlbumsBinding extends ViewDataBinding {

    /**
     * Set through the layout variable presenter in DiscoverHomeItemAlbumsBindingImpl, not through
     * one named listener.
     */
    @Bindable
    protected ItemClickListener listener;
    @Bindable
    protected HomeAlbumsInfo albumsInfo;

    @NonNull
    public final TextView nameText;

    protected DiscoverHomeItemAlbumsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

}
