/*
 * Holds a day cell's views and its two bindable inputs, a click listener and a
 * TaskFragment.DayItem, which the subclass fills in.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.task.TaskFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleDateItemTaskBinding extends ViewDataBinding {

    @NonNull
    public final TextView day;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView week;

    @Bindable
    protected ItemClickListener adapter;

    @Bindable
    protected TaskFragment.DayItem taskItem;

    protected ScheduleDateItemTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout root1, TextView day, TextView week) {
        super(bindingComponent, root, localFieldCount);
        // root1 is the cell's RelativeLayout; the name root is already used by the parameter for
        // the binding's root view passed to the base class.
        this.root = root1;
        this.day = day;
        this.week = week;
    }

}
