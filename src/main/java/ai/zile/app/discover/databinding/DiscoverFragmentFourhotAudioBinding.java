/*
 * Exposes the views of the four-hot album list page: an empty-state TextView, a RecyclerView and a
 * SwipeRefreshLayout. The subclass constructor sets them once. It also holds a
 * MoreFourHotAudioFragment variable, stored through setFragment.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The album list page of the "four hot" screen: pull-to-refresh list and empty view.
 */
public abstract class DiscoverFragmentFourhotAudioBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyFourHot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFourHot;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshFourHot;
    /**
     * Named mFragment; it is stored by setFragment.
     */
    @Bindable
    protected ai.zile.app.discover.more.MoreFourHotAudioFragment mFragment;

    protected DiscoverFragmentFourhotAudioBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView emptyFourHot
            , androidx.recyclerview.widget.RecyclerView recyclerFourHot
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshFourHot
    ) {
        // The final view fields are assigned once here.
        super(bindingComponent, root, localFieldCount);
        this.emptyFourHot = emptyFourHot;
        this.recyclerFourHot = recyclerFourHot;
        this.refreshFourHot = refreshFourHot;
    }

    /**
     * The subclass stores the fragment and requests a rebind.
     */
    public abstract void setFragment(@Nullable ai.zile.app.discover.more.MoreFourHotAudioFragment mFragment);
}
