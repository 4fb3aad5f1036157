/*
 * Draws a horizontal progress bar with a draggable knob and elapsed and total time labels above
 * it, using the track geometry BaseAudioControll computes in onLayout. Progress is held twice:
 * currentVolumSize as a 0 to 100 percentage and currentVolumSpace as the filled width in pixels.
 * drawOnTouch keeps the two in step during a drag, and setCurrentVolumSize does so when progress
 * is set from outside. Dragging works only while onTouch is true, and on release the base class
 * reports the percentage to its listener.
 */
package ai.zile.app.player.autoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import com.example.business_player.R;

public class AudioControll extends BaseAudioControll {

    private int currentVolumSpace = 0;
    private Paint volumeNumberPaint;

    private final Bitmap volumeImg;
    private String allTime = "";
    private String currentTime = "";
    private Paint timePaint;
    private float moveX = 0, moveY = 0;
    private Paint currentVolumePaint;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioControll(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioControll(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioControll(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioControll(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The other paints are copies of basePaint, so the size, center alignment, stroke and
        // antialiasing set here carry over to them. basePaint itself colors the unfilled track.
        super(context, attrs, defStyleAttr, defStyleRes);
        basePaint.setTextSize(dip2px(14));
        basePaint.setTextAlign(Paint.Align.CENTER);
        basePaint.setStrokeWidth(dip2px(0.5f));
        basePaint.setStrokeCap(Paint.Cap.ROUND);

        //滑动圆形柱子颜色
        basePaint.setColor(Color.parseColor("#FFE972"));

        volumeNumberPaint = new Paint(basePaint);
        //滑动条对应数字的颜色
        volumeNumberPaint.setColor(Color.parseColor("#FFB32B"));
        volumeNumberPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.DEFAULT_BOLD.getStyle()));

        timePaint = new Paint(basePaint);
        timePaint.setColor(Color.parseColor("#FF8DADC9"));
        timePaint.setStrokeWidth(dip2px(0.2f));
        timePaint.setTextSize(dip2px(10));

        // The filled part of the bar reuses the number paint, so it is drawn in the same color.
        currentVolumePaint = new Paint(volumeNumberPaint);
        BitmapDrawable bd = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.voulme_img1, null);

        // The knob bitmap is scaled to 15dp square once here, so drawing never resizes it.
        volumeImg = zoomImg(bd.getBitmap(), dip2px(15), dip2px(15));

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawColumn(canvas);
    }

    //画音量条
    private void drawColumn(Canvas canvas) {
        //画滑动条
        canvas.drawRoundRect(new RectF(originalX, originalY, endX, endY), dip2px(4), dip2px(4), basePaint);
        //画实际音量滑动的条
        canvas.drawRoundRect(new RectF(originalX, originalY, originalX + currentVolumSpace, endY), dip2px(4), dip2px(4), currentVolumePaint);
        //画圆点
        canvas.drawBitmap(volumeImg, originalX + currentVolumSpace - volumeImg.getHeight() / 2, originalY - volumeImg.getHeight() / 2, basePaint);
        int currentVolumSize = this.currentVolumSize;

        // 画已播放、总播放时间
        canvas.drawText(currentTime, originalX + getDimenssion(allTime).width() / 2, dip2px(10), timePaint);
        // Text is center aligned, so each label's x is its center. Both labels are offset by half
        // the total-time width, at y 10dp above the track.
        canvas.drawText(allTime, endX - getDimenssion(allTime).width() / 2, dip2px(10), timePaint);
    }

    //根据触摸位置更新进度
    private void drawOnTouch() {
        // Maps the touch x onto the track. With originalX 40 and endX 680, the track is 640px, so
        // moveX 360 gives a space of 320 and a size of 50. A touch past the end clamps to 99
        // percent (space 633), and one left of the start clamps to 0.
        if (moveX > endX) {
            currentVolumSpace = (endX - originalX) * (99) / 100;
            currentVolumSize = 99;
        } else if (moveX < originalX) {
            currentVolumSpace = 0;
            currentVolumSize = 0;
        } else {
            currentVolumSpace = (int) moveX - originalX;
            currentVolumSize = currentVolumSpace * 100 / (endX - originalX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With onTouch off, the view declines the gesture, so events go to the parent and the
        // progress cannot be dragged.
        if (!onTouch) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getX();
                moveY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                moveX = event.getX();
                moveY = event.getY();
                postDelayedInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                // getTop is added so that y is compared in parent coordinates against getTop and
                // getBottom. A move outside the view is ignored rather than clamped.
                moveY = (event.getY() + getTop());
                if (moveX < 0 || moveX > getWidth() || moveY < getTop() || moveY > getBottom()) {
                    break;
                } else {
                    // Stops the parent, such as a scrolling container, from intercepting the rest
                    // of the drag. postDelayedInvalidate hands interception back on release.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    drawOnTouch();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        // Reaching this line means onTouch is true, so the event is always reported as consumed.
        return onTouch ? onTouch : super.onTouchEvent(event);
    }

    public int getCurrentVolumSize() {
        return currentVolumSize;
    }


    /**
     * With a 640px track, a value of 40 gives a filled width of 256px. Before layout, endX and
     * originalX are both 0, so the width stays 0 until the next call.
     */
    public void setCurrentVolumSize(int currentVolumSize, String currentTime, String allTime) {
        this.currentVolumSize = currentVolumSize;
        this.currentTime = currentTime;
        this.allTime = allTime;
        currentVolumSpace = (endX - originalX) * currentVolumSize / 100;

        invalidate();
    }

    /**
     * 设置缩放比例,zoomImg(bitmap, 100, 200);
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Each axis is scaled independently. A 30x30 bitmap asked for 45x45 gets a factor of 1.5
        // on both axes, while a different aspect ratio would be stretched.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    private Rect getDimenssion(String timeString) {
        Rect rect = new Rect();
        timePaint.getTextBounds(timeString, 0, timeString.length(), rect);
        return rect;
    }


}
