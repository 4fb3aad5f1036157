/*
 * Dims everything around the bounds of its first child with semi-transparent black, leaving that
 * child's rectangle uncovered as a clear window.
 */
package ai.zile.app.login.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ForgroundView extends RelativeLayout {

        private Paint paint;
        private int overlayColor;

        public ForgroundView(Context context) {
            super(context);
            this.paint = new Paint();
            overlayColor = Color.parseColor("#60000000");
        }

        public ForgroundView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.paint = new Paint();
            overlayColor = Color.parseColor("#60000000");
        }

        public ForgroundView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.paint = new Paint();
            overlayColor = Color.parseColor("#60000000");
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Requires at least one child; getChildAt(0) returns null otherwise and the bounds
            // lookup throws.
            View layout = getChildAt(0);
            Rect rect = new Rect(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());//中间矩形

            int width = canvas.getWidth();//外层view
            int height = canvas.getHeight();

            paint.setColor(overlayColor);
            // Four strips cover the rest of the canvas. For a child at left 100, top 200, right
            // 300, bottom 400 on a 500x800 canvas: top is y 0-200 at full width, left x 0-100 and
            // right x 301-500 span y 200-401, and bottom is y 401-800.
            canvas.drawRect(0, 0, width, rect.top, paint);//上
            canvas.drawRect(0, rect.top, rect.left, rect.bottom + 1, paint);//左
            canvas.drawRect(rect.right + 1, rect.top, width, rect.bottom + 1, paint);//右
            canvas.drawRect(0, rect.bottom + 1, width, height, paint);//下
        }
}
