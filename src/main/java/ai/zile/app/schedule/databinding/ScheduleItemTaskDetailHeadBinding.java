/*
 * Holds public references to a detail header's layouts, guideline and text views, plus the
 * bindable header item and adapter for a subclass to fill. The constructor stores each view
 * argument in the field of the same name, in parameter order.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskDetailHeadBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout leftLayout;


    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.TextView numberView;
    @NonNull
    public final android.widget.TextView titleView;


    /**
     * The header item whose number and title the subclass shows and passes on with clicks.
     */
    @Bindable protected ai.zile.app.schedule.bean.TaskDetailHead taskDetailHead;
      @Bindable protected ai.zile.app.base.adapter.ItemClickListener adapter;

    /**
     * The subclass must pass the views in this parameter order. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ScheduleItemTaskDetailHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
                , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.LinearLayout leftLayout, androidx.constraintlayout.widget.Guideline guideline
        , android.widget.LinearLayout rightLayout, android.widget.TextView numberView,     android.widget.TextView titleView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.guideline = guideline;
        this.rightLayout = rightLayout;
        this.numberView = numberView;
        this.titleView = titleView;
    }
}
