/*
 * Abstract base for the reading report screen's binding. It holds final references to the layout's
 * views, from the top bar with its back and share images to the title, score, divider and content
 * view. It also holds a bindable ReadingReportActivity that subclasses assign through setActivity.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityReadReportBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final View divider;

  @Bindable
  protected ReadingReportActivity activity;

  /**
   * The subclass looks the views up and passes them in, and this constructor only stores them.
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register.
   */
  protected CourseActivityReadReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View contentView, AppCompatImageView ivBack, AppCompatImageView ivShare,
      ConstraintLayout rootLayout, RelativeLayout layoutTop, AppCompatImageView ivIcon,
      AppCompatTextView tvTitle, AppCompatTextView tvScore, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rootLayout = rootLayout;
    this.layoutTop = layoutTop;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvScore = tvScore;
    this.divider = divider;
  }

  /**
   * Each implementation decides how a new activity is stored and whether it requests a rebind.
   */
  public abstract void setActivity(@Nullable ReadingReportActivity activity);
}
