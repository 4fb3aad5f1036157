/*
 * Draws a load progress bar. Callers pass page progress to setNormalProgress, and finishProgress
 * animates from the current value to 100 before running a callback. The one animator field is
 * shared: each call cancels any running animation first, and detaching from the window cancels it
 * too. onDraw fills a rectangle whose width follows progress.
 */
package ai.zile.app.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar across the top of a web page that shows how far it has loaded (0 to 100).
 */
public class WebProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Percent of the width to fill; setNormalProgress stores its value as given.
     */
    private float progress;
    private ValueAnimator animator;

    public WebProgressBarView(Context context) {
        this(context, null);
    }

    public WebProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFC107"));
    }

    /**
     * Shows the page's real progress, stopping a finishing animation.
     */
    public void setNormalProgress(int newProgress) {
        if (animator != null) {
            animator.cancel();
        }
        progress = newProgress;
        invalidate();
    }

    /**
     * Runs the bar to 100 over duration milliseconds, then calls onEnd.
     */
    public void finishProgress(long duration, Runnable onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts at the current value so the bar never jumps back, e.g. it goes from 60 to 100.
        animator = ValueAnimator.ofFloat(progress, 100f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-run flag: cancel also ends the animator, so without it a replaced or detached
            // run would still call onEnd.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width is in percent, e.g. 40 on a 1080 px view fills 432 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
