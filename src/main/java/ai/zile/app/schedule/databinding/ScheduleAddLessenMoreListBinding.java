/*
 * Holds the extended lesson list screen's views that carry ids: the empty text, the list, its
 * pull-to-refresh container and the title text. It also holds the bindable activity that handles
 * the back click. An implementing subclass fills these in through the constructor.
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
public abstract class ScheduleAddLessenMoreListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * No binding expression targets the title text, so any text it shows is set in code through
     * this field.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Read only when back is clicked; a null value makes the click a no-op.
     */
    @Bindable
    protected ai.zile.app.schedule.change.addschedule.LessenMoreListActivity activity;

    /**
     * Parameters follow the alphabetical order of the fields, which is also the order of indices 2
     * to 5 in the subclass.
     */
    protected ScheduleAddLessenMoreListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    public abstract void setActivity(@Nullable ai.zile.app.schedule.change.addschedule.LessenMoreListActivity activity);
}
