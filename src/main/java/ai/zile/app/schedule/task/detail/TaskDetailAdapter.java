/*
 * Binding adapter for the task detail list with two row layouts: every TaskDetail.TaskInfo uses
 * the track row (type 1), and any other object, such as the TaskDetailHead header, uses the header
 * row (type 0).
 */
package ai.zile.app.schedule.task.detail;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.TaskDetail;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

/**
 * 日程Adapter
 */
public class TaskDetailAdapter extends ScheduleBindingViewAdapter {

    public TaskDetailAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);

        // head, task
        addViewTypeToLayoutMap(0, R.layout.schedule_item_task_detail_head);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_task_detail);
    }

    @Override
    public int getViewType(Object data) {
        if (data instanceof TaskDetail.TaskInfo) {
            return 1;
        } else {
            return 0;
        }
    }

}
