/*
 * Picks one of three row layouts for each list item by its runtime type. A String becomes the
 * header row, a Task becomes a task row, and anything else becomes the footer row.
 */
package ai.zile.app.schedule.task.open;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.Task;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class OpenTaskAdapter extends ScheduleBindingViewAdapter {

    public OpenTaskAdapter(Context context, ObservableArrayList<Object> dataItems) {
        super(context, dataItems);
        addViewTypeToLayoutMap(0, R.layout.schedule_item_open_task_head);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_open_task);
        addViewTypeToLayoutMap(2, R.layout.schedule_item_task_footer);
    }

    /**
     * The checks are exclusive. Any object that is neither a Task nor a String falls into type 2
     * and gets the footer layout, including the Integer 1 that OpenTaskFragment appends last.
     */
    @Override
    public int getViewType(Object item) {
        if (item instanceof Task) {
            return 1;
        } else if (item instanceof String) {
            return 0;
        } else {
            return 2;
        }
    }
}
