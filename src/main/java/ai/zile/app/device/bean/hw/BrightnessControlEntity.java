/*
 * Control entity whose params map holds a single brightness integer, with no target set here.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class BrightnessControlEntity extends BaseHardwareControlEntity {
    public BrightnessControlEntity(int brightness) {
        params = new HashMap<>();
        params.put("brightness", brightness);
    }
}
