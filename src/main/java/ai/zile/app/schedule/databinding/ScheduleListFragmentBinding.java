/*
 * Abstract binding for a layout whose only exposed view is a RecyclerView. The subclass looks the
 * view up and passes it in, and the field is final, so it is set once in the constructor.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ScheduleListFragmentBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
    }
}
