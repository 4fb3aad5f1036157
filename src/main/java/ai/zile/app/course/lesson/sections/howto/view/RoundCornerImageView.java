/*
 * Draws the image through a rounded-rectangle clip that is rebuilt on every draw from the view's
 * current size.
 */
package ai.zile.app.course.lesson.sections.howto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is clipped to rounded corners (the report screens' cover frame).
 */
public class RoundCornerImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final float radius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp turned into pixels; for example, 24 px at density 2.0.
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset and rebuilt on each draw, so a size change is picked up. save and
        // restore keep the clip limited to the image drawing.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
