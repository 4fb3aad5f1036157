/*
 * Declares the binding for the login web view activity layout. It exposes the layout's DWebView as
 * a final field and holds the bindable activity variable that the subclass assigns.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.login.web.LoginWebViewActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginWebViewActivityBinding extends ViewDataBinding {
  @NonNull
  public final DWebView webView;

  /**
   * Written by the subclass's setActivity.
   */
  @Bindable
  protected LoginWebViewActivity activity;

  protected LoginWebViewActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
