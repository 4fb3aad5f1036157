/*
 * Maps one theme level to an id, an icon URL, two name Strings and a lesson count through plain
 * getters and setters; nothing is checked or derived, so absent values stay 0 or null.
 */
package ai.zile.app.course.bean;

/**
 * A level of the theme course (/aienglish-course//api/v1/bilingual/theme/course/level/list).
 */
public class ThemeClassBean {
    private int id;
    private String iconUrl;
    private String levelName;
    private int lessonCount;
    /**
     * Kept apart from levelName; this class never fills one from the other.
     */
    private String displayLevelName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getLevelName() { return levelName; }
    public void setLevelName(String levelName) { this.levelName = levelName; }
    public int getLessonCount() { return lessonCount; }
    public void setLessonCount(int lessonCount) { this.lessonCount = lessonCount; }
    public String getDisplayLevelName() { return displayLevelName; }
    public void setDisplayLevelName(String displayLevelName) { this.displayLevelName = displayLevelName; }
}
