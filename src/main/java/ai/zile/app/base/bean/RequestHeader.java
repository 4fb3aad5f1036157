/*
 * An immutable set of six client strings, all fixed in the constructor, that is serialized to JSON
 * for web pages.
 */
package ai.zile.app.base.bean;

/**
 * The client description handed to H5 pages (serialized with Gson by WebJsBridge.getRequestHeader).
 */
public class RequestHeader {
    /**
     * Gson writes these field names as the JSON keys, so renaming one changes what pages receive;
     * there are no getters because only serialization reads the fields.
     */
    private String versionCode;
    private String versionTag;
    private String appId;
    private String osVersion;
    private String model;
    private String platform;

    public RequestHeader(String versionCode, String versionTag, String appId, String osVersion, String model, String platform) {
        this.versionCode = versionCode;
        this.versionTag = versionTag;
        this.appId = appId;
        this.osVersion = osVersion;
        this.model = model;
        this.platform = platform;
    }
}
