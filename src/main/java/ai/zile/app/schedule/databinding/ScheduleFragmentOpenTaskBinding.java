/*
 * Declares the binding contract for the daily routine page. It holds one final RecyclerView
 * reference, assigned once by the constructor, and one bindable variable for the page's fragment,
 * set through the abstract setter.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The "set up a daily routine" page: the list of suggested steps.
 */
public abstract class ScheduleFragmentOpenTaskBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ai.zile.app.schedule.task.open.OpenTaskFragment openTaskFragment;

    /**
     * The subclass passes the list view it found in the layout; localFieldCount goes to the base
     * class unchanged.
     */
    protected ScheduleFragmentOpenTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setOpenTaskFragment(@Nullable ai.zile.app.schedule.task.open.OpenTaskFragment openTaskFragment);
}
