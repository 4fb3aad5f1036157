package ai.zile.app.base.bean;

/**
 * Answer of a device bind or unbind: the device concerned.
 */
public class BindDeviceResult {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
