/*
 * Holds the five views of a template day's event row as public fields for the code that fills
 * them: a LinearLayout, an ImageView, and time, name and description texts. It also declares a
 * bindable item of any type and an ItemClickListener presenter, whose setters the implementation
 * supplies. The constructor stores each view by position, so its argument order must match the
 * order the implementation passes them.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An event of a template day: start time, type icon, name and its content.
 */
public abstract class ScheduleItemTemplateOnedayContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @Bindable
    protected java.lang.Object item;

    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener presenter;

    protected ScheduleItemTemplateOnedayContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, TextView descText, ImageView iconView, TextView nameText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.iconView = iconView;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemClickListener presenter);
}
