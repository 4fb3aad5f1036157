/*
 * Carries a pushed lesson as a category String plus a ContentBean of lesson fields. ContentBean
 * offers setters only, so code here can fill it but never read it back; ints left unset stay 0 and
 * Strings stay null.
 */
package ai.zile.app.course.bean;

/**
 * Body of the device push of a lesson: category "course" and the lesson in content.
 */
public class PushCourseBean {
    private String category;
    private ContentBean content;

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public ContentBean getContent() { return content; }
    public void setContent(ContentBean content) { this.content = content; }

    /**
     * Not Parcelable and without getters, so its values cannot be read back through this class.
     */
    public static class ContentBean {
        private int courseId;
        private int lessonId;
        private String lessonName;
        private String lessonCoverUrl;
        private int type;
        private int scriptVersion;

        public void setCourseId(int courseId) { this.courseId = courseId; }
        public void setLessonId(int lessonId) { this.lessonId = lessonId; }
        public void setLessonName(String lessonName) { this.lessonName = lessonName; }
        public void setLessonCoverUrl(String lessonCoverUrl) { this.lessonCoverUrl = lessonCoverUrl; }
        public void setType(int type) { this.type = type; }
        public void setScriptVersion(int scriptVersion) { this.scriptVersion = scriptVersion; }
    }
}
