/*
 * Control entity whose params map holds a single volume integer, with no target set here.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class VolumeControlEntity extends BaseHardwareControlEntity {
    public VolumeControlEntity(int volume) {
        params = new HashMap<>();
        params.put("volume", volume);
    }
}
