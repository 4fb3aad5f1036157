/*
 * Confirm listener for the tips dialog that opens the settings screen through SettingsUtils. Other
 * callbacks keep the default behavior.
 */
package ai.zile.app.schedule.punchcard

import ai.zile.app.base.dialog.SelectTipsDialog
import ai.zile.app.base.utils.SettingsUtils

class PunchCardConfirmListener internal constructor() : SelectTipsDialog.DefaultSelectTipsListener()  {
    /**
     * 点击确定
     */
    override fun onConfirm() {
        SettingsUtils.openSettings()
    }
}
