/*
 * Abstract binding for the listen-and-choose game screen. It exposes a close image, the
 * ListenChooseView, a LottieAnimationView, and title and subtitle texts as public final views. It
 * holds a ListenChooseActivity and a ListenChooseViewModel as @Bindable variables, but declares
 * only setActivity as abstract.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.game.choose.ListenChooseActivity;
import ai.zile.app.course.lesson.sections.game.choose.ListenChooseViewModel;
import ai.zile.app.course.lesson.sections.game.choose.view.ListenChooseView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CourseActivityListenChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ListenChooseView chooseView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected ListenChooseActivity activity;

  @Bindable
  protected ListenChooseViewModel viewModel;

  /**
   * Each view argument goes into its final field as given, so a subclass must pass views in this
   * parameter order from its bindings array.
   */
  protected CourseActivityListenChooseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, ListenChooseView chooseView,
      LottieAnimationView animationView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.chooseView = chooseView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setActivity(@Nullable ListenChooseActivity activity);
}
