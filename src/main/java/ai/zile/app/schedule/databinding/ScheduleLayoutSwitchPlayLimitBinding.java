/*
 * Exposes the stop-after sheet's views as public fields: a title, an "all" choice, the counts one
 * to five, and six dividers numbered 2 to 7. Nothing is bindable, so the code holding the binding
 * reads these fields and handles the choices itself.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The stop-after sheet: a title, "all" and the counts 1 to 5.
 */
public abstract class ScheduleLayoutSwitchPlayLimitBinding extends ViewDataBinding {

    @NonNull
    public final TextView all;

    @NonNull
    public final TextView five;

    @NonNull
    public final TextView four;

    @NonNull
    public final TextView one;

    @NonNull
    public final TextView three;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView two;

    @NonNull
    public final View viewDivider2;

    @NonNull
    public final View viewDivider3;

    @NonNull
    public final View viewDivider4;

    @NonNull
    public final View viewDivider5;

    @NonNull
    public final View viewDivider6;

    @NonNull
    public final View viewDivider7;

    /**
     * The arguments arrive in alphabetical order of the field names, not in screen order, and are
     * stored by position. With seven TextViews in a row, a swap among them would compile but
     * attach the wrong view to a field.
     */
    protected ScheduleLayoutSwitchPlayLimitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView all, TextView five, TextView four, TextView one, TextView three, TextView title, TextView two, View viewDivider2, View viewDivider3, View viewDivider4, View viewDivider5, View viewDivider6, View viewDivider7) {
        super(bindingComponent, root, localFieldCount);
        this.all = all;
        this.five = five;
        this.four = four;
        this.one = one;
        this.three = three;
        this.title = title;
        this.two = two;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.viewDivider5 = viewDivider5;
        this.viewDivider6 = viewDivider6;
        this.viewDivider7 = viewDivider7;
    }
}
