package ai.zile.app.base.utils.share;

/**
 * What the class report share picture shows: the lesson icon, the learning counts, the child and
 * the page the QR code leads to.
 */
public class ShareData {
    private final String lessonIconUrl;
    private final String lessonCount;
    private final String speakCount;
    private final String lessonSpeakCount;
    private final String kidAvatar;
    private final String kidName;
    private final String shareH5Url;

    public ShareData(String lessonIconUrl, String lessonCount, String speakCount, String lessonSpeakCount,
                     String kidAvatar, String kidName, String shareH5Url) {
        this.lessonIconUrl = lessonIconUrl;
        this.lessonCount = lessonCount;
        this.speakCount = speakCount;
        this.lessonSpeakCount = lessonSpeakCount;
        this.kidAvatar = kidAvatar;
        this.kidName = kidName;
        this.shareH5Url = shareH5Url;
    }

    public String getLessonIconUrl() {
        return lessonIconUrl;
    }

    public String getLessonCount() {
        return lessonCount;
    }

    public String getSpeakCount() {
        return speakCount;
    }

    public String getLessonSpeakCount() {
        return lessonSpeakCount;
    }

    public String getKidAvatar() {
        return kidAvatar;
    }

    public String getKidName() {
        return kidName;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }
}
