package ai.zile.app.course.bean;

/**
 * The next theme lesson's id and slides, sent on the bus to the slide fragments when it starts.
 */
public class NextThemeDetailDetailMenu {
    private final String lessonId;
    private final ThemeDetailDetailPPT themeDetailDetailPPT;

    public NextThemeDetailDetailMenu(String lessonId, ThemeDetailDetailPPT themeDetailDetailPPT) {
        this.lessonId = lessonId;
        this.themeDetailDetailPPT = themeDetailDetailPPT;
    }

    public String getLessonId() { return lessonId; }
    public ThemeDetailDetailPPT getThemeDetailDetailPPT() { return themeDetailDetailPPT; }
}
