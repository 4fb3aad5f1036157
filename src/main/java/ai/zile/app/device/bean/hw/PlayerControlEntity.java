/*
 * Targets player and sends the caller's action string as the only param.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class PlayerControlEntity extends BaseHardwareControlEntity {
    public PlayerControlEntity(String action) {
        setTarget("player");
        params = new HashMap<>();
        params.put("action", action);
    }
}
