/*
 * Control entity whose params map holds only the microphone flag, with no target set here.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class MicrophoneControlEntity extends BaseHardwareControlEntity {
    public MicrophoneControlEntity(boolean microphone) {
        params = new HashMap<>();
        params.put("microphone", microphone);
    }
}
