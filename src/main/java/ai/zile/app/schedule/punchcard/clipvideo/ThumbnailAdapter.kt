/*
 * Adapter for ClipImageBean items, built with a null context and list through its protected
 * constructor.
 */
package ai.zile.app.schedule.punchcard.clipvideo

import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter

class ThumbnailAdapter protected constructor() : ScheduleBindingViewAdapter<ClipImageBean>(
    null,
    null
) {

    companion object

    /**
     * A ClipImageBean maps to view type 1, and anything else maps to -999.
     */
    override fun getViewType(item: Any): Int {
        return if (item is ClipImageBean) {
            1
        } else {
            -999
        }
    }

}
