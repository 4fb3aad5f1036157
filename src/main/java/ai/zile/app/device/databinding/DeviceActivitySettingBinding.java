/*
 * Exposes the device settings layout's views as public fields: a back view, rows for device info,
 * sleep time, parent password and binding, the sleep-time text and the mike SwitchButton, plus the
 * activity variable. The subclass wires clicks on the back view and the four rows.
 * textViewSleepTime and switchMike get no listener.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_setting: its views with ids as fields and the activity variable.
 */
public abstract class DeviceActivitySettingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView backView;

    @NonNull
    public final android.widget.TextView deviceInfoRow;

    /**
     * A LinearLayout, not a TextView, so the click listener the subclass attaches covers the whole
     * row container.
     */
    @NonNull
    public final android.widget.LinearLayout sleepTimeRow;

    @NonNull
    public final android.widget.TextView textViewSleepTime;

    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton switchMike;

    @NonNull
    public final android.widget.TextView motherPasswordRow;

    @NonNull
    public final android.widget.TextView bindingRow;

    /**
     * Read by the subclass only when a click arrives, so it may be set before or after the first
     * binding pass.
     */
    @Bindable
    protected ai.zile.app.device.setting.DeviceSettingActivity activity;

    protected DeviceActivitySettingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView backView
        , android.widget.TextView deviceInfoRow
        , android.widget.LinearLayout sleepTimeRow
        , android.widget.TextView textViewSleepTime
        , com.kyleduo.switchbutton.SwitchButton switchMike
        , android.widget.TextView motherPasswordRow
        , android.widget.TextView bindingRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.deviceInfoRow = deviceInfoRow;
        this.sleepTimeRow = sleepTimeRow;
        this.textViewSleepTime = textViewSleepTime;
        this.switchMike = switchMike;
        this.motherPasswordRow = motherPasswordRow;
        this.bindingRow = bindingRow;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.setting.DeviceSettingActivity activity);
}
