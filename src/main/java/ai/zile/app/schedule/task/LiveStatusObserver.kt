/*
 * Styles a task group header's status label from a live-broadcast time result, then makes the
 * label visible. LiveTVTime.getTVStatus picks one of three looks: live, not started, or ended.
 * TaskFragment creates one observer for each bound header whose needShow() is true, and it hides
 * the label first. So the label appears only once a result arrives.
 */
package ai.zile.app.schedule.task

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.schedule.bean.CourseTaskDetail
import ai.zile.app.schedule.databinding.ScheduleItemTaskGroupHeaderBinding
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Observer

internal class LiveStatusObserver(private val binding: ScheduleItemTaskGroupHeaderBinding?) : Observer<Any> {
    private fun bindLiveStatus(baseResult: BaseResult<CourseTaskDetail.LiveTVTime>) {
        val str = StringBuffer("")
        // getTVStatus also writes into str the text shown after "·直播:" in the not-started case.
        val status = baseResult.data.getTVStatus(str)
        when (status) {
            CourseTaskDetail.LiveTVTime.TVSataus.LIVING -> {
                binding!!.tvStatus.text = "·直播中"
                (binding.tvStatus.background as GradientDrawable).setColor(0xFFE9F9F2.toInt())
                binding.tvStatus.setTextColor(0xFF00BE74.toInt())
            }
            CourseTaskDetail.LiveTVTime.TVSataus.UNSTART -> {
                binding!!.tvStatus.text = "·直播:$str"
                (binding.tvStatus.background as GradientDrawable).setColor(0xFFFFF8E9.toInt())
                binding.tvStatus.setTextColor(0xFFFFB604.toInt())
            }
            else -> {
                binding!!.tvStatus.text = "·直播已结束"
                (binding.tvStatus.background as GradientDrawable).setColor(0xFFE2E2E2.toInt())
                binding.tvStatus.setTextColor(0xFFA9A9A9.toInt())
            }
        }
        binding!!.tvStatus.visibility = View.VISIBLE
    }

    override fun onChanged(dataInfo: Any) {
        bindLiveStatus(dataInfo as BaseResult<CourseTaskDetail.LiveTVTime>)
    }
}
