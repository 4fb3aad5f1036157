/*
 * Declares the bindable item and click presenter of the list footer row. Its abstract setters are
 * overridden by the implementing class to record each change and request a rebind.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The foot of a plan or template list.
 */
public abstract class ScheduleItemBilingualScheduleFooterBinding extends ViewDataBinding {

    /**
     * Untyped, so any value may be passed; the implementation stores it but writes nothing from it
     * into the views.
     */
    @Bindable
    protected java.lang.Object item;

    @Bindable
    protected ai.zile.app.base.adapter.ItemClickListener presenter;

    protected ScheduleItemBilingualScheduleFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable java.lang.Object item);

    public abstract void setPresenter(@Nullable ai.zile.app.base.adapter.ItemClickListener presenter);
}
