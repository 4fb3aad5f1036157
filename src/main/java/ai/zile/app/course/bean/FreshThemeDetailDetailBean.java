package ai.zile.app.course.bean;

/**
 * The slide page to show, sent on the bus between the theme lesson screen and its slide fragments.
 */
public class FreshThemeDetailDetailBean {
    private final int position;

    public FreshThemeDetailDetailBean(int position) {
        this.position = position;
    }

    public int getPosition() { return position; }
}
