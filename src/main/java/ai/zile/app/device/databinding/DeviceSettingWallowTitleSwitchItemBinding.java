/*
 * Declares the views and bindable state for a row with a title and a switch from the
 * com.kyleduo.switchbutton library. setWallowSetting is left abstract for a subclass to implement.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.device.bean.hw.DeviceControlEntity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class DeviceSettingWallowTitleSwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final SwitchButton switchView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ItemClickListener itemClickListener;
    @Bindable
    protected DeviceControlEntity.WallowSetting.Wapper wallowSetting;

    /**
     * Receives the switch and title views already found in the inflated layout and keeps them as
     * final, non-null fields.
     */
    protected DeviceSettingWallowTitleSwitchItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                        SwitchButton switchView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
        this.titleView = titleView;
    }

    /**
     * Being abstract, this lets code that holds the base type set the row's setting without
     * knowing the concrete binding.
     */
    public abstract void setWallowSetting(@Nullable DeviceControlEntity.WallowSetting.Wapper WallowSetting);
}
