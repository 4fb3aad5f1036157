/*
 * Abstract base of the sleep time setting screen's binding. It exposes the start and end time
 * labels, the save button and a frame layout as final fields. It also holds the bindable activity,
 * which the generated subclass sets and calls on clicks.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_sleep_setting_time: its views with ids as fields and the activity variable.
 */
public abstract class DeviceActivitySleepSettingTimeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvStartTime;

    @NonNull
    public final android.widget.TextView tvEndTime;

    @NonNull
    public final android.widget.TextView btnSave;

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @Bindable
    protected ai.zile.app.device.setting.timesetting.SettingTimeActivity activity;

    /**
     * Parameter order must match the casts of bindings[1] to bindings[4] in the subclass, since
     * each slot is assigned by position.
     */
    protected DeviceActivitySleepSettingTimeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvStartTime
        , android.widget.TextView tvEndTime
        , android.widget.TextView btnSave
        , android.widget.FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.btnSave = btnSave;
        this.rootLayout = rootLayout;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.setting.timesetting.SettingTimeActivity activity);
}
