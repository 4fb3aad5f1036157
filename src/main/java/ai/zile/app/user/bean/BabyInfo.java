/*
 * Holds the kid's profile fields, each with a plain getter and setter and no checks or conversion.
 * Until a setter runs, the int fields are 0 and the String fields null. The class is Serializable
 * but declares no serialVersionUID, so Java computes one from the class shape; adding, removing or
 * retyping a field changes that value, and instances serialized before the change can no longer be
 * read back.
 */
package ai.zile.app.user.bean;

/**
 * The kid's profile (/account/api/v1/kid), as the baby info screen edits it.
 */
public class BabyInfo implements java.io.Serializable {
    private int kidId;
    private int uid;
    private String name;
    private String englishName;
    private String fullName;
    private int gender;
    private String birthday;
    private String relation;
    private String avatarUrl;
    private String province;
    private String city;
    private String area;

    public int getKidId() { return kidId; }
    public void setKidId(int kidId) { this.kidId = kidId; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEnglishName() { return englishName; }
    public void setEnglishName(String englishName) { this.englishName = englishName; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
}
