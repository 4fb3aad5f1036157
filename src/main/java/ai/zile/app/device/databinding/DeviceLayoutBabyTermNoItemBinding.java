/*
 * Declares the views and bindable state for a list row that shows one line of text above a
 * divider. A concrete subclass finds the views and pushes the text and click listener onto them.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceLayoutBabyTermNoItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final View divider;
    @Bindable
    protected ItemClickListener itemClickListener;
    @Bindable
    protected String text;

    /**
     * Receives the text view and divider already found in the inflated layout, so both are exposed
     * as final, non-null fields.
     */
    protected DeviceLayoutBabyTermNoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                TextView textView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.divider = divider;
    }
}
