package ai.zile.app.course.bean;

/**
 * The video of a theme lesson (/aienglish-course//api/v1/bilingual/theme/course/lesson/{id}/video).
 */
public class ThemeDetailDetailVideo {
    private String videoUrl;

    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
}
