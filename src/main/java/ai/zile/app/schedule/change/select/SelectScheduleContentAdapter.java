/*
 * Single-layout adapter for the content selection list. getViewType returns 0 for every item and
 * type 0 maps to the select-content item layout, so all rows share one binding class.
 */
package ai.zile.app.schedule.change.select;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class SelectScheduleContentAdapter extends ScheduleBindingViewAdapter {

    public SelectScheduleContentAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);

        addViewTypeToLayoutMap(0, R.layout.schedule_item_schedule_select_content);
    }

    @Override
    public int getViewType(Object item) {
        return 0;
    }

}
