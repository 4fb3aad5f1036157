/*
 * Control entity whose params map holds the sleepModeTime string as its only entry.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class SleepModeControlEntity extends BaseHardwareControlEntity {
    public SleepModeControlEntity(String sleepModeTime) {
        params = new HashMap<>();
        params.put("sleepModeTime", sleepModeTime);
    }
}
