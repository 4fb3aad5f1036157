/*
 * Control entity carrying only the distanceReminder flag, which the setting model reads back to
 * pick its toast.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class DistanceReminderControlEntity extends BaseHardwareControlEntity {
    public DistanceReminderControlEntity(boolean distanceReminder) {
        params = new HashMap<>();
        params.put("distanceReminder", distanceReminder);
    }
}
