/*
 * Plain data holder for one lesson report: child identity, stars, lesson details, running counts,
 * share and video ids, and timestamps, each reached through a getter and setter pair. Unlike the
 * level beans it does not implement Parcelable, so it cannot be written to a Parcel as it stands.
 * No method derives or checks anything; every value is stored and returned exactly as set.
 * toString prints every field in declaration order with strings in single quotes, so a new field
 * needs adding there too.
 */
package ai.zile.app.course.bean;

public class CourseReportDetail {

    /**
     * Child identifier; an int that stays 0 until set, with no check that it is positive.
     */
    private int kidId;
    private String kidName;
    /**
     * Plain string with no format check; null until set, and printed as 'null' by toString in that
     * case.
     */
    private String kidAvatar;
    //总共挣到的星星数量
    private int stars;
    //课程类型
    private int lessonType;
    //课程号
    private int lessonId;
    //课程名字
    private String lessonName;
    //课程图片URL
    private String lessonIconUrl;
    //累计上课节数
    private int cumuLessonCount;
    //累计开口模仿次数
    private int cumuSpeakCount;
    //当前课程 开口模仿次数
    private int cumuLessonSpeakCount;
    //累计复习词的个数
    private int cumuReviewedWordCount;
    //累计复习单词次数
    private int cumuReviewedTimes;
    //分享H5
    private String shareH5Url;
    //是否能发布
    private boolean isPublish;
    //是否首次上课
    private boolean isFirst;

    //是否存在保存到本地的粒子分享
    private boolean isSharedBefore = true;

    //奖励动画发生的时间
    private long reportTime;
    //字段说明：当前播放的小节Id
    private int sectionId;
    //字段说明：粒子豆芽的原始视频ID
    private String orginalVideoId;
    //字段说明：用户的原始视频ID
    private String userUploadFileId;
    //字段说明：粒子无水印视频ID
    private String dubbingId;
    //字段说明：带粒子豆芽奖章的视频ID
    private String userDubbingVideoId;
    //字段说明：用户上次大冒险完成的时间
    private long userLatestDancingCreateTime;
    /**
     * Count with no description; like the other counts it is a plain int starting at 0.
     */
    private int cumuLessonDancingCount;

    public int getKidId() {
        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public String getKidName() {
        return kidName;
    }

    public void setKidName(String kidName) {
        this.kidName = kidName;
    }

    public String getKidAvatar() {
        return kidAvatar;
    }

    public void setKidAvatar(String kidAvatar) {
        this.kidAvatar = kidAvatar;
    }

    public int getStars() {
        return stars;
    }

    /**
     * Setters store the value as given; none checks range or null, so a negative star count or a
     * null name is kept unchanged.
     */
    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonIconUrl() {
        return lessonIconUrl;
    }

    public void setLessonIconUrl(String lessonIconUrl) {
        this.lessonIconUrl = lessonIconUrl;
    }

    public int getCumuLessonCount() {
        return cumuLessonCount;
    }

    public void setCumuLessonCount(int cumuLessonCount) {
        this.cumuLessonCount = cumuLessonCount;
    }

    public int getCumuSpeakCount() {
        return cumuSpeakCount;
    }

    public void setCumuSpeakCount(int cumuSpeakCount) {
        this.cumuSpeakCount = cumuSpeakCount;
    }

    public int getCumuLessonSpeakCount() {
        return cumuLessonSpeakCount;
    }

    public void setCumuLessonSpeakCount(int cumuLessonSpeakCount) {
        this.cumuLessonSpeakCount = cumuLessonSpeakCount;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }

    /**
     * Starts true, the only boolean here not false by default, so a fresh instance reports true
     * until setSharedBefore(false) is called.
     */
    public boolean isSharedBefore() {
        return isSharedBefore;
    }

    public void setSharedBefore(boolean sharedBefore) {
        isSharedBefore = sharedBefore;
    }

    public boolean isPublish() {
        return isPublish;
    }

    /**
     * The getter isPublish and this setter form the bean-style pair for the field isPublish, with
     * the is prefix dropped from the setter name.
     */
    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    /**
     * Returned as stored; nothing in this class fixes or converts the unit of this long.
     */
    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getCumuReviewedWordCount() {
        return cumuReviewedWordCount;
    }

    public void setCumuReviewedWordCount(int cumuReviewedWordCount) {
        this.cumuReviewedWordCount = cumuReviewedWordCount;
    }

    public int getCumuReviewedTimes() {
        return cumuReviewedTimes;
    }

    public void setCumuReviewedTimes(int cumuReviewedTimes) {
        this.cumuReviewedTimes = cumuReviewedTimes;
    }

    /**
     * Kept as a raw int; nothing in this class maps it to the LessonType enum.
     */
    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getOrginalVideoId() {
        return orginalVideoId;
    }

    public void setOrginalVideoId(String orginalVideoId) {
        this.orginalVideoId = orginalVideoId;
    }

    public String getUserUploadFileId() {
        return userUploadFileId;
    }

    public void setUserUploadFileId(String userUploadFileId) {
        this.userUploadFileId = userUploadFileId;
    }

    public String getUserDubbingVideoId() {
        return userDubbingVideoId;
    }

    public void setUserDubbingVideoId(String userDubbingVideoId) {
        this.userDubbingVideoId = userDubbingVideoId;
    }

    public String getDubbingId() {
        return dubbingId;
    }

    public void setDubbingId(String dubbingId) {
        this.dubbingId = dubbingId;
    }

    /**
     * Another long stored and returned unchanged, with no unit applied here.
     */
    public long getUserLatestDancingCreateTime() {
        return userLatestDancingCreateTime;
    }

    public void setUserLatestDancingCreateTime(long userLatestDancingCreateTime) {
        this.userLatestDancingCreateTime = userLatestDancingCreateTime;
    }

    public int getCumuLessonDancingCount() {
        return cumuLessonDancingCount;
    }

    public void setCumuLessonDancingCount(int cumuLessonDancingCount) {
        this.cumuLessonDancingCount = cumuLessonDancingCount;
    }

    /**
     * Builds one line naming all 25 fields, so it can be logged to see a whole report at once.
     */
    @Override
    public String toString() {
        return "CourseReportDetail{" +
                "kidId=" + kidId +
                ", kidName='" + kidName + '\'' +
                ", kidAvatar='" + kidAvatar + '\'' +
                ", stars=" + stars +
                ", lessonType=" + lessonType +
                ", lessonId=" + lessonId +
                ", lessonName='" + lessonName + '\'' +
                ", lessonIconUrl='" + lessonIconUrl + '\'' +
                ", cumuLessonCount=" + cumuLessonCount +
                ", cumuSpeakCount=" + cumuSpeakCount +
                ", cumuLessonSpeakCount=" + cumuLessonSpeakCount +
                ", cumuReviewedWordCount=" + cumuReviewedWordCount +
                ", cumuReviewedTimes=" + cumuReviewedTimes +
                ", shareH5Url='" + shareH5Url + '\'' +
                ", isPublish=" + isPublish +
                ", isFirst=" + isFirst +
                ", isSharedBefore=" + isSharedBefore +
                ", reportTime=" + reportTime +
                ", sectionId=" + sectionId +
                ", orginalVideoId='" + orginalVideoId + '\'' +
                ", userUploadFileId='" + userUploadFileId + '\'' +
                ", dubbingId='" + dubbingId + '\'' +
                ", userDubbingVideoId='" + userDubbingVideoId + '\'' +
                ", userLatestDancingCreateTime=" + userLatestDancingCreateTime +
                ", cumuLessonDancingCount=" + cumuLessonDancingCount +
                '}';
    }
}
