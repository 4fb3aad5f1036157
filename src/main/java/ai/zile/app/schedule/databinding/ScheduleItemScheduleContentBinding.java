/*
 * Holds a schedule event row's views as public final fields, handed in once by a concrete binding
 * so owners can set them directly. It also holds two bindable values: the ScheduleEventListBean
 * being shown and the row's ItemClickListener. No setters are declared here, so only subclasses or
 * code in this package can assign those protected values.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A schedule event row: type icon, start time, title and subtitle, the off marker and the push badge.
 */
public abstract class ScheduleItemScheduleContentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout guideline positions the other views and draws nothing itself.
     */
    @NonNull
    public final Guideline guideLine1;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView ivSwitchOff;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTime;

    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener itemClickListener;

    @Bindable
    protected ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean scheduleEvent;

    /**
     * Each view is stored exactly as passed, with no null check, so arguments must follow the
     * parameter order shown.
     */
    protected ScheduleItemScheduleContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Guideline guideLine1, ImageView ivIcon, TextView ivSwitchOff, TextView tvBadge, TextView tvTitle, TextView tvSubtitle, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.guideLine1 = guideLine1;
        this.ivIcon = ivIcon;
        this.ivSwitchOff = ivSwitchOff;
        this.tvBadge = tvBadge;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
    }
}
