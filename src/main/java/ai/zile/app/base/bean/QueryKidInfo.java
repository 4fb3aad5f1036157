/*
 * Holds the list of kids returned by the account service, with each kid's ids, names, profile
 * fields and location as read-only values.
 */
package ai.zile.app.base.bean;

import java.util.List;

/**
 * The user's kids as the account service returns them; the app shows the first.
 */
public class QueryKidInfo {
    /**
     * kids is null when the response lacks it and may be empty, so a caller taking the first entry
     * must check both.
     */
    private List<KidsBean> kids;

    public List<KidsBean> getKids() {
        return kids;
    }

    /**
     * There are no setters, so instances get their values only from a deserializer that writes the
     * fields directly.
     */
    public static class KidsBean {
        private int kidId;
        private int uid;
        private String name;
        private String englishName;
        private String fullName;
        /**
         * gender is a raw int code, and birthday stays an unparsed string.
         */
        private int gender;
        private String birthday;
        private String relation;
        private String avatarUrl;
        private String province;
        private String city;
        private String area;
        private String semesterNo;
        private String studentNo;

        public int getKidId() {
            return kidId;
        }

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getFullName() {
            return fullName;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getRelation() {
            return relation;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getSemesterNo() {
            return semesterNo;
        }

        public String getStudentNo() {
            return studentNo;
        }
    }
}
