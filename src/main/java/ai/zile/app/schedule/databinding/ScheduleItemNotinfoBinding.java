/*
 * Declares a NotInfoBean item and a presenter for the row an empty section shows. Unlike the other
 * rows, this item has a fixed type, so a caller must pass a NotInfoBean or null.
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
 * The row a check-in section shows while it has no content.
 */
public abstract class ScheduleItemNotinfoBinding extends ViewDataBinding {

    @Bindable
    protected ai.zile.app.schedule.bean.NotInfoBean item;

    @Bindable
    protected ItemClickListener presenter;

    protected ScheduleItemNotinfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Stores the bean for the binding. Its implementation reads no property of the bean.
     */
    public abstract void setItem(@Nullable ai.zile.app.schedule.bean.NotInfoBean item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
