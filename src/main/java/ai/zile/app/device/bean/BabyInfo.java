/*
 * Holds one kid's profile as mutable fields that a caller fills through setters. The english name,
 * avatar URL, semester number and student number can also be read back through getters.
 */
package ai.zile.app.device.bean;

/**
 * The kid's profile as the account service keeps it; sent whole to PUT /account/api/v1/kid.
 */
public class BabyInfo {
    /**
     * Unset fields keep Java defaults: 0 for kidId, uid and gender, and null for every string. A
     * profile built with only some setters carries those values in the rest.
     */
    private int kidId;
    private int uid;
    private String name;
    private String englishName;
    private String fullName;
    private int gender;
    /**
     * birthday is a plain string; no format is checked or parsed here.
     */
    private String birthday;
    private String relation;
    private String avatarUrl;
    private String province;
    private String city;
    private String area;
    private String semesterNo;
    private String studentNo;

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Setters store each value as given, null included.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSemesterNo() {
        return semesterNo;
    }

    public void setSemesterNo(String semesterNo) {
        this.semesterNo = semesterNo;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
