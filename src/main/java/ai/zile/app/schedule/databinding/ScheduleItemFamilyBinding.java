/*
 * Declares a PunchCardFamilyBean item and a click presenter as the row's bindable state. The
 * implementing class overrides the abstract setters to store each value, flag it and rebind.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A family-fun row of the check-in.
 */
public abstract class ScheduleItemFamilyBinding extends ViewDataBinding {

    /**
     * Only held here; the implementation's rebind pass reads it into a local and writes it to no
     * view.
     */
    @Bindable
    protected ai.zile.app.schedule.bean.PunchCardFamilyBean item;

    @Bindable
    protected ItemClickListener presenter;

    protected ScheduleItemFamilyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.schedule.bean.PunchCardFamilyBean item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
