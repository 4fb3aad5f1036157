/*
 * Declares the views and bindable state for a row showing a minute option with an icon, a minute
 * text and a title. setMinute is left abstract for a subclass. All three views are final, non-null
 * fields.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.device.bean.hw.DeviceControlEntity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceSettingWallowMinuteItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView minuteView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ItemClickListener itemClickListener;
    @Bindable
    protected DeviceControlEntity.WallowSetting.MinuteWapper minute;

    /**
     * Parameters come in the order icon, minute text, title, which the subclass fills from mapped
     * slots 3, 2 and 1.
     */
    protected DeviceSettingWallowMinuteItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView icon, TextView minuteView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.minuteView = minuteView;
        this.titleView = titleView;
    }

    /**
     * Stores the minute value that a click on the row later reports to the item click listener.
     */
    public abstract void setMinute(@Nullable DeviceControlEntity.WallowSetting.MinuteWapper Minute);
}
