/*
 * Drag-to-reorder callback for a RecyclerView: rows move only up or down, swiping is off, and
 * position 0 stays fixed as a head row. It keeps its own copy of the items and swaps elements in
 * that copy as a drag passes each row. Each step is reported through onItemMoved, and the
 * reordered copy goes to onItemsChanged when the drag is cleared. setItems should get the
 * adapter's current order, and setActivity must be called before drag is enabled, because
 * isLongPressDragEnabled reads the vibrator from the activity.
 */
package ai.zile.app.user.favorite.touchhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TouchHelper extends ItemTouchHelper.Callback {

    ItemTouchListener listener;
    /**
     * A private copy: setItems clears it and copies the given list, so later changes to the
     * caller's list are not seen here.
     */
    ArrayList items = new ArrayList();
    boolean dragEnabled = false;
    Activity activity;

    public TouchHelper(ItemTouchListener listener) {
        this.listener = listener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // The swipe flags are 0, so only vertical drags are possible.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // dragEnabled enables dragging on long press; the device vibrates when it does
        if (dragEnabled) {
            // Vibrates for 100 ms each time this is queried while dragging is enabled; activity
            // must already be set, or this throws a NullPointerException.
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        return dragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // the head item at position 0 cannot be moved
        if (source.getAdapterPosition() == 0) {
            return false;
        }

        moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Moves the element one step at a time so the others keep their order. Moving from 3 to 1
     * swaps 3 with 2, then 2 with 1, leaving the dragged item at 1 and the old items 1 and 2 at 2
     * and 3. A target of 0 becomes 1 so the head stays first, and the listener receives that
     * adjusted target.
     */
    void moveItem(int fromPosition, int toPosition) {
        if (toPosition == 0) {
            toPosition = 1;
        }
        System.out.println("fromPosition : " + fromPosition + "     toPosition : " + toPosition);
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        listener.onItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when the drag ends, so the listener gets the final order once and not at every
        // step.
        listener.onItemsChanged(items);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    public interface ItemTouchListener {

        /**
         * When finish all the movements
         */
        void onItemsChanged(ArrayList items);

        /**
         * When the item is moved
         */
        void onItemMoved(int fromPosition, int toPosition);
    }
}
