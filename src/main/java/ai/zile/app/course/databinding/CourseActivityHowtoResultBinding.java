/*
 * Abstract binding for the how-to report screen. It exposes a RoundCornerImageView, the root
 * ConstraintLayout container, and title and description texts as public final views. It holds a
 * HowToReportActivity as its one @Bindable variable. The concrete binding supplies these views and
 * implements setReport, which its click handlers rely on to reach the activity.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.app.course.lesson.sections.howto.view.RoundCornerImageView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityHowtoResultBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView blurImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Click handlers in the subclass read this field when a click happens, so it may be null until
   * setReport is called.
   */
  @Bindable
  protected HowToReportActivity report;

  protected CourseActivityHowtoResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundCornerImageView blurImage, ConstraintLayout container,
      AppCompatTextView titleText, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImage = blurImage;
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setReport(@Nullable HowToReportActivity report);
}
