/*
 * Hooks a row gets when a drag or swipe starts and when it ends.
 */
package ai.zile.app.schedule.punchcard.editor;

public interface ItemTouchViewHolder
{
    void onItemSelected();

    void onItemClear();
}
