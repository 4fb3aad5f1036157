/*
 * Holds the punch-card dialog's image view and web view as public final fields, plus the
 * PunchCardDialog variable. ScheduleAchievementPunchCardDialogBindingImpl implements
 * setPunchCardDialog and reads the variable when a view is clicked.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.dialog.PunchCardDialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleAchievementPunchCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebView webView;

  /**
   * Null until setPunchCardDialog runs. Click handlers read it at click time, so a null value
   * turns clicks into no-ops.
   */
  @Bindable
  protected PunchCardDialog mPunchCardDialog;

  protected ScheduleAchievementPunchCardDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.webView = webView;
  }

  @Nullable
  public PunchCardDialog getPunchCardDialog() {
    return mPunchCardDialog;
  }

  public abstract void setPunchCardDialog(@Nullable PunchCardDialog punchCardDialog);
}
