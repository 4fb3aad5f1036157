/*
 * Holds a task group head's icon, status and title views as public final fields, handed in once by
 * the concrete binding's constructor. It also holds a bindable TaskGroupHeader and an
 * ItemClickListener named adapter. Both values are assigned through abstract setters, which a
 * concrete binding implements to mark them changed.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A task group's head: its icon, title and the live lesson state.
 */
public abstract class ScheduleItemTaskGroupHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView taskIcon;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ai.zile.app.schedule.bean.TaskGroupHeader taskGroupHeader;

    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener adapter;

    /**
     * Views are stored as passed, in the order taskIcon, tvStatus, tvTitle.
     */
    protected ScheduleItemTaskGroupHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView taskIcon, TextView tvStatus, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.taskIcon = taskIcon;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    public abstract void setTaskGroupHeader(@Nullable ai.zile.app.schedule.bean.TaskGroupHeader taskGroupHeader);

    public abstract void setAdapter(@Nullable ai.zile.app.base.adapter.ItemClickListener adapter);
}
