/*
 * Punch-card list adapter that shows headers and items for listening, video, reading, family and
 * trip sections. It also shows task-setting rows, an edit row and a no-data row. The init block
 * maps view-type numbers to layouts, and getViewType maps each item's class back to one of those
 * numbers. bindItem adds a second name for the click listener before the base binding runs.
 */
package ai.zile.app.schedule.punchcard

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.bean.EditItemBean
import ai.zile.app.schedule.BR
import ai.zile.app.schedule.R
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter
import ai.zile.app.schedule.bean.NotInfoBean
import ai.zile.app.schedule.bean.PunchCardAudioHeadBean
import ai.zile.app.schedule.bean.PunchCardFamilyBean
import ai.zile.app.schedule.bean.PunchCardFamilyHeadBean
import ai.zile.app.schedule.bean.PunchCardReadBean
import ai.zile.app.schedule.bean.PunchCardReadHeadBean
import ai.zile.app.schedule.bean.PunchCardTripBean
import ai.zile.app.schedule.bean.PunchCardTripHeadBean
import ai.zile.app.schedule.bean.PunchCardVideoBean
import ai.zile.app.schedule.bean.PunchCardVideoHeadBean
import ai.zile.app.schedule.bean.PunchListeningBeanParams
import ai.zile.app.schedule.bean.PunchVideoBeanParams
import ai.zile.app.schedule.bean.ReadingParamsBean
import ai.zile.app.schedule.bean.SignInDetailBean
import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

class PunchCardAdapter(context: Context, list: ObservableArrayList<Any>) :
    ScheduleBindingViewAdapter<Any>(context, list) {

    /**
     * Each number here must match a branch of getViewType below. A new bean type needs both an
     * entry here and a branch there.
     */
    init {
        addViewTypeToLayoutMap(
            1,
            R.layout.schedule_item_audio_head
        ) // 听力头部

        addViewTypeToLayoutMap(
            2,
            R.layout.schedule_item_audio_subtitle
        ) // 听力子标题
        // Types 2 and 3 are used for SignInDetailBean.AudioHistoryBean and for its nested
        // TasksBean.
        addViewTypeToLayoutMap(
            3,
            R.layout.schedule_item_audio
        ) // 听力任务内容项目

        addViewTypeToLayoutMap(
            4,
            R.layout.schedule_item_video_head
        ) // 视频头部
        addViewTypeToLayoutMap(
            5,
            R.layout.schedule_item_video
        ) // 视频任务内容项目

        addViewTypeToLayoutMap(
            6,
            R.layout.schedule_item_read_head
        ) // 阅读头部
        addViewTypeToLayoutMap(
            7,
            R.layout.schedule_item_read
        ) // 阅读任务内容项目
        // The reading-params bean uses either type 12 or type 15, depending on whether it has a
        // poster.
        addViewTypeToLayoutMap(
            12,
            R.layout.schedule_item_read_params
        ) // 阅读参数任务内容项目

        addViewTypeToLayoutMap(8, R.layout.schedule_item_family_head) // 家庭头部
        addViewTypeToLayoutMap(9, R.layout.schedule_item_family) // 家庭内容项目
        addViewTypeToLayoutMap(10, R.layout.schedule_item_trip_head) // 出行头部
        addViewTypeToLayoutMap(11, R.layout.schedule_item_trip) // 出行内容项目

        //制定任务内容显示布局
        addViewTypeToLayoutMap(
            13,
            R.layout.schedule_listen_item
        ) //听音乐
        // Types 13 and 14 are used for PunchListeningBeanParams and PunchVideoBeanParams.
        addViewTypeToLayoutMap(
            14,
            R.layout.schedule_video_item
        ) //看视频

        // The no-data row uses 99, outside the numbering of the other types.
        addViewTypeToLayoutMap(
            99,
            R.layout.schedule_item_notinfo
        ) //无数据

        //阅读
        addViewTypeToLayoutMap(
            15,
            R.layout.schedule_item_read_video_params
        ) // 阅读参数视频内容项目

        // Type 16 is used for EditItemBean from the base bean package.
        addViewTypeToLayoutMap(
            16,
            R.layout.schedule_item_tranform_edit_item
        ) // 编辑条目

    }

    companion object {}

    /**
     * The video, trip and reading rows take the click listener as itemClickListener, the other
     * rows as presenter (set by the base).
     */
    override fun bindItem(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        // Set before super, because super calls executePendingBindings. Setting it afterwards
        // would leave this variable unapplied until the next frame.
        holder.binding.setVariable(BR.itemClickListener, itemPresenter)
        super.bindItem(holder, position)
    }

    /**
     * 获取view类型，返回值对应 init 中注册的布局类型
     */
    override fun getViewType(item: Any): Int =
        when (item) {
            is PunchCardAudioHeadBean -> 1
            is SignInDetailBean.AudioHistoryBean -> 2
            is SignInDetailBean.AudioHistoryBean.TasksBean -> 3
            is PunchCardVideoHeadBean -> 4
            is PunchCardVideoBean -> 5
            is PunchCardReadHeadBean -> 6
            is PunchCardReadBean -> 7
            is ReadingParamsBean.ReadParamsBean -> {
                // TextUtils.isEmpty is true for a null or zero-length poster. A bean whose poster
                // is null gets type 12, while a bean with any non-empty poster gets type 15.
                if (TextUtils.isEmpty(item.poster))
                    12
                else
                    15
            }

            is PunchCardFamilyHeadBean -> 8
            is PunchCardFamilyBean -> 9
            is PunchCardTripHeadBean -> 10
            is PunchCardTripBean -> 11
            is PunchListeningBeanParams -> 13
            is PunchVideoBeanParams -> 14
            //编辑条目
            is EditItemBean -> 16
            is NotInfoBean -> 99
            else -> -999
        }
}
