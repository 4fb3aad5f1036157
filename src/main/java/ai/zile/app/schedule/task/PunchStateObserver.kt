/*
 * Converts a one-day schedule result to a string map via Gson and fastjson. It then posts a
 * PunchCardStateBean for date as JSON on RxBus event 31, which makes TaskFragment reload its month
 * points.
 */
package ai.zile.app.schedule.task

import ai.zile.app.base.bus.RxBus
import ai.zile.app.schedule.bean.PunchCardStateBean
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.google.gson.Gson

internal class PunchStateObserver constructor(private val date: String) : Observer<Any> {

    /**
     * Receive event handler.
     *
     * @param dataInfo
     */
    override fun onChanged(dataInfo: Any) {
        val maps = JSON.parseObject(Gson().toJson(dataInfo), Map::class.java) as Map<String, String>
        var punched = false
        val stateBean = PunchCardStateBean()
        stateBean.setDate(date)
        for (key in maps.keys) {
            // Each pass overwrites punched, so the final key's status decides.
            punched = maps[key] == "PUBLISHED"
        }
        stateBean.setPunch(punched)
        RxBus.getInstance().post(31, Gson().toJson(stateBean))
    }
}
