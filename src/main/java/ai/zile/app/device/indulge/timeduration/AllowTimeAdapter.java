/*
 * Shows allowed-use time strings in a list with a single row layout, leaving the binding work to
 * the parent adapter.
 */
package ai.zile.app.device.indulge.timeduration;

import ai.zile.app.device.R;
import ai.zile.app.schedule.adapter.DeviceBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class AllowTimeAdapter extends DeviceBindingViewAdapter {
    public AllowTimeAdapter(Context context, ObservableArrayList<String> itemList) {
        super(context, itemList);
        addViewTypeToLayoutMap(0, R.layout.device_item_allow_use_time);
    }

    /**
     * Every item gets view type 0, the one layout registered in the constructor.
     */
    @Override
    public int getViewType(Object item) {
        return 0;
    }
}
