package ai.zile.app.login.bean;

/**
 * The account service's answer to a login (SMS, WeChat or binding WeChat to a phone). A WeChat
 * account that no phone is bound to comes back with bind false and the bindCode that the phone
 * login then hands in.
 */
public class WechatLogin {
    private long kidId;
    private long uid;
    private String familyId;
    private String accessToken;
    private String phone;
    private boolean newUser;
    private boolean bind;
    private String bindCode;
    private String message;

    public long getKidId() {
        return kidId;
    }

    public long getUid() {
        return uid;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isBind() {
        return bind;
    }

    public String getBindCode() {
        return bindCode;
    }

    public String getMessage() {
        return message;
    }
}
