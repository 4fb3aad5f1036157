/*
 * Declares the bindable state of one suggested routine step. It holds an untyped item and an
 * ItemClickListener presenter. Each is assigned through an abstract setter, which the concrete
 * binding implements to mark the value dirty and schedule a rebind.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A suggested step of the daily routine.
 */
public abstract class ScheduleItemOpenTaskBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.Object item;

    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener presenter;

    protected ScheduleItemOpenTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemClickListener presenter);
}
