/*
 * ViewPager that can refuse page drags in one direction by consuming move events before the pager
 * handles them. The direction is chosen through setAllowSwipeDiretion with the SwipeDirection enum
 * defined here. A move that returns true without calling super.onTouchEvent never scrolls the
 * pager.
 */
package ai.zile.app.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class SingleViewPager extends ViewPager {

    /**
     * LEFT by default, so moves toward smaller x are swallowed.
     */
    private SwipeDirection allowedDirection = SwipeDirection.LEFT;

    private float downX;

    /**
     * LEFT and RIGHT name the finger movement that is blocked; BOTH blocks nothing and NONE blocks
     * every move.
     */
    public enum SwipeDirection {
        LEFT,
        RIGHT,
        BOTH,
        NONE
    }

    public SingleViewPager(@NonNull Context context) {
        super(context);
    }

    public SingleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (allowedDirection == SwipeDirection.NONE) {
                    return true;
                }
                if (allowedDirection == SwipeDirection.BOTH) {
                    break;
                }
                if (allowedDirection == SwipeDirection.LEFT) {
                    // Example with LEFT: previous x 300 and current x 280 give -20, so the event
                    // is consumed and downX stays 300 for the next comparison.
                    if (event.getX() - downX < 0) {
                        return true;
                    }
                } else if (allowedDirection == SwipeDirection.RIGHT) {
                    // A rightward move (x larger than the previous event) is swallowed.
                    if (event.getX() - downX > 0) {
                        return true;
                    }
                }
                // Only moves that pass update downX, so each check compares against the last
                // accepted event.
                downX = event.getX();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setAllowSwipeDiretion(SwipeDirection direction) {
        allowedDirection = direction;
    }
}
