/*
 * Exposes the views of the course shop tab layout as final fields: a root RelativeLayout, an app
 * bar, a head image and a RecyclerView. The subclass constructor fills them once from the mapped
 * bindings array. It also declares a DiscoverFragment variable, which the subclass's setFragment
 * stores before requesting a rebind.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The course shop tab: collapsing head image and the course list.
 */
public abstract class DiscoverFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView imageViewHead;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Bindable variable registered as BR.fragment; it is written only through setFragment.
     */
    @Bindable
    protected ai.zile.app.discover.main.DiscoverFragment fragment;

    protected DiscoverFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.RelativeLayout rootLayout
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.ImageView imageViewHead
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // Every view field is assigned here once and never changes afterwards.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.imageViewHead = imageViewHead;
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass stores the fragment, sets the dirty flag, notifies BR.fragment and requests a
     * rebind; setVariable also routes BR.fragment here.
     */
    public abstract void setFragment(@Nullable ai.zile.app.discover.main.DiscoverFragment fragment);
}
