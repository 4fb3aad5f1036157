/*
 * Adapter over TaskFragment.DayItem items that shows every item with one layout.
 */
package ai.zile.app.schedule.task

import ai.zile.app.schedule.R
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter
import android.content.Context
import androidx.databinding.ObservableArrayList

class TaskDateAdapter(context: Context, list: ObservableArrayList<TaskFragment.DayItem>) : ScheduleBindingViewAdapter<TaskFragment.DayItem>(context, list) {

    companion object {}

    /**
     * Every item is type 0, and init maps that type to schedule_date_item_task, so the two must
     * stay in step.
     */
    override fun getViewType(item: Any): Int {
        return 0
    }

    init{
        addViewTypeToLayoutMap(0, R.layout.schedule_date_item_task)
    }
}
