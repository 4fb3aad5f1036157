/*
 * Exposes the device info layout's back view and six TextViews (tvDeviceId through tvBattery) as
 * public fields, plus the activity variable. None of the subclass's binding code sets text on
 * these six, so filling in their values is left to whoever holds the binding.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_info: its views with ids as fields and the activity variable.
 */
public abstract class DeviceActivityInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView backView;

    @NonNull
    public final android.widget.TextView tvDeviceId;

    @NonNull
    public final android.widget.TextView tvFirmwareVersion;

    @NonNull
    public final android.widget.TextView tvDeviceAppVersion;

    @NonNull
    public final android.widget.TextView tvAppVersion;

    @NonNull
    public final android.widget.TextView tvWifi;

    @NonNull
    public final android.widget.TextView tvBattery;

    @Bindable
    protected ai.zile.app.device.info.DeviceInfoActivity activity;

    protected DeviceActivityInfoBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView backView
        , android.widget.TextView tvDeviceId
        , android.widget.TextView tvFirmwareVersion
        , android.widget.TextView tvDeviceAppVersion
        , android.widget.TextView tvAppVersion
        , android.widget.TextView tvWifi
        , android.widget.TextView tvBattery
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.tvDeviceId = tvDeviceId;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvDeviceAppVersion = tvDeviceAppVersion;
        this.tvAppVersion = tvAppVersion;
        this.tvWifi = tvWifi;
        this.tvBattery = tvBattery;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.info.DeviceInfoActivity activity);
}
