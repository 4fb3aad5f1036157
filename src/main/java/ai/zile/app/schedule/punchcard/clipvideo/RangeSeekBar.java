/*
 * Draws the clip range over the frame strip and turns touches into clamped millisecond values.
 * Touch down picks the thumb nearer the finger and reports it; each move maps x to a value and
 * clamps the pressed thumb so the range stays at least minCutTime long; up or cancel reports the
 * final values and clears the pressed thumb. The setters clamp too, but only against the other
 * thumb and the absolute bounds. Every change redraws through invalidate, and onDraw converts the
 * two values back to x positions.
 */
package ai.zile.app.schedule.punchcard.clipvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The clip screen's range bar over the frame strip: two thumbs choose a part of absoluteMin..
 * absoluteMax (milliseconds) no shorter than min_cut_time. The part outside the range is shaded.
 * The listener hears down (0), move (2, only with notifyWhileDragging) and up (1) with the values.
 */
public class RangeSeekBar extends View {

    public enum ThumbType {
        MIN, MAX
    }

    /**
     * The action argument is a MotionEvent constant (ACTION_DOWN, ACTION_MOVE or ACTION_UP), and
     * isMin is true exactly when thumbType is MIN.
     */
    public interface RangeSeekBarListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, ThumbType thumbType);
    }

    private final long absoluteMin;
    private final long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    /**
     * Left at 0 until setMin_cut_time is called, so by default the two thumbs may meet.
     */
    private long minCutTime;
    private boolean notifyWhileDragging;
    private RangeSeekBarListener listener;
    private ThumbType pressedThumb;
    private final int thumbWidth = SizeUtils.dp2px(12f);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        thumbPaint.setColor(Color.parseColor("#FFB604"));
        shadePaint.setColor(Color.parseColor("#99000000"));
    }

    /**
     * Clamps the value into absoluteMin..selectedMax without applying minCutTime and without
     * telling the listener; only the drag path notifies.
     */
    public void setSelectedMinValue(long value) {
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a value linearly onto the view width: with absoluteMin 0, absoluteMax 10000 and width
     * 500, the value 2500 gives x 125. An empty or inverted span gives 0 instead of dividing by
     * zero.
     */
    private float valueToX(long value) {
        float span = absoluteMax - absoluteMin;
        return span <= 0 ? 0 : (value - absoluteMin) / span * getWidth();
    }

    /**
     * Inverse of valueToX: x is clamped to 0..width and Math.max(1, width) avoids dividing by zero
     * before layout. With width 500, x 125 gives ratio 0.25 and value 2500; the cast truncates
     * toward zero.
     */
    private long xToValue(float x) {
        float ratio = Math.max(0f, Math.min(1f, x / Math.max(1, getWidth())));
        return absoluteMin + (long) (ratio * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The two outer strips are shaded, and each thumb is drawn inside the range from its edge
        // inward, so the max thumb stays on screen when right equals the width.
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        canvas.drawRect(0, 0, left, getHeight(), shadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(left, 0, left + thumbWidth, getHeight(), thumbPaint);
        canvas.drawRect(right - thumbWidth, 0, right, getHeight(), thumbPaint);
        canvas.drawRect(left, 0, right, SizeUtils.dp2px(2f), thumbPaint);
        canvas.drawRect(left, getHeight() - SizeUtils.dp2px(2f), right, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb follows the finger.
                pressedThumb = Math.abs(event.getX() - valueToX(selectedMin)) <= Math.abs(event.getX() - valueToX(selectedMax))
                        ? ThumbType.MIN : ThumbType.MAX;
                // Reported before anything moves, so the listener gets the current values together
                // with the thumb just chosen.
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move without a preceding down on this view is left unhandled.
                if (pressedThumb == null) {
                    return false;
                }
                long value = xToValue(event.getX());
                if (pressedThumb == ThumbType.MIN) {
                    // Example: selectedMax 8000 and minCutTime 3000 clamp a drag to 6000 down to
                    // 5000. If selectedMax minus minCutTime falls below absoluteMin, the outer max
                    // wins and the gap can end up shorter than minCutTime.
                    selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minCutTime));
                } else {
                    selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minCutTime));
                }
                invalidate();
                if (notifyWhileDragging) {
                    notifyListener(MotionEvent.ACTION_MOVE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) {
                    return false;
                }
                // Cancel is reported as ACTION_UP too. The listener is called before pressedThumb
                // is cleared so that it still sees which thumb was released.
                notifyListener(MotionEvent.ACTION_UP);
                pressedThumb = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == ThumbType.MIN, pressedThumb);
        }
    }
}
