/*
 * Adapter for the progress list. Every item maps to view type 0, which is bound to the schedule
 * progress item layout, and the row contents are filled by the decorator the activity installs.
 */
package ai.zile.app.schedule.change.progress;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.BilingualTOdayContent;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class ScheduleProgressAdapter extends ScheduleBindingViewAdapter {

    public ScheduleProgressAdapter(Context context, ObservableArrayList<BilingualTOdayContent.ScheduleTasksBean> items) {
        super(context, items);

        addViewTypeToLayoutMap(0, R.layout.schedule_item_schedule_progress);
    }

    @Override
    public int getViewType(Object item) {
        return 0;
    }
}
