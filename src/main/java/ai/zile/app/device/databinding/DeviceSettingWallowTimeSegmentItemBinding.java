/*
 * Declares the views and bindable state for a row showing a time segment's start and stop texts.
 * setTimeSegment is left abstract for a subclass. The root layout is exposed as a field so the
 * subclass can bind clicks on it.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.device.bean.hw.DeviceControlEntity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceSettingWallowTimeSegmentItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView startView;
    @NonNull
    public final TextView stopView;
    @Bindable
    protected ItemClickListener itemClickListener;
    @Bindable
    protected DeviceControlEntity.WallowSetting.TimeSegmentWapper timeSegment;

    /**
     * Unlike the other rows, the root layout is passed in and held here, so the subclass uses this
     * field for the row container.
     */
    protected DeviceSettingWallowTimeSegmentItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                        LinearLayout rootLayout, TextView startView, TextView stopView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.startView = startView;
        this.stopView = stopView;
    }

    /**
     * Stores the segment value that a click on the row later reports to the item click listener.
     */
    public abstract void setTimeSegment(@Nullable DeviceControlEntity.WallowSetting.TimeSegmentWapper TimeSegment);
}
