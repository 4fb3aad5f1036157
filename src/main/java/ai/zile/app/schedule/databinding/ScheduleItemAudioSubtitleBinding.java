/*
 * Declares the bindable data of one listened-album line: an AudioHistoryBean item and an
 * ItemClickListener presenter. The abstract setters are implemented by
 * ScheduleItemAudioSubtitleBindingImpl. No views are exposed as fields.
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
 * One listened album of the day in the check-in: its title and listening time.
 */
public abstract class ScheduleItemAudioSubtitleBinding extends ViewDataBinding {

    /**
     * The implementation takes the content title and the total duration string from this bean.
     */
    @Bindable
    protected ai.zile.app.schedule.bean.SignInDetailBean.AudioHistoryBean item;

    @Bindable
    protected ItemClickListener presenter;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the implementation gives 0, since
     * no observable fields are watched.
     */
    protected ScheduleItemAudioSubtitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.schedule.bean.SignInDetailBean.AudioHistoryBean item);

    public abstract void setPresenter(@Nullable ItemClickListener presenter);
}
