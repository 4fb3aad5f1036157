/*
 * Declares the bindable data of one listened-track row: the TasksBean shown and an
 * ItemClickListener presenter. The abstract setters are implemented by
 * ScheduleItemAudioBindingImpl. No view fields are exposed, so the row's image and text are
 * reached only through that implementation's bindings.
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
 * One listened track of the day in the check-in: its cover and name.
 */
public abstract class ScheduleItemAudioBinding extends ViewDataBinding {

    /**
     * The implementation reads the cover image address and the track name from this bean.
     */
    @Bindable
    protected ai.zile.app.schedule.bean.SignInDetailBean.AudioHistoryBean.TasksBean item;

    @Bindable
    protected ItemClickListener presenter;

    protected ScheduleItemAudioBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.schedule.bean.SignInDetailBean.AudioHistoryBean.TasksBean item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
