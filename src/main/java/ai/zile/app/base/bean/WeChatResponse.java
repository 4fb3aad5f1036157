/*
 * Read-only holder of a WeChat Pay order's seven fields, filled by Gson from the page's JSON with
 * the key names given in the annotations.
 */
package ai.zile.app.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay prepay order as the H5 page passes it (prepayString), for WeChatPay.sendPayRequest.
 */
public class WeChatResponse {
    /**
     * SerializedName maps the page's lowercase keys onto camel-case fields; package is a Java
     * keyword, hence the name packageValue.
     */
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    /**
     * sign has no annotation, so its JSON key is the field name itself.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
