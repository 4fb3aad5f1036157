/*
 * Forwards gesture-detector callbacks to a PageFlipView: the down event becomes a finger-down at
 * its point, and each scroll step becomes a finger-move at the current pointer position.
 * Show-press and long-press do nothing, and single-tap and fling return false without reaching the
 * view.
 */
package ai.zile.app.course.view.flip;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class PageGestureListener implements GestureDetector.OnGestureListener {

    private PageFlipView flipView;

    public PageGestureListener(PageFlipView flipView) {
        this.flipView = flipView;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        if (flipView != null) {
            flipView.onFingerDown(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent event, MotionEvent event1, float v, float v1) {
        if (flipView != null) {
            // The second event is the current move event; the first is the original down, so using
            // it would repeat the start point.
            flipView.onFingerMove(event1.getX(), event1.getY());
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onFling(MotionEvent event, MotionEvent event1, float v, float v1) {
        return false;
    }
}
