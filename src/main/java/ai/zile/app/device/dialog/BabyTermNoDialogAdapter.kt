/*
 * Adapter with a single view type: getViewType returns 1 for every item, and the init block maps
 * type 1 to the baby term number row layout, so all rows share that layout.
 */
package ai.zile.app.device.dialog

import ai.zile.app.device.R
import ai.zile.app.schedule.adapter.DeviceBindingViewAdapter
import android.content.Context
import androidx.databinding.ObservableArrayList

class BabyTermNoDialogAdapter(context: Context, list: ObservableArrayList<String>) :
    DeviceBindingViewAdapter<String>(context, list) {

    override fun getViewType(item: Any): Int {
        return 1
    }

    init {
        addViewTypeToLayoutMap(1, R.layout.device_layout_baby_term_no_item)
    }

    companion object
}
