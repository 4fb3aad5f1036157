/*
 * Declares the views and the bindable activity for the screen run by MoreRecommendActivity: a
 * RecyclerView, a SwipeRefreshLayout, a title TextView and a FrameLayout container. The
 * constructor forwards component, root and local field count to ViewDataBinding and keeps the four
 * views it receives; finding them and implementing setActivity are left to the subclass.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.more.MoreRecommendActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class DiscoverActivityMoreRecommendBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Bindable so replacing it can be announced with notifyPropertyChanged; the subclass reads it
     * when the container is clicked.
     */
    @Bindable
    protected MoreRecommendActivity activity;

    protected DiscoverActivityMoreRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , FrameLayout container
            , SwipeRefreshLayout swipeRefreshLayout
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
    }

    public abstract void setActivity(@Nullable MoreRecommendActivity activity);

}
