/*
 * Declares the one view with an id, a FrameLayout that the generated subclass passes in. There is
 * no binding variable, so no setter is declared.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_device_bind: its views with ids as fields.
 */
public abstract class DeviceActivityDeviceBindBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout framelayout;

    /**
     * The subclass passes 0 for _localFieldCount, because nothing here is observed.
     */
    protected DeviceActivityDeviceBindBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout framelayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.framelayout = framelayout;
    }
}
