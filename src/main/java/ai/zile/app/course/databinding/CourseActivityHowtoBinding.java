/*
 * Abstract binding for the how-to video screen. It exposes the CourseControlPlayer as a public
 * final view and holds a HowToActivity and a HowToViewModel as @Bindable variables, with abstract
 * setters for both. The concrete binding supplies the player from its mapped views.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.howto.HowToActivity;
import ai.zile.app.course.lesson.sections.howto.HowToViewModel;
import ai.zile.app.course.view.CourseControlPlayer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityHowtoBinding extends ViewDataBinding {
  @NonNull
  public final CourseControlPlayer videoPlayer;

  @Bindable
  protected HowToActivity activity;

  @Bindable
  protected HowToViewModel viewModel;

  /**
   * The player argument must be a view from the layout, because the field that keeps it is final
   * and cannot be replaced later.
   */
  protected CourseActivityHowtoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CourseControlPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  public abstract void setActivity(@Nullable HowToActivity activity);

  public abstract void setViewModel(@Nullable HowToViewModel viewModel);
}
