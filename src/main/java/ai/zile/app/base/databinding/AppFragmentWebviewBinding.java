/*
 * Gives the web page screen typed access to its root frame, web view and progress bar as final
 * fields, so callers never look views up by id. The generated subclass finds each view once and
 * passes it to the protected constructor, which hands the root and field count to ViewDataBinding
 * before storing them.
 */
package ai.zile.app.base.databinding;

import ai.zile.app.base.view.WebProgressBarView;
import ai.zile.app.base.web.bridge.DWebView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of app_fragment_webview: the page, its loading bar and the cover over it.
 */
public abstract class AppFragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DWebView webView;

  @NonNull
  public final WebProgressBarView webProgress;

  protected AppFragmentWebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, DWebView webView,
      WebProgressBarView webProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.webProgress = webProgress;
  }
}
