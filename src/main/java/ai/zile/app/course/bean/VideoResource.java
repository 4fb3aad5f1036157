/*
 * Holds one preview URL String with a getter and setter; it is null until set.
 */
package ai.zile.app.course.bean;

/**
 * A course video's preview (/content/api/v1/bilingual/course/{type}/preview).
 */
public class VideoResource {
    private String previewUrl;

    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
}
