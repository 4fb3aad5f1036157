/*
 * Maps schedule list items to row layouts for the shared binding adapter: the constructor
 * registers five layouts under view types 0 to 4, and getViewType picks one for each item by its
 * class.
 */
package ai.zile.app.schedule.task;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.CourseTaskDetail;
import ai.zile.app.schedule.bean.TaskDetail;
import ai.zile.app.schedule.bean.TaskGroupFooter;
import ai.zile.app.schedule.bean.TaskGroupHeader;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

/**
 * 日程Adapter
 */
public class TaskAdapter extends ScheduleBindingViewAdapter {

    public TaskAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);

        // group header, group footer, course task, task, task footer
        addViewTypeToLayoutMap(0, R.layout.schedule_item_task_group_header);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_task_group_footer);
        addViewTypeToLayoutMap(2, R.layout.schedule_item_task_course);
        addViewTypeToLayoutMap(3, R.layout.schedule_item_task);
        addViewTypeToLayoutMap(4, R.layout.schedule_item_task_footer);
    }

    @Override
    public int getViewType(Object data) {
        // Checks run in this order and the first match wins; any object that is none of the four
        // bean classes, such as a task footer item, falls through to type 4.
        if (data instanceof TaskDetail) {
            return 3;
        } else if (data instanceof CourseTaskDetail) {
            return 2;
        } else if (data instanceof TaskGroupHeader) {
            return 0;
        } else if (data instanceof TaskGroupFooter) {
            return 1;
        }
        return 4;
    }
}
