/*
 * Declares the bindable state of a reading row. It holds a PunchCardReadBean item, whose per-index
 * show flags and images the concrete binding maps onto three cover views, and an ItemClickListener
 * presenter. Both are set through abstract setters that mark them dirty and schedule a rebind.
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
 * A row of up to three books read that day in the check-in.
 */
public abstract class ScheduleItemReadBinding extends ViewDataBinding {

    @Bindable
    protected ai.zile.app.schedule.bean.PunchCardReadBean item;

    @Bindable
    protected ItemClickListener presenter;

    protected ScheduleItemReadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.schedule.bean.PunchCardReadBean item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
