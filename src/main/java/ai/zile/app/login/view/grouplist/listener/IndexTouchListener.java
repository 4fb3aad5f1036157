package ai.zile.app.login.view.grouplist.listener;

/**
 * Told by the SideBar which index the finger is on and when the touch ends.
 */
public interface IndexTouchListener {

    /**
     * @param title    the index under the finger
     * @param position the first list position of that group, -1 when no item is in it
     */
    void onIndexTouched(String title, int position);

    void onTouchEnd();
}
