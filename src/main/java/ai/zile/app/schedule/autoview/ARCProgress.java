/*
 * Draws a grey full ring with an orange arc over it, whose sweep is shown percent of 360 degrees.
 * setCurrentARCProgress jumps straight to a value. startAnim animates shown from 0 up to the
 * stored progress, so it needs setCurrentARCProgress called first or it animates to 0.
 */
package ai.zile.app.schedule.autoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a task's progress in percent; startAnim sweeps it from 0 to the value set.
 */
public class ARCProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private float shown;

    public ARCProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    public void setCurrentARCProgress(int progress) {
        this.progress = progress;
        this.shown = progress;
        invalidate();
    }

    public void startAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // The oval is inset by the stroke width on every side, so the stroke, which is centred on
        // the oval's edge, is not cut off by the view bounds.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FFB604"));
        // An angle of -90 starts the arc at the top. For example, progress 25 sweeps 360 * 25 /
        // 100 = 90 degrees, a clockwise quarter ring.
        canvas.drawArc(oval, -90, 360 * shown / 100, false, paint);
    }
}
