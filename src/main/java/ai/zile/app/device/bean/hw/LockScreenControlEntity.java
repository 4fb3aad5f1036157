/*
 * Control entity that packs the lockScreen flag together with the screenOnTime and lockTime
 * integers into params, leaving the target unset here.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class LockScreenControlEntity extends BaseHardwareControlEntity {
    public LockScreenControlEntity(boolean lockScreen, int screenOnTime, int lockTime) {
        params = new HashMap<>();
        params.put("lockScreen", lockScreen);
        params.put("screenOnTime", screenOnTime);
        params.put("lockTime", lockTime);
    }
}
