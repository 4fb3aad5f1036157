/*
 * Abstract view holder for an album cell with no view fields of its own. It declares the albums
 * variable and a listener variable for a concrete binding to implement.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An album cell of a recommended field: cover and name; a click goes to the item listener.
 */
public abstract class DiscoverItemHomeAudioBinding extends ViewDataBinding {
    @Bindable
    protected ai.zile.app.discover.bean.Albums albums;
    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener itemListener;

    protected DiscoverItemHomeAudioBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        // No views are passed to the superclass beyond the root.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAlbums(@Nullable ai.zile.app.discover.bean.Albums albums);

    /**
     * Sets the itemListener field.
     */
    public abstract void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener itemListener);
}
