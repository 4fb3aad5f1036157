/*
 * Declares the views and variables of one slide-section row. The picture and the description view
 * are handed in by the subclass constructor and stay fixed after that. The section bean and a
 * click listener are bindable variables that subclasses bind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.course.bean.ThemeDetailDetailPPT;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one section of a slide page: its picture and its description.
 */
public abstract class ThemeClassCourseDetailDetailPptItemContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ThemeDetailDetailPPT.PptDataBean.PageListBean.PageSectionsBean mPageSection;

  /**
   * Receiver of this row's item clicks. It is null until a value is set.
   */
  @Bindable
  protected ItemClickListener mAdapter;

  protected ThemeClassCourseDetailDetailPptItemContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
