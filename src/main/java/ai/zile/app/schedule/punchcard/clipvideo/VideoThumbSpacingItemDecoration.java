/*
 * Adds horizontal spacing only at the ends of a thumbnail strip. The first item gets left spacing,
 * and the last item gets right spacing only when there are more than ten items.
 */
package ai.zile.app.schedule.punchcard.clipvideo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int itemCount;

    public VideoThumbSpacingItemDecoration(int spacing, int itemCount) {
        this.spacing = spacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {
            outRect.left = spacing;
            outRect.right = 0;
        } else {
            // With itemCount 12, last becomes 11 before the comparison, so only position 11 gets
            // the right gap; with ten or fewer items, no item gets one.
            int last = itemCount;
            if (itemCount > 10 && position == --last) {//最后一帧有特殊间距处理
                outRect.left = 0;
                outRect.right = spacing;
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }
}
