/*
 * Schedule list adapter that picks the row layout by the item's class. Event-list beans use the
 * content row, Strings use the footer text, AddSchedule uses the add row, and any other item uses
 * the header.
 */
package ai.zile.app.schedule.login

import ai.zile.app.schedule.R
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter
import ai.zile.app.schedule.bean.AddSchedule
import ai.zile.app.schedule.bean.LoginSchedule
import android.content.Context
import androidx.databinding.ObservableArrayList

class ScheduleContentAdapter(context: Context, list: ObservableArrayList<Any>) :
    ScheduleBindingViewAdapter<Any>(context, list) {

    /**
     * These type numbers must match the values returned by getViewType below.
     */
    init {
        addViewTypeToLayoutMap(0, R.layout.schedule_item_login_schedule_head)  // 头部
        addViewTypeToLayoutMap(1, R.layout.schedule_item_schedule_content) // 内容
        addViewTypeToLayoutMap(2, R.layout.schedule_item_login_schedule_footer) // 底部文本
        addViewTypeToLayoutMap(3, R.layout.schedule_item_login_schedule_add) // 添加任务
    }

    companion object {}

    /**
     * 获取view类型，返回值对应 init 中注册的布局类型
     */
    override fun getViewType(item: Any): Int =
        when (item) {
            is LoginSchedule.ScheduleEventListBean -> 1
            is String -> 2
            is AddSchedule -> 3
            else -> 0
        }
}
