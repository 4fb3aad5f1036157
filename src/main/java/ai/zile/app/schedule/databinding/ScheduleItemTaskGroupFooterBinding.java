/*
 * Base binding for a group footer layout that exposes no views. It holds a bindable footer item
 * and adapter for a subclass to store and bind, and it passes construction arguments straight to
 * ViewDataBinding.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskGroupFooterBinding extends ViewDataBinding {



    /**
     * The footer item and adapter stay protected; only a subclass can set or read them.
     */
    @Bindable protected ai.zile.app.schedule.bean.TaskGroupFooter taskGroupFooter;
      @Bindable protected ai.zile.app.base.adapter.ItemClickListener adapter;

    protected ScheduleItemTaskGroupFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
