/*
 * Abstract data-binding holder for the delete-schedule confirmation layout. It exposes the back
 * image, content container, two action texts and title as public final view references. The
 * constructor only stores the views a subclass passes in and forwards the binding component, root
 * and local field count to ViewDataBinding. It declares no bindable variable and no binding logic.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The delete-schedule confirmation: title, message, cancel and confirm.
 */
public abstract class DeviceDialogDeleteScheduleTipsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final LinearLayout linearContent;

    /**
     * textViewConcle and textViewConfirm are the two action texts; click handling for them is
     * attached elsewhere.
     */
    @NonNull
    public final TextView textViewConcle;

    @NonNull
    public final TextView textViewConfirm;

    @NonNull
    public final TextView textViewTitle;

    protected DeviceDialogDeleteScheduleTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageViewBack, LinearLayout linearContent, TextView textViewConcle, TextView textViewConfirm, TextView textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewBack = imageViewBack;
        this.linearContent = linearContent;
        this.textViewConcle = textViewConcle;
        this.textViewConfirm = textViewConfirm;
        this.textViewTitle = textViewTitle;
    }
}
