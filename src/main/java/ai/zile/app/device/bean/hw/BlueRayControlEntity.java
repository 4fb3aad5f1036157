/*
 * Control entity carrying only the blueRay flag; BaseDeviceSettingModel reads that key back to
 * choose its toast.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class BlueRayControlEntity extends BaseHardwareControlEntity {
    public BlueRayControlEntity(boolean blueRay) {
        params = new HashMap<>();
        params.put("blueRay", blueRay);
    }
}
