/*
 * RelativeLayout that keeps horizontal drags in a chosen direction from reaching its children by
 * intercepting them, using the SwipeDirection setting defined by SingleViewPager.
 * onInterceptTouchEvent remembers the x of the previously accepted event and takes over the
 * gesture once a move goes the blocked way.
 */
package ai.zile.app.course.view;

import ai.zile.app.base.utils.Logger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class SingeViewPagerParent extends RelativeLayout {

    private float lastX;
    private float downX;

    /**
     * Defaults to LEFT, so moves toward smaller x are intercepted until setAllowSwipeDiretion
     * changes the setting.
     */
    private SingleViewPager.SwipeDirection swipeDirection = SingleViewPager.SwipeDirection.LEFT;


    public SingeViewPagerParent(Context context) {
        super(context);
    }

    public SingeViewPagerParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingeViewPagerParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.logInfo("==========44position" + swipeDirection + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.logInfo("==========22position" + swipeDirection);

                // NONE intercepts on the first move of any gesture, so children never see drags;
                // BOTH never intercepts on moves.
                if (swipeDirection == SingleViewPager.SwipeDirection.NONE) {
                    return true;
                }
                if (swipeDirection == SingleViewPager.SwipeDirection.BOTH) {
                    break;
                }
                if (swipeDirection == SingleViewPager.SwipeDirection.LEFT) {
                    // Example with LEFT: a down at x=200 followed by a move to 190 gives -10, so
                    // the gesture is intercepted; a move to 210 instead passes, and downX becomes
                    // 210.
                    if (ev.getX() - downX < 0) {
                        return true;
                    }
                } else if (swipeDirection == SingleViewPager.SwipeDirection.RIGHT) {
                    if (ev.getX() - downX > 0) {
                        return true;
                    }
                }
                // downX advances on every move that passes, so each check compares consecutive
                // events rather than the distance from the first touch. RIGHT intercepts a move
                // toward larger x.
                downX = ev.getX();
                lastX = ev.getX();
                break;
        }

        // Moves that pass, along with every other action, fall through to the layout's default
        // interception decision.
        return super.onInterceptTouchEvent(ev);
    }

    public void setAllowSwipeDiretion(SingleViewPager.SwipeDirection direction) {
        swipeDirection = direction;
    }
}
