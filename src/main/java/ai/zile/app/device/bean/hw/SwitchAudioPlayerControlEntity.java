/*
 * Builds the same player-targeted action payload as PlayerControlEntity and differs from it only
 * in its class.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class SwitchAudioPlayerControlEntity extends BaseHardwareControlEntity {
    public SwitchAudioPlayerControlEntity(String action) {
        setTarget("player");
        params = new HashMap<>();
        params.put("action", action);
    }
}
