/*
 * Receives drag moves and swipe dismissals, by adapter position, from the touch-helper callback.
 */
package ai.zile.app.schedule.punchcard.editor;

interface ItemMoveListener
{
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
