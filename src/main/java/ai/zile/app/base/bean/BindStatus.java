package ai.zile.app.base.bean;

/**
 * The kid's device binding: status is "BIND", "UNBIND" or "UNBUY"; deviceId is set when bound.
 */
public class BindStatus {
    private String deviceId;
    private String status;

    public String getDeviceId() {
        return deviceId;
    }

    public String getStatus() {
        return status;
    }
}
