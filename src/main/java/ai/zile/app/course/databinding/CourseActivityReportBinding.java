/*
 * Holds final references to the lesson report screen's views and two bindable variables, the
 * report activity and its view model. A subclass fills each view field once through the protected
 * constructor. Callers read the view fields directly and supply the variables through the two
 * abstract setters, which a subclass implements. The component, root view and local field count go
 * to ViewDataBinding, which runs the rebinding cycle.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.report.word.ReportActivity;
import ai.zile.app.course.lesson.sections.report.word.ReportViewModel;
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
 * Typed view references for the lesson report layout, plus the activity and view model it binds. Views must be passed in this field order.
 */
public abstract class CourseActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameBackground;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView allOpenIcon;

  @NonNull
  public final ImageView classIcon;

  @NonNull
  public final ImageView classOpenIcon;

  @NonNull
  public final LinearLayout layoutQrCode;

  @NonNull
  public final LinearLayout linearAllOpen;

  @NonNull
  public final LinearLayout linearClass;

  @NonNull
  public final LinearLayout linearClassOpen;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout layoutPublish;

  @NonNull
  public final TextView tvClassNumber;

  @NonNull
  public final TextView babyNameText;

  @NonNull
  public final TextView speakCountEdit;

  @NonNull
  public final TextView lessonSpeakCountEdit;

  @NonNull
  public final TextView textViewShare;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvClassNumberLabel;

  @NonNull
  public final TextView coinCountText;

  /**
   * Set only through the abstract setActivity; it is protected so that the subclass implementing
   * that setter can store the value and read it back.
   */
  @Bindable
  protected ReportActivity activity;

  /**
   * Holds the view model passed to setViewModel; only subclasses can read or write it.
   */
  @Bindable
  protected ReportViewModel viewModel;

  /**
   * Each argument is assigned to the field of the same name. Several arguments share a type, such
   * as seven ImageView and eight TextView, so a caller that swaps two of them still compiles and
   * wires the views to the wrong fields. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected CourseActivityReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout frameBackground, ImageView ivCover, ImageView ivAvatar, ImageView ivQrCode, ImageView allOpenIcon, ImageView classIcon, ImageView classOpenIcon, LinearLayout layoutQrCode, LinearLayout linearAllOpen, LinearLayout linearClass, LinearLayout linearClassOpen, LinearLayout shareButton, LinearLayout layoutPublish, TextView tvClassNumber, TextView babyNameText, TextView speakCountEdit, TextView lessonSpeakCountEdit, TextView textViewShare, TextView tvPublish, TextView tvClassNumberLabel, TextView coinCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBackground = frameBackground;
    this.ivCover = ivCover;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.allOpenIcon = allOpenIcon;
    this.classIcon = classIcon;
    this.classOpenIcon = classOpenIcon;
    this.layoutQrCode = layoutQrCode;
    this.linearAllOpen = linearAllOpen;
    this.linearClass = linearClass;
    this.linearClassOpen = linearClassOpen;
    this.shareButton = shareButton;
    this.layoutPublish = layoutPublish;
    this.tvClassNumber = tvClassNumber;
    this.babyNameText = babyNameText;
    this.speakCountEdit = speakCountEdit;
    this.lessonSpeakCountEdit = lessonSpeakCountEdit;
    this.textViewShare = textViewShare;
    this.tvPublish = tvPublish;
    this.tvClassNumberLabel = tvClassNumberLabel;
    this.coinCountText = coinCountText;
  }

  /**
   * Both setters take a nullable argument, so clearing a variable with null is part of their
   * contract.
   */
  public abstract void setActivity(@Nullable ReportActivity activity);

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);
}
