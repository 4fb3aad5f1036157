/*
 * Holds the template screen's views that carry ids: the list, the title bar container and the
 * title text. It also holds the bindable template activity, whose methods handle the back and
 * apply clicks. An implementing subclass passes the views in constructor order.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The schedule template screen: the title bar, the template's days and events, and the apply button.
 */
public abstract class ScheduleActivityTemplateBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Read only when a click arrives; while it is null, both the back click and the apply click
     * are ignored.
     */
    @Bindable
    protected ai.zile.app.schedule.template.ScheduleTemplateActivity activity;

    protected ScheduleActivityTemplateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
    }

    /**
     * Implementations store the activity, flag the change and request a rebind.
     */
    public abstract void setActivity(@Nullable ai.zile.app.schedule.template.ScheduleTemplateActivity activity);
}
