/*
 * Item decoration for a grouped list. Given the group of each item, it reserves a gap under every
 * item whose next item is in the same group and paints that gap as a line, so no line separates
 * two groups or follows the last item.
 */
package ai.zile.app.login.view.grouplist.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a thin line under each item that is followed by an item of the same group.
 */
public class DivideItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private List<String> groups = new ArrayList<>();

    public DivideItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#E5E5E5"));
        // One dp in pixels, truncated but at least 1: a density of 2.75 gives 2 px, and 0.75 gives
        // 1 px.
        height = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    /**
     * @param groups the group of each item, in adapter order
     */
    public DivideItemDecoration setGroups(List<String> groups) {
        this.groups = groups;
        return this;
    }

    private boolean hasDivider(int position) {
        // A removed or unbound view gives position -1 and gets no divider; for groups [A, A, B]
        // only position 0 has one.
        return position >= 0 && position + 1 < groups.size() && groups.get(position).equals(groups.get(position + 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent.getChildAdapterPosition(child))) {
                // Fills the gap reserved in getItemOffsets, between the child's bottom and the
                // next item, inside the list's side padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
