/*
 * Holds the task detail screen's views that carry ids, here only the list, plus the bindable
 * activity that receives its back click. An implementing subclass resolves the view and passes it
 * into the constructor.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The task content screen: the title bar and the list of the task's items.
 */
public abstract class ScheduleActivityTaskDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only setActivity writes this field. The subclass reads it when a click arrives, so while it
     * is null the back click does nothing.
     */
    @Bindable
    protected ai.zile.app.schedule.task.detail.TaskDetailActivity activity;

    protected ScheduleActivityTaskDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(@Nullable ai.zile.app.schedule.task.detail.TaskDetailActivity activity);
}
