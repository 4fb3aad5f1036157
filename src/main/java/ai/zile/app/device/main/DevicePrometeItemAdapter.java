/*
 * Adapts the unbound-device list to a single layout: every item reports view type 0, which the
 * constructor maps to the promotional image layout.
 */
package ai.zile.app.device.main;

import ai.zile.app.device.R;
import ai.zile.app.schedule.adapter.DeviceBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class DevicePrometeItemAdapter extends DeviceBindingViewAdapter {

    public DevicePrometeItemAdapter(Context context, ObservableArrayList<String> observableArrayList) {
        super(context, observableArrayList);
        addViewTypeToLayoutMap(0, R.layout.device_promete_img_item);
    }

    @Override
    public int getViewType(Object item) {
        return 0;
    }
}
