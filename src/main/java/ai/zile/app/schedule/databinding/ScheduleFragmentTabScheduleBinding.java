/*
 * Holds typed references to the task tab, the schedule tab and the view pager of this tab host, so
 * the fragment can use them without looking views up. The private constructor of
 * ScheduleFragmentTabScheduleBindingImpl supplies the views, and this class only stores them.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The schedule tab host opening on the schedule page: the two tabs and the pager of pages.
 */
public abstract class ScheduleFragmentTabScheduleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tabTask;

    @NonNull
    public final TextView tabSchedule;

    @NonNull
    public final ViewPager viewPager;

    /**
     * ViewDataBinding receives localFieldCount, which counts the observable fields the binding
     * watches. The implementation passes 0, so no field observers are kept.
     */
    protected ScheduleFragmentTabScheduleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tabTask, TextView tabSchedule, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabTask = tabTask;
        this.tabSchedule = tabSchedule;
        this.viewPager = viewPager;
    }
}
