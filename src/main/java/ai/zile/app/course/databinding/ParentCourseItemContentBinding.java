/*
 * Declares the weekly lesson row's eight views as final fields, assigned by the protected
 * constructor. It also declares two bindable variables, the lesson item and the click listener
 * adapter. No setters are declared here; the implementing subclass defines setItem and setAdapter
 * itself.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.course.bean.ParentCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one weekly parent lesson row: cover, name, description and lock come from the item;
 * the stars and the unlock date are set by the page's decorator.
 */
public abstract class ParentCourseItemContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvDate;

  /**
   * The subclass reads this both during binding and when a row click arrives.
   */
  @Bindable
  protected ParentCourse.DataBean item;

  /**
   * Receives row clicks together with the item; it may be null, in which case clicks are ignored
   * by the subclass.
   */
  @Bindable
  protected ItemClickListener adapter;

  /**
   * The five ImageView and three TextView arguments are matched to their fields by position alone.
   */
  protected ParentCourseItemContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, TextView descriptionText, ImageView ivStar1,
      ImageView ivStar2, ImageView ivStar3, ImageView lockImage, TextView nameText, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.descriptionText = descriptionText;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.lockImage = lockImage;
    this.nameText = nameText;
    this.tvDate = tvDate;
  }
}
