/*
 * Keeps the word report screen's views as final public fields and one bindable activity variable.
 * A subclass fills the view fields once through the protected constructor and sets the activity
 * through the abstract setActivity. Rebinding is left to ViewDataBinding and the subclass.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the word report layout (three word pictures, back, exit and next), plus the activity it binds. Views must be passed in this field order.
 */
public abstract class CourseActivityWordMouldReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout centerWrapper;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final FrameLayout leftWrapper;

  @NonNull
  public final FrameLayout rightWrapper;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final View viewBackground;

  /**
   * The layout's only variable; it is protected so that the subclass implementing setActivity can
   * store the value there.
   */
  @Bindable
  protected WordMouldReportActivity mActivity;

  /**
   * The arguments include four FrameLayout, four ImageView and two TextView, and they are matched
   * to fields by position alone. A swap between two of the same type compiles and wires the wrong
   * view.
   */
  protected CourseActivityWordMouldReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout centerWrapper, FrameLayout rootFrame, ImageView imageBack, ImageView imgCenter, ImageView imgLeft, ImageView imgRight, FrameLayout leftWrapper, FrameLayout rightWrapper, TextView textExit, TextView textNext, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerWrapper = centerWrapper;
    this.rootFrame = rootFrame;
    this.imageBack = imageBack;
    this.imgCenter = imgCenter;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.leftWrapper = leftWrapper;
    this.rightWrapper = rightWrapper;
    this.textExit = textExit;
    this.textNext = textNext;
    this.viewBackground = viewBackground;
  }

  /**
   * The parameter is nullable, so a null activity is allowed by the contract.
   */
  public abstract void setActivity(@Nullable WordMouldReportActivity activity);
}
