/*
 * Targets mediaPlayer with type fixed to lock and the caller's control string, so only the control
 * value varies from one request to the next.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class ImmediateLockScreenControlEntity extends BaseHardwareControlEntity {
    public ImmediateLockScreenControlEntity(String control) {
        setTarget("mediaPlayer");
        params = new HashMap<>();
        params.put("type", "lock");
        params.put("control", control);
    }
}
