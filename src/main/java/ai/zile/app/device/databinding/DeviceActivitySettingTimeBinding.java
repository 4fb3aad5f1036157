/*
 * Exposes the time-setting layout's start and end time texts, save and delete buttons and a
 * FrameLayout picker container as public fields, plus the activity variable. The subclass makes
 * the first four clickable and routes them to the activity. pickerContainer gets no listener.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for device_activity_setting_time: its views with ids as fields and the activity variable.
 */
public abstract class DeviceActivitySettingTimeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvStartTime;

    @NonNull
    public final android.widget.TextView tvEndTime;

    @NonNull
    public final android.widget.TextView btnSave;

    @NonNull
    public final android.widget.TextView btnDelete;

    /**
     * Kept as a public field so code holding the binding can reach it directly; this class adds
     * nothing to it.
     */
    @NonNull
    public final android.widget.FrameLayout pickerContainer;

    @Bindable
    protected ai.zile.app.device.indulge.timesetting.SettingTimeActivity activity;

    protected DeviceActivitySettingTimeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvStartTime
        , android.widget.TextView tvEndTime
        , android.widget.TextView btnSave
        , android.widget.TextView btnDelete
        , android.widget.FrameLayout pickerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.btnSave = btnSave;
        this.btnDelete = btnDelete;
        this.pickerContainer = pickerContainer;
    }

    public abstract void setActivity(@Nullable ai.zile.app.device.indulge.timesetting.SettingTimeActivity activity);
}
