/*
 * Holds the tips dialog's confirm button; the constructor stores it and passes the root and
 * observer slot count to ViewDataBinding.
 */
package ai.zile.app.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginDialogFragmentTipsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView confirmButton;

    protected LoginDialogFragmentTipsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView confirmButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
    }
}
