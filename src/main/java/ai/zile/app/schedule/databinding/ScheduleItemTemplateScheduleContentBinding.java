/*
 * Holds the seven views of a system schedule event row as public fields: a dash line, cover and
 * type images, time, name and course-time texts, and a mask view. It also declares a bindable item
 * of any type and an ItemClickListener presenter. The implementation fills the time and name from
 * the item and sends root clicks to the presenter; the other views are left to the code holding
 * the binding. Views are stored by constructor position, so the argument order must match the
 * caller's.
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
 * A system schedule event row: start time, type icon, cover and name, the course opening day, a dashed line to the next row and a mask when switched off.
 */
public abstract class ScheduleItemTemplateScheduleContentBinding extends ViewDataBinding {

    @NonNull
    public final View dashLine;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvCourseTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewMask;

    @Bindable
    protected java.lang.Object item;

    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener presenter;

    protected ScheduleItemTemplateScheduleContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View dashLine, ImageView ivCover, ImageView ivType, TextView tvCourseTime, TextView tvName, TextView tvTime, View viewMask) {
        super(bindingComponent, root, localFieldCount);
        this.dashLine = dashLine;
        this.ivCover = ivCover;
        this.ivType = ivType;
        this.tvCourseTime = tvCourseTime;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.viewMask = viewMask;
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemClickListener presenter);
}
