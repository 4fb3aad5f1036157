/*
 * Carries the parent's account fields as plain get/set properties. It implements Serializable and
 * every field is a String or a boolean, so a whole instance can be written as one object.
 */
package ai.zile.app.user.bean;

/**
 * The parent's account (/account/api/v1/app/user).
 */
public class ParentInfo implements java.io.Serializable {
    private String kidId;
    private String nickName;
    private String avatarUrl;
    private String relation;
    private String phone;
    private boolean isBindWechat;

    public String getKidId() { return kidId; }
    public void setKidId(String kidId) { this.kidId = kidId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    /**
     * The getter and setter keep the field's is prefix, so JavaBeans tools name the property
     * isBindWechat, not bindWechat.
     */
    public boolean isIsBindWechat() { return isBindWechat; }
    public void setIsBindWechat(boolean isBindWechat) { this.isBindWechat = isBindWechat; }
}
