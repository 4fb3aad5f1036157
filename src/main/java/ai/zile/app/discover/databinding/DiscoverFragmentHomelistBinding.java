/*
 * Declares the abstract binding for the home list layout. It holds the scroll container, two
 * RecyclerViews and the SwipeRefreshLayout as final fields, which the constructor sets once. A
 * subclass supplies the views and the body of setFragment, and keeps the HomeListFragment in the
 * protected fragment field.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.home.HomeListFragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 首页HomeListFragment布局
 */

public abstract class DiscoverFragmentHomelistBinding extends ViewDataBinding {

    @Bindable
    protected HomeListFragment fragment;

    @NonNull
    public final NestedScrollView homeScroll;
    @NonNull
    public final RecyclerView recyclerHomeHead;
    @NonNull
    public final RecyclerView recyclerHomeMoreAudio;
    /**
     * DiscoverFragmentHomelistBindingImpl fills this from the root view, not from a mapped id.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected DiscoverFragmentHomelistBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , NestedScrollView homeScroll
            , RecyclerView recyclerHomeHead
            , RecyclerView recyclerHomeMoreAudio
            , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.homeScroll = homeScroll;
        this.recyclerHomeHead = recyclerHomeHead;
        this.recyclerHomeMoreAudio = recyclerHomeMoreAudio;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract here so that code holding only this type can attach the fragment.
     */
    public abstract void setFragment(@Nullable HomeListFragment fragment);
}
