/*
 * RecyclerView listener that watches rows leaving the screen. When a detached row's player holds
 * the URL of the current Jzvd player, and that player's screen is not 1, it releases every video.
 */
package ai.zile.app.schedule.punchcard

import ai.zile.app.schedule.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd

class VideoDetachListener internal constructor() :
    RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {}
    override fun onChildViewDetachedFromWindow(view: View) {
        // Rows without a videoplayer view return null and are ignored.
        val jzvd = view.findViewById<Jzvd>(R.id.videoplayer)
        // 移出列表的条目正是当前播放的视频时，处理当前播放器
        if (jzvd != null && Jzvd.CURRENT_JZVD != null) {
            if (jzvd.jzDataSource.containsTheUrl(
                    Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()
                ) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1
            ) {
                Jzvd.releaseAllVideos()
            }
        }
    }

}
