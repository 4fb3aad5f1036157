/*
 * Abstract binding for the game-result screen. It exposes three star images, the trophy container
 * and a result text as public final views, and holds a GameResultActivity and a
 * GameResultViewModel as @Bindable variables. Subclasses hand the views in through the constructor
 * and implement setActivity, the only abstract setter here.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityGameResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView star1Image;

  @NonNull
  public final ImageView star2Image;

  @NonNull
  public final ImageView star3Image;

  @NonNull
  public final RelativeLayout trophyLayout;

  @NonNull
  public final TextView resultText;

  /**
   * The concrete binding's click handlers read this field at click time, so it may be null until
   * setActivity is called.
   */
  @Bindable
  protected GameResultActivity activity;

  @Bindable
  protected GameResultViewModel viewModel;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in the same
   * order as its bindings array.
   */
  protected CourseActivityGameResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView star1Image, ImageView star2Image, ImageView star3Image, RelativeLayout trophyLayout,
      TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.star1Image = star1Image;
    this.star2Image = star2Image;
    this.star3Image = star3Image;
    this.trophyLayout = trophyLayout;
    this.resultText = resultText;
  }

  public abstract void setActivity(@Nullable GameResultActivity activity);
}
