/*
 * Abstract binding for the content picker screen. It gives direct access to the list of content
 * lists and the title text, and it holds the SelectScheduleContentActivity variable. The generated
 * Impl supplies setActivity and the click binding.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The content picker: the title bar and the content lists to choose from.
 */
public abstract class ScheduleActivitySelectScheduleContentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ai.zile.app.schedule.change.select.SelectScheduleContentActivity activity;

    protected ScheduleActivitySelectScheduleContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Implementations store the activity and request a rebind. A null activity is accepted, and
     * the back click then does nothing.
     */
    public abstract void setActivity(@Nullable ai.zile.app.schedule.change.select.SelectScheduleContentActivity activity);
}
