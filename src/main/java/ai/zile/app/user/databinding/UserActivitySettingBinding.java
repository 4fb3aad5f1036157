/*
 * Declares the settings screen binding: it exposes the logout button, the container frame, the
 * phone row and the title, and it holds a bindable SettingActivity whose setter a subclass must
 * supply.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.setting.SettingActivity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivitySettingBinding extends ViewDataBinding {

  @NonNull
  public final Button logoutButton;
  @NonNull
  public final FrameLayout containerFrame;
  @NonNull
  public final RelativeLayout phoneRow;
  @NonNull
  public final TextView titleText;
  /**
   * Protected and marked bindable, so subclasses read it when handling clicks, and setActivity
   * announces a change through BR.activity.
   */
  @Bindable
  protected SettingActivity activity;

  protected UserActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button logoutButton, FrameLayout containerFrame, RelativeLayout phoneRow, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.logoutButton = logoutButton;
    this.containerFrame = containerFrame;
    this.phoneRow = phoneRow;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the activity, marks it dirty and asks for a rebind.
   */
  public abstract void setActivity(@Nullable SettingActivity Activity);
}
