/*
 * Declares the layout's views that have ids, filled once by the generated subclass's constructor,
 * and the activity variable, whose setter that subclass supplies.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_allow_use_time: its views with ids as fields and the activity variable.
 */
public abstract class DeviceActivityAllowUseTimeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView addButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity activity;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it passes 0.
     */
    protected DeviceActivityAllowUseTimeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity activity);
}
