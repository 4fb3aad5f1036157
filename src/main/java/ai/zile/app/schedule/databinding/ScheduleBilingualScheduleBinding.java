/*
 * Declares the binding contract for the bilingual plan screen. It exposes the schedule list, title
 * bar and title text as final non-null view references. Its one bindable variable is the screen's
 * activity, which a concrete binding stores through the abstract setter.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The bilingual plan screen: the title bar, the plan's days and events, and the apply button.
 */
public abstract class ScheduleBilingualScheduleBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView scheduleList;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ai.zile.app.schedule.bilingual.BilingualScheduleActivity bilingualScheduleActivity;

    /**
     * A subclass passes the views it located in the layout; each is assigned once here and never
     * replaced.
     */
    protected ScheduleBilingualScheduleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView scheduleList, RelativeLayout titleLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.scheduleList = scheduleList;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    public abstract void setBilingualScheduleActivity(@Nullable ai.zile.app.schedule.bilingual.BilingualScheduleActivity bilingualScheduleActivity);
}
