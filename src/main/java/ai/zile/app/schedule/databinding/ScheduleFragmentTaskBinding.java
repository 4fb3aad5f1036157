/*
 * Exposes the task page's views as typed final fields: the add button, the empty-state image, the
 * month and week calendars, the two lists and the date title. It also holds a bindable reference
 * to the TaskFragment that owns the page. The implementation fills the fields through the
 * constructor and implements setTaskFragment, which records the fragment and schedules a rebind.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.calender.view.MonthCalendar;
import ai.zile.app.schedule.calender.view.WeekCalendar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The today's-tasks page: the date title with the calendar toggle, week and month calendars, the date strip, the task list and the empty picture.
 */
public abstract class ScheduleFragmentTaskBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final MonthCalendar monthCalendar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewDate;

    @NonNull
    public final TextView scheduleCalenderDate;

    @NonNull
    public final WeekCalendar weekCalendar;

    /**
     * It is bindable, so a change is announced under BR.taskFragment. It is set only through
     * setTaskFragment, or through setVariable with that id.
     */
    @Bindable
    protected ai.zile.app.schedule.task.TaskFragment taskFragment;

    /**
     * The parameters follow the slot order that the implementation casts from its bindings array,
     * which runs alphabetically by id from addButton to weekCalendar.
     */
    protected ScheduleFragmentTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView addButton, ImageView ivEmpty, MonthCalendar monthCalendar, RecyclerView recyclerView, RecyclerView recyclerViewDate, TextView scheduleCalenderDate, WeekCalendar weekCalendar) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.ivEmpty = ivEmpty;
        this.monthCalendar = monthCalendar;
        this.recyclerView = recyclerView;
        this.recyclerViewDate = recyclerViewDate;
        this.scheduleCalenderDate = scheduleCalenderDate;
        this.weekCalendar = weekCalendar;
    }

    public abstract void setTaskFragment(@Nullable ai.zile.app.schedule.task.TaskFragment taskFragment);
}
