/*
 * Abstract data-binding base for a layout that has no public views and no bound variables. It only
 * passes the binding component, the root view and the observable-field count up to
 * ViewDataBinding.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityCheckCourseResourceBinding extends ViewDataBinding {
  protected CourseActivityCheckCourseResourceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
