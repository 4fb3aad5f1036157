/*
 * Builds a control entity whose params map carries the allowCartoon flag and the list of allowed
 * time strings, each under its own key.
 */
package ai.zile.app.device.bean.hw;

import java.util.HashMap;
import java.util.List;

public class AllCartoonControlEntity extends BaseHardwareControlEntity {
    public AllCartoonControlEntity(boolean allowCartoon, List<String> allowCartoonTime) {
        params = new HashMap<>();
        params.put("allowCartoon", allowCartoon);
        params.put("allowCartoonTime", allowCartoonTime);
    }
}
