/*
 * Draws 27 index labels in equal-height cells and maps a vertical touch position to one of them.
 * Until setIndexes supplies a listener, touches fall through to View's default handling. Down and
 * move report the label and its group's first list position; up and cancel report the end.
 */
package ai.zile.app.login.view.grouplist.weiget;

import ai.zile.app.login.view.grouplist.listener.IndexTouchListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The column of index letters (A to Z, then #) beside a grouped list. Touching or sliding over a
 * letter reports it with the first position of its group in the list.
 */
public class SideBar extends View {
    private static final String[] INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> groups = new ArrayList<>();
    private IndexTouchListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2B2D2E"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param groups the group of each list item, in list order
     */
    public void setIndexes(List<String> groups, IndexTouchListener listener) {
        this.groups = groups;
        this.listener = listener;
        invalidate();
    }

    public String[] getIndexArray() {
        return INDEXES;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal share of the height. The baseline is shifted by half of ascent
        // plus descent so the text sits centred in its cell.
        float cell = (float) getHeight() / INDEXES.length;
        for (int i = 0; i < INDEXES.length; i++) {
            canvas.drawText(INDEXES[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y to a cell the same way onDraw lays the cells out. With height 540, each
                // of the 27 cells is 20 px, so y = 95 gives 95 / 540 * 27 = 4.75, cast to 4, which
                // is "E".
                int i = (int) (event.getY() / getHeight() * INDEXES.length);
                // A slide can leave the view, so the index is clamped; a y below 0 or past the
                // height would otherwise index outside INDEXES.
                i = Math.max(0, Math.min(INDEXES.length - 1, i));
                // indexOf finds the first item whose group equals the label, which is the top of
                // that group.
                listener.onIndexTouched(INDEXES[i], groups.indexOf(INDEXES[i]));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onTouchEnd();
                return true;
            // Other actions are consumed too, so the rest of the gesture stays with this view.
            default:
                return true;
        }
    }
}
