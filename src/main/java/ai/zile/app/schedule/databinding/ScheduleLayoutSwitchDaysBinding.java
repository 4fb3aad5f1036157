/*
 * Exposes the loop count sheet's title, the choices one, two and three, and three divider views as
 * public fields for the code that handles them. It declares no bindable variables. The constructor
 * stores each view by position, so its argument order must match the caller's. A swap between two
 * TextViews would compile yet point a field at the wrong view.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The loop count sheet: a title and the counts 1, 2 and 3.
 */
public abstract class ScheduleLayoutSwitchDaysBinding extends ViewDataBinding {

    @NonNull
    public final TextView one;

    @NonNull
    public final TextView three;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView two;

    @NonNull
    public final View viewDivider3;

    @NonNull
    public final View viewDivider4;

    @NonNull
    public final View viewDivider5;

    protected ScheduleLayoutSwitchDaysBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView one, TextView three, TextView title, TextView two, View viewDivider3, View viewDivider4, View viewDivider5) {
        super(bindingComponent, root, localFieldCount);
        this.one = one;
        this.three = three;
        this.title = title;
        this.two = two;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.viewDivider5 = viewDivider5;
    }
}
