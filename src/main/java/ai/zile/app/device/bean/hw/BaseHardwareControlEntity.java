package ai.zile.app.device.bean.hw;

import java.util.Map;

/**
 * A command sent to the device through the control endpoint: the part of the device it is meant
 * for (target) and the values of the command (params). Subclasses fill params.
 */
public class BaseHardwareControlEntity {
    protected String target;
    protected Map<String, Object> params;

    public void setTarget(String target) {
        this.target = target;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
