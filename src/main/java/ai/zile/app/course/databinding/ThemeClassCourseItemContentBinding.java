/*
 * Declares the views and variables of one level row. The four views are passed in by the subclass
 * constructor and are fixed from then on. The level bean and a click listener are bindable
 * variables, which subclasses read when they bind or handle a click.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.course.bean.ThemeClassBean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one level row of the theme course: the level's icon, name, shown level name and
 * lesson count.
 */
public abstract class ThemeClassCourseItemContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected ThemeClassBean mBean;

  /**
   * Target of row clicks. While this is null, the Impl drops clicks.
   */
  @Bindable
  protected ItemClickListener mAdapter;

  protected ThemeClassCourseItemContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView countText, ImageView iconImage, TextView levelText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.iconImage = iconImage;
    this.levelText = levelText;
    this.nameText = nameText;
  }
}
