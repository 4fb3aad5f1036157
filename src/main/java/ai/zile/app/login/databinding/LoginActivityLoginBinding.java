/*
 * Abstract data-binding class for the phone and code login screen: it stores final references to
 * the phone and code inputs, send-code text, error text, login button and back controls, and
 * declares two bindable variables, a view model and an activity, that a subclass sets through the
 * abstract setters.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.LoginViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class LoginActivityLoginBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected LoginViewModel viewModel;
  @Bindable
  protected LoginActivity activity;

  @NonNull
  public final Button loginButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final FrameLayout backLayout;
  @NonNull
  public final TextView sendCodeText;
  @NonNull
  public final EditText phoneInput;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final EditText codeInput;


  /**
   * The nine view arguments are stored in order into the matching public fields; localFieldCount
   * goes to ViewDataBinding.
   */
  protected LoginActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , Button loginButton, TextView titleText, LinearLayout container, ImageView backImage, FrameLayout backLayout
      , TextView sendCodeText, EditText phoneInput, TextView errorText, EditText codeInput) {
    super(bindingComponent, root, localFieldCount);
    this.loginButton = loginButton;
    this.titleText = titleText;
    this.container = container;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.sendCodeText = sendCodeText;
    this.phoneInput = phoneInput;
    this.errorText = errorText;
    this.codeInput = codeInput;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
  public abstract void setActivity(@Nullable LoginActivity activity);

}
