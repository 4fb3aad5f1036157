/*
 * Exposes the show-time report screen's views as final fields that a subclass assigns once through
 * the protected constructor: two guidelines, eight images, the root ConstraintLayout, four texts
 * and a background view. Two bindable variables, the report activity and its view model, are
 * supplied through abstract setters that a subclass implements. ViewDataBinding handles the rest
 * of the binding cycle.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportActivity;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportViewModel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the show-time report layout (stars, play-back, retry and next), plus the activity and view model it binds. Views must be passed in this field order.
 */
public abstract class CourseFragmentShowTimeReportBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineHorizontal;

  @NonNull
  public final ImageView imageViewCircle;

  @NonNull
  public final ImageView imageViewLevelOne;

  /**
   * Declared between level one and level two, and the constructor takes its arguments in this same
   * order. A caller must pass level three as the second of the three level images, not the last.
   */
  @NonNull
  public final ImageView imageViewLevelThree;

  @NonNull
  public final ImageView imageViewLevelTwo;

  @NonNull
  public final ImageView imageViewPlayRecord;

  @NonNull
  public final ImageView imageViewStar;

  @NonNull
  public final ImageView imageViewPrize;

  @NonNull
  public final ImageView imageViewRetry;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textViewLevel;

  @NonNull
  public final TextView textViewRetry;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewAnswer;

  @NonNull
  public final View relativeBackground;

  /**
   * Uses an m prefix, unlike the report binding's field; the subclass stores the argument of
   * setActivity here.
   */
  @Bindable
  protected ShowTimeReportActivity mActivity;

  /**
   * Holds the view model passed to setViewModel; only subclasses can reach it.
   */
  @Bindable
  protected ShowTimeReportViewModel mViewModel;

  /**
   * Twelve of the sixteen view arguments are either ImageView or TextView, and order alone ties
   * each one to its field. Swapping two of the same type compiles and wires them to the wrong
   * fields.
   */
  protected CourseFragmentShowTimeReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Guideline guideLine, Guideline guideLineHorizontal, ImageView imageViewCircle, ImageView imageViewLevelOne, ImageView imageViewLevelThree, ImageView imageViewLevelTwo, ImageView imageViewPlayRecord, ImageView imageViewStar, ImageView imageViewPrize, ImageView imageViewRetry, ConstraintLayout rootLayout, TextView textViewLevel, TextView textViewRetry, TextView textViewScore, TextView textViewAnswer, View relativeBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.guideLineHorizontal = guideLineHorizontal;
    this.imageViewCircle = imageViewCircle;
    this.imageViewLevelOne = imageViewLevelOne;
    this.imageViewLevelThree = imageViewLevelThree;
    this.imageViewLevelTwo = imageViewLevelTwo;
    this.imageViewPlayRecord = imageViewPlayRecord;
    this.imageViewStar = imageViewStar;
    this.imageViewPrize = imageViewPrize;
    this.imageViewRetry = imageViewRetry;
    this.rootLayout = rootLayout;
    this.textViewLevel = textViewLevel;
    this.textViewRetry = textViewRetry;
    this.textViewScore = textViewScore;
    this.textViewAnswer = textViewAnswer;
    this.relativeBackground = relativeBackground;
  }

  /**
   * Both setters accept null.
   */
  public abstract void setActivity(@Nullable ShowTimeReportActivity activity);

  public abstract void setViewModel(@Nullable ShowTimeReportViewModel viewModel);
}
