/*
 * Abstract base of the sku activation screen's binding. It keeps the confirm button and the
 * bindable fragment. The generated subclass passes the button into the constructor and implements
 * the fragment setter.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_sku_activation: its views with ids as fields and the fragment variable.
 */
public abstract class DeviceActivitySkuActivationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnConfirm;

    @Bindable
    protected ai.zile.app.device.bind.activation.SkuActivationFragment fragment;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
     */
    protected DeviceActivitySkuActivationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
    }

    public abstract void setFragment(@Nullable ai.zile.app.device.bind.activation.SkuActivationFragment fragment);
}
