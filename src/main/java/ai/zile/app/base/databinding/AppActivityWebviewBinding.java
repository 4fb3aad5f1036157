/*
 * Declares the typed handle to the web page screen's views and its single bindable variable. The
 * generated subclass receives the views that mapBindings located and passes them to this
 * constructor, which stores each one in a final field; setActivity is abstract so the subclass can
 * mark the binding dirty and schedule a rebind. Callers use the view fields directly and set the
 * activity once per screen.
 */
package ai.zile.app.base.databinding;

import ai.zile.app.base.view.WebProgressBarView;
import ai.zile.app.base.web.BaseWebViewActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of app_activity_webview: the web page screen's views and one bindable variable,
 * activity (its back buttons and tips button call the activity).
 */
public abstract class AppActivityWebviewBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView ivBackPressed;

  @NonNull
  public final ImageView ivBackPressedBlack;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout layoutToolbarTransparent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTransparent;

  @NonNull
  public final TextView tvWorkWall;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final WebProgressBarView webProgress;

  /**
   * Written by the subclass's setActivity and read by its executeBindings; it stays null until
   * set.
   */
  @Bindable
  protected BaseWebViewActivity activity;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected AppActivityWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewIcon, ImageView ivBackPressed,
      ImageView ivBackPressedBlack, LinearLayout layoutTitle, RelativeLayout layoutToolbar,
      RelativeLayout layoutToolbarTransparent, ProgressBar progressBar, ProgressBar progressBar2,
      TextView tvTitle, TextView tvTitleTransparent, TextView tvWorkWall, FrameLayout webContainer,
      WebProgressBarView webProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.ivBackPressed = ivBackPressed;
    this.ivBackPressedBlack = ivBackPressedBlack;
    this.layoutTitle = layoutTitle;
    this.layoutToolbar = layoutToolbar;
    this.layoutToolbarTransparent = layoutToolbarTransparent;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.tvTitle = tvTitle;
    this.tvTitleTransparent = tvTitleTransparent;
    this.tvWorkWall = tvWorkWall;
    this.webContainer = webContainer;
    this.webProgress = webProgress;
  }

  /**
   * Besides storing the value, the implementation sets a dirty bit and requests a rebind, so
   * listeners change on the next binding pass and not at once.
   */
  public abstract void setActivity(@Nullable BaseWebViewActivity activity);

  /**
   * Returns the last value given to setActivity, which may be null.
   */
  @Nullable
  public BaseWebViewActivity getActivity() {
    return activity;
  }
}
