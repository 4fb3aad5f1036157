package ai.zile.app.device.bean;

/**
 * Whether the device is reachable: status is "ONLINE" or "OFFLINE".
 */
public class DeviceOnlineStatus {
    private String deviceId;
    private String status;

    public String getStatus() {
        return status;
    }
}
