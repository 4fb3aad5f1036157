/*
 * Holds two int values that CardPagerAdapter passes to TextView.setText as string resource ids.
 */
package ai.zile.app.login.view.card;

public class CardItem {
    private int title;
    private int content;

    public int getContent() {
        return content;
    }

    public int getTitle() {
        return title;
    }
}
