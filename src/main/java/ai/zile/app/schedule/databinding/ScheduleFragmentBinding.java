/*
 * Declares the list and pull-to-refresh views of the main schedule fragment's layout, plus a
 * bindable ScheduleFragment reference. The constructor stores the two views already resolved by a
 * concrete subclass, which must also implement setFragment.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.main.ScheduleFragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ScheduleFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Bindable
    protected ScheduleFragment fragment;

    /**
     * Both views are final and set once here, before any binding pass runs.
     */
    protected ScheduleFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setFragment(@Nullable ScheduleFragment fragment);

}
