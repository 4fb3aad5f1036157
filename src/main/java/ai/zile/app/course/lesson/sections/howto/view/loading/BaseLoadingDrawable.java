/*
 * Provides an abstract animated drawable: subclasses paint each frame in drawFrame with a shared
 * white, filled, anti-aliased Paint, and supply their ValueAnimators from createAnimators. start()
 * builds that list once, attaches any update listeners registered through setUpdateListener,
 * starts every animator and invalidates. stop() ends the started animators and strips their
 * listeners, so the listener map is the only copy that survives a restart. Bounds changes replace
 * the stored Rect, and getWidth/getHeight read from it.
 */
package ai.zile.app.course.lesson.sections.howto.view.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseLoadingDrawable extends Drawable implements Animatable {

    /**
     * Default bounds before the first bounds change, so getWidth and getHeight return 0 rather
     * than failing on null.
     */
    private static final Rect EMPTY_RECT = new Rect();

    /**
     * Stays null until start() first runs, and stays null if createAnimators returns null; start()
     * then returns without doing anything.
     */
    private ArrayList<ValueAnimator> animators;
    /**
     * Makes createAnimators run at most once, even when it returned null.
     */
    private boolean initialized;

    /**
     * Listeners are kept here as well as on the animators because stopAnimators removes every
     * update listener; startAnimators re-attaches them from this map on each start.
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<>();

    private int alpha = 255;
    protected Rect bounds = EMPTY_RECT;
    private Paint paint;

    public BaseLoadingDrawable() {
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public void draw(Canvas canvas) {
        drawFrame(canvas, paint);
    }

    public void start() {
        initAnimators();
        if (animators == null) {
            return;
        }

        // Only the first animator is checked: if it has started, the whole set is treated as
        // running and nothing is restarted.
        if (hasStartedAnimator()) {
            return;
        }

        startAnimators();
        invalidateSelf();
    }

    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = listeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    private void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    private void initAnimators() {
        if (!initialized) {
            animators = createAnimators();
            initialized = true;
        }
    }

    public void stop() {
        stopAnimators();
    }

    /**
     * An empty animator list counts as not started.
     */
    private boolean hasStartedAnimator() {
        Iterator<ValueAnimator> iterator = animators.iterator();
        if (iterator.hasNext()) {
            return iterator.next().isStarted();
        }
        return false;
    }

    public boolean isRunning() {
        Iterator<ValueAnimator> iterator = animators.iterator();
        if (iterator.hasNext()) {
            return iterator.next().isRunning();
        }
        return false;
    }

    public void setUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        this.listeners.put(animator, updateListener);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    public void updateBounds(Rect bounds) {
        updateBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * A fresh Rect is assigned instead of mutating the current one, because the initial value is
     * the static EMPTY_RECT shared by every instance.
     */
    public void updateBounds(int left, int top, int right, int bottom) {
        this.bounds = new Rect(left, top, right, bottom);
    }

    public void invalidate() {
        invalidateSelf();
    }

    public int getWidth() {
        return bounds.width();
    }

    public int getHeight() {
        return bounds.height();
    }

    /**
     * Always reports opaque, whatever colour or alpha is set.
     */
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public void setColorFilter(ColorFilter cf) {}

    public abstract void drawFrame(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();
}
