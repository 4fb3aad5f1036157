package ai.zile.app.course.bean;

/**
 * The head row of a theme level's lesson list: the level's title, its lesson count text and the
 * level name shown.
 */
public class ThemeClassDetailCourseHeaderBean {
    private final String title;
    private final String subTitle;
    private final String displayLevelName;

    public ThemeClassDetailCourseHeaderBean(String title, String subTitle, String displayLevelName) {
        this.title = title;
        this.subTitle = subTitle;
        this.displayLevelName = displayLevelName;
    }

    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getDisplayLevelName() { return displayLevelName; }
}
