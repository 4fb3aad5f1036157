/*
 * Declares the title text and list of a layout that has no bindable variables. The subclass finds
 * both views and passes them to this constructor, which keeps them as public fields.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DeviceLayoutBabyTermNoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView titleText;

    protected DeviceLayoutBabyTermNoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
