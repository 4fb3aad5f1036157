/*
 * Holds references to one word page's views and a bindable fragment variable. The views are five
 * images, a Lottie animation, the title bar and two texts, filled once through the protected
 * constructor. The fragment is set through the abstract setFragment, whose implementing subclass
 * stores it in the protected field.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.mould.detail.WordMouldDetailFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Typed view references for one mouth-shape word page, plus the fragment it binds. Views must be passed in this field order.
 */
public abstract class CourseFragmentWordMouldDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viewButton;

  @NonNull
  public final ImageView imageViewVideo;

  @NonNull
  public final ImageView imageViewWord;

  @NonNull
  public final ImageView imageViewHand;

  @NonNull
  public final ImageView imageViewPic;

  /**
   * Typed as LottieAnimationView, so callers can start or stop its animation directly through this
   * reference.
   */
  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewWord;

  /**
   * The layout's only variable; it is written through setFragment and kept protected for the
   * implementing subclass.
   */
  @Bindable
  protected WordMouldDetailFragment fragment;

  /**
   * The five ImageView arguments come first and are matched to their fields by position only, so
   * their order must follow the field order.
   */
  protected CourseFragmentWordMouldDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView viewButton, ImageView imageViewVideo, ImageView imageViewWord, ImageView imageViewHand, ImageView imageViewPic, LottieAnimationView lottieIcon, RelativeLayout layoutTitle, TextView textViewIndex, TextView textViewWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButton = viewButton;
    this.imageViewVideo = imageViewVideo;
    this.imageViewWord = imageViewWord;
    this.imageViewHand = imageViewHand;
    this.imageViewPic = imageViewPic;
    this.lottieIcon = lottieIcon;
    this.layoutTitle = layoutTitle;
    this.textViewIndex = textViewIndex;
    this.textViewWord = textViewWord;
  }

  public abstract void setFragment(@Nullable WordMouldDetailFragment fragment);
}
