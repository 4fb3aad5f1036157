package ai.zile.app.course.databinding;

import ai.zile.app.course.bean.ThemeDetailDetailPPT;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one page row of the slide menu: the page title and the mark of the page shown now.
 */
public abstract class ThemeClassCourseDetailDetailMenuItemContentBinding extends ViewDataBinding {
  @NonNull
  public final View recentMark;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ThemeDetailDetailPPT.PptDataBean.PageListBean mBean;

  protected ThemeClassCourseDetailDetailMenuItemContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View recentMark, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentMark = recentMark;
    this.titleText = titleText;
  }
}
