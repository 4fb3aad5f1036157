/*
 * Declares the view handles for a course row (name, duration, complete label) and the two bindable
 * values, a course bean and an item click listener, that the implementing class stores and binds
 * to those views.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.course.bean.ThemeClassDetailCourseBean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseDetailItemContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView completeLabel;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView nameText;

  /**
   * Set through setCourseBean. The bean supplies the row's name, duration, showComplete and
   * recentStudy values.
   */
  @Bindable
  protected ThemeClassDetailCourseBean courseBean;

  /**
   * Set through setAdapter. It is not shown in any view and is read only when the row is clicked.
   */
  @Bindable
  protected ItemClickListener itemAdapter;

  /**
   * The local field count comes from the subclass and sets how many observable fields the base
   * class can track.
   */
  protected ThemeClassCourseDetailItemContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView completeLabel, TextView durationText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeLabel = completeLabel;
    this.durationText = durationText;
    this.nameText = nameText;
  }
}
