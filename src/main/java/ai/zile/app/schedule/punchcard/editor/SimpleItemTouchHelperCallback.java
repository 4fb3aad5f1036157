/*
 * Bridges ItemTouchHelper gestures to an ItemMoveListener and to a row's ItemTouchViewHolder
 * hooks. A long press starts a drag, vertical only unless the list uses a grid; a move is
 * forwarded only between rows of the same view type, which keeps the header row in place. Swipe is
 * enabled, but getMovementFlags gives it no directions. The start of a drag or swipe calls
 * onItemSelected on the row, and clearView restores alpha and calls onItemClear.
 */
package ai.zile.app.schedule.punchcard.editor;

import android.graphics.Canvas;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives moves and dismissals; in this package the editor adapter implements it.
     */
    private final ItemMoveListener listener;

    public SimpleItemTouchHelperCallback(ItemMoveListener listener){
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true; //支持长按拖拽(即OnItemTouchListener不拦截长按事件)
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true; //支持滑动(即OnItemTouchListener不拦截滑动事件)
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        // Grid layouts may drag in all four directions, linear lists only up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        final int swipeFlags = 0; //不支持侧滑
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap, so the header at position 0 stays put even when
        // dragged over content rows.
        if (viewHolder.getItemViewType() != target.getItemViewType()){
            return false; //不交换位置
        }
        // Returning true tells ItemTouchHelper the move happened; the listener has already updated
        // the list and notified the adapter.
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the swiped row's current position to the listener for removal.
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState==ItemTouchHelper.ACTION_STATE_SWIPE){
            // Fades with distance: dX 300 on a 1000px-wide row gives alpha 0.7, and a full-width
            // swipe gives 0.
            float alpha = 1f - Math.abs(dX) / viewHolder.itemView.getWidth();  //计算透明度
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }else {
            // Drag drawing keeps the default translation.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Log.e("SimpleItemTouchHelperCa", "onSelectedChanged: " + actionState);
        // Any non-idle state, drag or swipe, counts as selection; the end of a gesture is handled
        // in clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                final ItemTouchViewHolder recyclerListViewHolder = (ItemTouchViewHolder)viewHolder;
                recyclerListViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the fade applied while swiping so a recycled view is not left translucent.
        viewHolder.itemView.setAlpha(1f);  //恢复透明度
        if (viewHolder instanceof ItemTouchViewHolder) {
            final ItemTouchViewHolder recyclerListViewHolder = (ItemTouchViewHolder)viewHolder;
            recyclerListViewHolder.onItemClear();
        }
    }
}
