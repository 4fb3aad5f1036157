// Stand-in for ENViews' moe.codeest.enviews.ENPlayView (library not served): a round play button
// that fades between a play triangle (paused) and pause bars (playing).
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private int duration = 1200;
    /** 0 shows the play triangle, 1 the pause bars. */
    private float fraction;
    private ValueAnimator animator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        animateTo(1f);
    }

    public void pause() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, target).setDuration(duration);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStrokeWidth(r / 10f);
        paint.setStyle(Paint.Style.STROKE);
        // Unlike ENViews, line colors and width are not read from XML attributes: they are fixed
        // to half-transparent white and white, at a tenth of the radius.
        paint.setColor(0x80FFFFFF);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setAlpha((int) (255 * fraction));
        canvas.drawLine(cx - r / 4, cy - r / 3, cx - r / 4, cy + r / 3, paint);
        canvas.drawLine(cx + r / 4, cy - r / 3, cx + r / 4, cy + r / 3, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha((int) (255 * (1 - fraction)));
        triangle.reset();
        triangle.moveTo(cx - r / 4, cy - r / 2.5f);
        triangle.lineTo(cx + r / 2.5f, cy);
        triangle.lineTo(cx - r / 4, cy + r / 2.5f);
        triangle.close();
        canvas.drawPath(triangle, paint);
    }
}
