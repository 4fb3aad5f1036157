/*
 * Declares the view handles of a header row (level name, title and a block view) and the bindable
 * header bean that the implementing class shows in it.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.bean.ThemeClassDetailCourseHeaderBean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseDetailItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView levelNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View yellowBlock;

  /**
   * Set through setHeaderBean. It supplies the level name text and the subtitle text.
   */
  @Bindable
  protected ThemeClassDetailCourseHeaderBean headerBean;

  /**
   * The title and block views are passed in and kept here, but the bean binds text only to the
   * level name and the subtitle view.
   */
  protected ThemeClassCourseDetailItemHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView levelNameText, TextView titleText, View yellowBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelNameText = levelNameText;
    this.titleText = titleText;
    this.yellowBlock = yellowBlock;
  }
}
