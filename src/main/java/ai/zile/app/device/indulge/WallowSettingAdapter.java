/*
 * Maps each row object from AntiAddictionActivity's list to a layout by its wrapper class. Binding
 * of row contents happens in the activity's decorator, not here. Switch rows, add-time rows,
 * segment rows and minute rows each get their own layout.
 */
package ai.zile.app.device.indulge;

import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.DeviceControlEntity;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class WallowSettingAdapter extends DeviceSettingBindingViewAdapter<Object> {

    public WallowSettingAdapter(Context context, ObservableArrayList<Object> data) {
        super(context, data);
        // Several view types share a layout. getViewType returns only 0, 1, 2, 7 or 8, so those
        // are the entries used.
        addViewTypeToLayoutMap(0, R.layout.device_setting_wallow_title_switch_item);
        addViewTypeToLayoutMap(1, R.layout.device_setting_wallow_addtime_item);
        addViewTypeToLayoutMap(2, R.layout.device_setting_wallow_time_segment_item);
        addViewTypeToLayoutMap(3, R.layout.device_setting_wallow_title_switch_item);
        addViewTypeToLayoutMap(4, R.layout.device_setting_wallow_addtime_item);
        addViewTypeToLayoutMap(5, R.layout.device_setting_wallow_time_segment_item);
        addViewTypeToLayoutMap(6, R.layout.device_setting_wallow_title_switch_item);
        addViewTypeToLayoutMap(7, R.layout.device_setting_wallow_minute_item);
        addViewTypeToLayoutMap(8, R.layout.device_setting_wallow_minute_item);
    }

    @Override
    public int getViewType(Object item) {
        if (item instanceof DeviceControlEntity.WallowSetting.Wapper) {
            return 0;
        }else if (item instanceof DeviceControlEntity.WallowSetting.AddWapper) {
            return 1;
        }else if (item instanceof DeviceControlEntity.WallowSetting.TimeSegmentWapper) {
            return 2;
        }else if (item instanceof DeviceControlEntity.WallowSetting.MinuteWapper) {
            return 7;
        }
        return 8;
    }

}
