/*
 * Targets mediaPlayer with type fixed to video and the caller's control string, with the same
 * layout as the lock-screen entity.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;

public class VideoPlayerControlEntity extends BaseHardwareControlEntity {
    public VideoPlayerControlEntity(String control) {
        setTarget("mediaPlayer");
        params = new HashMap<>();
        params.put("type", "video");
        params.put("control", control);
    }
}
