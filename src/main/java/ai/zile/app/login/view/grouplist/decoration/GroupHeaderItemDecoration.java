/*
 * Item decoration for a list split into groups, given each item's group in adapter order.
 * getItemOffsets leaves headerHeight of space above the first item of each group, and onDraw
 * paints that group's header in the space. onDrawOver then paints, over the items and at the
 * list's top padding, the header for the group of the first visible child, so the current group's
 * title stays in view while scrolling.
 */
package ai.zile.app.login.view.grouplist.decoration;

import ai.zile.app.login.view.grouplist.utils.DensityUtils;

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
 * Draws a header with the group title above the first item of each group, and keeps the header of
 * the group at the top of the list pinned there.
 */
public class GroupHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> groups = new ArrayList<>();
    /**
     * In pixels; 20 dp until setHeaderHeight changes it.
     */
    private int headerHeight;
    /**
     * Left inset of the title from the list's left padding, in px.
     */
    private int padding;

    public GroupHeaderItemDecoration(Context context) {
        this.context = context;
        headerHeight = DensityUtils.dpToPx(context, 20);
    }

    /**
     * @param groups the group of each item, in adapter order
     */
    public GroupHeaderItemDecoration setGroups(List<String> groups) {
        this.groups = groups;
        return this;
    }

    /**
     * @param height in dp
     */
    public GroupHeaderItemDecoration setHeaderHeight(int height) {
        headerHeight = DensityUtils.dpToPx(context, height);
        return this;
    }

    /**
     * @param size in px
     */
    public GroupHeaderItemDecoration setTextSize(int size) {
        textPaint.setTextSize(size);
        return this;
    }

    public GroupHeaderItemDecoration setBackgroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException for an unknown color string.
        backgroundPaint.setColor(Color.parseColor(color));
        return this;
    }

    public GroupHeaderItemDecoration setTextColor(String color) {
        textPaint.setColor(Color.parseColor(color));
        return this;
    }

    /**
     * @param padding left and right, in px
     */
    public GroupHeaderItemDecoration setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    private boolean isGroupStart(int position) {
        // The caller must ensure 0 <= position < groups.size(); position 0 always starts a group.
        return position == 0 || !groups.get(position).equals(groups.get(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions outside groups, such as -1 for a removed view, get no header space.
        if (position >= 0 && position < groups.size() && isGroupStart(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < groups.size() && isGroupStart(position)) {
                // child.getTop() excludes the decoration offset, so subtracting headerHeight
                // places the header exactly in the reserved space.
                drawHeader(c, parent, child.getTop() - headerHeight, groups.get(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // Uses the group of whichever child is first on screen, even when that child is partly
        // scrolled out.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position >= 0 && position < groups.size()) {
            drawHeader(c, parent, parent.getPaddingTop(), groups.get(position));
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String title) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + headerHeight, backgroundPaint);
        // Centers the text vertically: ascent is negative, so with top 0, height 60, ascent -30
        // and descent 8 the baseline is 30 + 11 = 41.
        float baseline = top + headerHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        c.drawText(title, parent.getPaddingLeft() + padding, baseline, textPaint);
    }
}
