/*
 * Holds the lesson list screen's views that carry ids: the empty text, the list and its
 * pull-to-refresh container. It also holds the bindable list activity that handles the back click.
 * An implementing subclass supplies the views in constructor order.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The lesson picker: the title bar, the pull-to-refresh list and the empty text.
 */
public abstract class ScheduleAddLessenListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Read only when back is clicked; if it is still null, the click is ignored.
     */
    @Bindable
    protected ai.zile.app.schedule.change.addschedule.LessenListActivity activity;

    /**
     * Parameters follow the alphabetical order of the fields, not their order in the layout.
     */
    protected ScheduleAddLessenListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setActivity(@Nullable ai.zile.app.schedule.change.addschedule.LessenListActivity activity);
}
