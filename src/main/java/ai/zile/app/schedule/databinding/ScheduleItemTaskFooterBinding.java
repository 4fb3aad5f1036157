/*
 * Base binding for a footer layout that has no views referenced and no variables. It only passes
 * the component, root and field count to ViewDataBinding.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskFooterBinding extends ViewDataBinding {

  protected ScheduleItemTaskFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
  }
}
