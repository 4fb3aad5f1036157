/*
 * Exposes the contract fragment's agree button and AdvancedWebView. The constructor stores both
 * views and hands the root and observer slot count to ViewDataBinding.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.view.AdvancedWebView;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFragmentContractWebviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final AdvancedWebView contractWebView;

    protected LoginFragmentContractWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button agreeButton, AdvancedWebView contractWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.contractWebView = contractWebView;
    }
}
