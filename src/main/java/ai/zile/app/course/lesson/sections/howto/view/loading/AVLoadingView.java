/*
 * Draws a pulsing circle by delegating to a private drawable whose single animator scales the
 * radius. The view gives the drawable its padded area on resize, draws it in onDraw, and starts or
 * stops it as the view is shown, hidden or detached. Each animation frame sets the shared scale
 * field that drawFrame reads.
 */
package ai.zile.app.course.lesson.sections.howto.view.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The video player's loading indicator: a pulsing dot that animates while the view is shown.
 */
public class AVLoadingView extends View {
    private final PulseDrawable drawable = new PulseDrawable();

    public AVLoadingView(Context context) {
        this(context, null);
    }

    public AVLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers the view as the drawable's Drawable.Callback. verifyDrawable must also accept
        // the drawable, or View ignores its redraw requests.
        drawable.setCallback(this);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawable.updateBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawable.draw(canvas);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown needs this view and every ancestor to be visible and attached, so hiding a
        // parent also stops the pulse.
        if (isShown()) {
            drawable.start();
        } else {
            drawable.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so nothing else would end it.
        drawable.stop();
        super.onDetachedFromWindow();
    }

    private static class PulseDrawable extends BaseLoadingDrawable {
        private float scale = 1f;

        @Override
        public void drawFrame(Canvas canvas, Paint paint) {
            // If getWidth and getHeight give 100 and 60, the radius swings between 9 and 30 as
            // scale runs from 0.3 to 1.
            float radius = Math.min(getWidth(), getHeight()) / 2f * scale;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        }

        @Override
        public ArrayList<ValueAnimator> createAnimators() {
            ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            setUpdateListener(animator, a -> {
                scale = (float) a.getAnimatedValue();
                invalidate();
            });
            ArrayList<ValueAnimator> animators = new ArrayList<>();
            animators.add(animator);
            return animators;
        }
    }
}
