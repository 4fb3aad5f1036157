/*
 * Holds the course lesson row's views as public final fields set once by the constructor. They are
 * an ARCProgress ring, a guideline, and text views for check state, description, position and
 * title; unlike the task row, there is no count view. The bindable CourseTaskDetail and the
 * ItemClickListener named adapter have no setters here, so assigning them is left to subclasses
 * and this package.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.autoview.ARCProgress;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The course lesson row of the day: lesson name, level and week, progress ring and check state.
 */
public abstract class ScheduleItemTaskCourseBinding extends ViewDataBinding {

    @NonNull
    public final ARCProgress arcProgress;

    /**
     * A layout helper only; it draws nothing.
     */
    @NonNull
    public final Guideline guideLine1;

    @NonNull
    public final TextView ivCheckStatus;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener adapter;

    @Bindable
    protected ai.zile.app.schedule.bean.CourseTaskDetail courseTaskDetail;

    protected ScheduleItemTaskCourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ARCProgress arcProgress, Guideline guideLine1, TextView ivCheckStatus, TextView tvDesc, TextView tvPosition, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.arcProgress = arcProgress;
        this.guideLine1 = guideLine1;
        this.ivCheckStatus = ivCheckStatus;
        this.tvDesc = tvDesc;
        this.tvPosition = tvPosition;
        this.tvTitle = tvTitle;
    }
}
