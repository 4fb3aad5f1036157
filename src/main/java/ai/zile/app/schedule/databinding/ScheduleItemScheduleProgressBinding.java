/*
 * Declares the five text views and two variables of a schedule progress row; a subclass supplies
 * the views from its bindings array and binds the task and listener. The constructor passes the
 * root and field count to ViewDataBinding and stores the views in the order given. A subclass must
 * therefore pass them as check status, day, description, position, then title.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.bean.BilingualTOdayContent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemScheduleProgressBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView checkStatusText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView titleText;

    // variables
    @Bindable
    protected BilingualTOdayContent.ScheduleTasksBean scheduleTask;
    @Bindable
    protected ItemClickListener itemClickListener;

    protected ScheduleItemScheduleProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView checkStatusText
            , TextView dayText
            , TextView descText
            , TextView positionText
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkStatusText = checkStatusText;
        this.dayText = dayText;
        this.descText = descText;
        this.positionText = positionText;
        this.titleText = titleText;
    }
}
