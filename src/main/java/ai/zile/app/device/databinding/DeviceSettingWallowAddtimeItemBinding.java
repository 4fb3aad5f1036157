/*
 * Declares the views and bindable state for a row offering an added-time option, with an icon and
 * a title. setAddTime is left abstract for a subclass. Both views are final, non-null fields taken
 * from the inflated layout.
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

public abstract class DeviceSettingWallowAddtimeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ItemClickListener itemClickListener;
    @Bindable
    protected DeviceControlEntity.WallowSetting.AddWapper addTime;

    protected DeviceSettingWallowAddtimeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                    ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Stores the add-time value that a click on the row later reports to the item click listener.
     */
    public abstract void setAddTime(@Nullable DeviceControlEntity.WallowSetting.AddWapper AddTime);
}
