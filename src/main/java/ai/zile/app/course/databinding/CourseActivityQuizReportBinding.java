/*
 * Gives typed, final access to the quiz report layout's views and holds the activity and view
 * model the layout binds to. The constructor hands the root view and local field count to
 * ViewDataBinding and stores each view; setActivity and setViewModel are abstract, so a concrete
 * subclass decides how the two bound objects are stored and applied.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.report.quiz.QuizReportActivity;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportViewModel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the quiz report layout, plus the activity and view model it binds. Views must be passed in this field order.
 */
public abstract class CourseActivityQuizReportBinding extends ViewDataBinding {
  /**
   * Each view field is final, so one binding keeps the same view objects for its whole life.
   */
  @NonNull
  public final FrameLayout frameBackground;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Three separate star ImageViews rather than a list; code that sets the stars addresses each one
   * by name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final LinearLayout linearAllOpen;

  @NonNull
  public final LinearLayout linearClass;

  @NonNull
  public final LinearLayout linearClassOpen;

  @NonNull
  public final TextView lessonCountView;

  @NonNull
  public final TextView wordCountView;

  @NonNull
  public final TextView reviewedTimesView;

  @NonNull
  public final TextView pushButton;

  @NonNull
  public final TextView incentiveCountView;

  @NonNull
  public final TextView kidNameView;

  @Bindable
  protected QuizReportActivity mActivity;

  @Bindable
  protected QuizReportViewModel mViewModel;

  protected CourseActivityQuizReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout frameBackground, ImageView ivCover, ImageView ivAvatar, ImageView star1, ImageView star2, ImageView star3, LinearLayout linearAllOpen, LinearLayout linearClass, LinearLayout linearClassOpen, TextView lessonCountView, TextView wordCountView, TextView reviewedTimesView, TextView pushButton, TextView incentiveCountView, TextView kidNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBackground = frameBackground;
    this.ivCover = ivCover;
    this.ivAvatar = ivAvatar;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.linearAllOpen = linearAllOpen;
    this.linearClass = linearClass;
    this.linearClassOpen = linearClassOpen;
    this.lessonCountView = lessonCountView;
    this.wordCountView = wordCountView;
    this.reviewedTimesView = reviewedTimesView;
    this.pushButton = pushButton;
    this.incentiveCountView = incentiveCountView;
    this.kidNameView = kidNameView;
  }

  public abstract void setActivity(@Nullable QuizReportActivity activity);

  public abstract void setViewModel(@Nullable QuizReportViewModel viewModel);
}
