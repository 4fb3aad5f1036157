/*
 * Abstract view holder for an animation cell. It exposes the cover image and name text and
 * declares the item and presenter variables that the concrete binding implements.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An animation cell: cover and name; a click goes to the presenter.
 */
public abstract class DiscoverItemHomeAnimoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageCover;
    @NonNull
    public final android.widget.TextView textName;
    /**
     * May be null; the concrete binding then shows no name.
     */
    @Bindable
    protected ai.zile.app.discover.bean.HomeAnimoInfo.AnimoBean item;
    /**
     * Gets onItemClick with the clicked root view and the item.
     */
    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener presenter;

    /**
     * The subclass passes in the views it found by id, in the same order as the fields.
     */
    protected DiscoverItemHomeAnimoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageCover
            , android.widget.TextView textName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageCover = imageCover;
        this.textName = textName;
    }

    public abstract void setItem(@Nullable ai.zile.app.discover.bean.HomeAnimoInfo.AnimoBean item);

    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemClickListener presenter);
}
