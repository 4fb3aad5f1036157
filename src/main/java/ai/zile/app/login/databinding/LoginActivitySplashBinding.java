/*
 * Abstract view holder for the login choice screen. It keeps the screen's views, found by id, as
 * final fields and declares the setter for the splash variable, which a concrete subclass
 * implements.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.login.SplashActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the login choice screen, with one bindable variable, splash.
 */
abstract public class LoginActivitySplashBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected SplashActivity splash;

  @NonNull
  public final TextView phoneLoginText;
  @NonNull
  public final TextView wechatLoginText;
  @NonNull
  public final CheckBox agreementCheckBox;
  /**
   * Typed LinearLayout, not a button widget; it is the phone login entry.
   */
  @NonNull
  public final LinearLayout phoneLoginButton;
  /**
   * Typed FrameLayout, so callers can use only ViewGroup methods on it, not TextView ones.
   */
  @NonNull
  public final FrameLayout registerText;
  @NonNull
  public final TextView contractText;
  @NonNull
  public final TextView tipsCustomText;

  /**
   * Each view argument is stored in the field of the same name; a subclass must pass the views in
   * this order.
   */
  protected LoginActivitySplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView phoneLoginText, TextView wechatLoginText, CheckBox agreementCheckBox, LinearLayout phoneLoginButton
      , FrameLayout registerText, TextView contractText, TextView tipsCustomText) {
    super(bindingComponent, root, localFieldCount);
    this.phoneLoginText = phoneLoginText;
    this.wechatLoginText = wechatLoginText;
    this.agreementCheckBox = agreementCheckBox;
    this.phoneLoginButton = phoneLoginButton;
    this.registerText = registerText;
    this.contractText = contractText;
    this.tipsCustomText = tipsCustomText;
  }

  /**
   * Implemented by the concrete subclass.
   */
  public abstract void setSplash(@Nullable SplashActivity splash);

}
