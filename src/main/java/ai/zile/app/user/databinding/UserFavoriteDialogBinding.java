/*
 * Declares the favorite dialog binding, which exposes the cancel and title texts and holds a
 * bindable FavoriteDialog whose setter a subclass must supply.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.dialog.FavoriteDialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserFavoriteDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected FavoriteDialog dialog;

    /**
     * The parameter named cancel becomes the cancelText field.
     */
    protected UserFavoriteDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView cancel, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        cancelText = cancel;
        this.titleText = titleText;
    }

    public abstract void setDialog(@Nullable FavoriteDialog dialog);
}
