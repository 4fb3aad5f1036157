/*
 * Draws the animated volume bar from BaseVolumeControll and lets the user drag it to a volume from
 * 0 to 100. Once the reveal has reached targetProgress, touch events record the finger position
 * and invalidate, and each draw while touching turns touchY into fillTop and currentVolume. The
 * fill height, icon position and displayed number are all scaled by animatedProgress, so they rise
 * together during the reveal. Lifting the finger or dragging outside the view calls hide, which
 * later reports the volume to the listener.
 */
package ai.zile.app.device.autoview;

import ai.zile.app.device.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

public class VolumeControll extends BaseVolumeControll {

    /**
     * 音量条填充部分距离屏幕上方的高
     */
    private int fillTop = 0;

    private Paint fillPaint;
    private final Bitmap iconBitmap;
    private Paint textPaint;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VolumeControll(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VolumeControll(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VolumeControll(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VolumeControll(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Sets up the base paint used for the background frame; textPaint copies it with another
        // colour, and fillPaint copies textPaint, so the fill and the number share a colour.
        paint.setTextSize(dpToPx(14.0f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(dpToPx(0.5f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FFE972"));
        Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.DEFAULT_BOLD.getStyle());
        paint.setTypeface(font);
        textPaint = new Paint(paint);
        textPaint.setColor(Color.parseColor("#FFB32B"));
        fillPaint = new Paint(textPaint);
        // The resource must decode to a BitmapDrawable for this cast; the icon is scaled once to a
        // 34dp square and reused on every draw.
        BitmapDrawable icon = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.voulme_img, null));
        Bitmap iconBitmapOrigin = icon.getBitmap();
        iconBitmap = scaleBitmap(iconBitmapOrigin, dpToPx(34), dpToPx(34));

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: barTop 35, barBottom 200 and volume 40 give 165 * 60 / 100 + 35 = 134. Apart
        // from this, fillTop changes only during touch, so a value from setCurrentVolumSize
        // reaches the bar on the next layout.
        super.onLayout(changed, left, top, right, bottom);
        /* 根据当前音量计算填充部分的top坐标 */
        fillTop = (barBottom - barTop) * (100 - currentVolume) / 100 + barTop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawVolume(canvas);
    }

    private void drawVolume(Canvas canvas) {
        // 触摸中且显示动画已完成时，根据触摸位置更新音量
        if (touching && animatedProgress == targetProgress) {
            updateVolumeFromTouch();
        }
        // 画音量的背景框
        RectF area = new RectF(barLeft, barBottom, barRight, barTop);
        canvas.drawRoundRect(area, dpToPx(4), dpToPx(4), paint);
        // 根据渐变动画的值计算音量条所在的位置和高度
        int fill = (int) (barBottom - (barBottom - fillTop) * animatedProgress);
        // 画音量条内容
        RectF fillArea = new RectF(barLeft, barBottom, barRight, fill);
        // The fill edge moves from barBottom toward fillTop as animatedProgress goes from 0 to 1;
        // with fillTop 134, barBottom 200 and progress 0.5 it sits at 200 - 66 * 0.5 = 167, and
        // the icon is centred vertically on it.
        canvas.drawRoundRect(fillArea, dpToPx(4), dpToPx(4), fillPaint);
        // 画音量强度图标
        canvas.drawBitmap(iconBitmap, (getMeasuredWidth() - dpToPx(34)) / 2, fill - iconBitmap.getHeight() / 2, paint);
        // 画百分比内容
        canvas.drawText((int) (currentVolume * animatedProgress) + "", getWidth() / 2, dpToPx(10), textPaint);
    }

    /**
     * 根据触摸位置设置填充部分的top坐标，并计算音量大小
     */
    private void updateVolumeFromTouch() {
        // Clamping touchY to the bar keeps the volume within 0 to 100; for a bar from 35 to 200,
        // touchY 134 gives (200 - 134) * 100 / 165 = 40, integer division rounding down.
        if (touchY > barBottom) {
            fillTop = barBottom;
        } else if (touchY < barTop) {
            fillTop = barTop;
        } else {
            fillTop = (int) touchY;
        }
        // 根据音量条填充的范围除以所占的音量比，当前设置100最大
        currentVolume = (barBottom - fillTop) * 100 / (barBottom - barTop);
    }

    private float touchX = 0;
    private float touchY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the reveal has reached targetProgress the view declines the gesture, leaving it to
        // the parent.
        if (animatedProgress != targetProgress) {
            return false; // 未显示前不拦截事件
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (animatedProgress == targetProgress) {
                    // Setting touching on DOWN makes the method return true, which keeps the
                    // following MOVE and UP events coming to this view.
                    touching = true;
                    touchX = event.getX();
                    touchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // Dragging outside the view's bounds ends the gesture the same way as lifting the
                // finger.
                if (touchX < 0 || touchX > getWidth() || touchY < 0 || touchY > getHeight()) {
                    hide();
                    break;
                } else { //如果在音量范围内，要突出去主视图对横轴的拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    break;
                }
            case MotionEvent.ACTION_UP:
                touchX = event.getX();
                touchY = event.getY();
                // hide clears touching and restores parent interception, then reports the volume a
                // second later; the new coordinates are stored but no redraw is requested here.
                hide();
                touching = false;

                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return touching ? true : super.onTouchEvent(event);
    }

    public int getCurrentVolumSize() {
        return currentVolume;
    }

    public void setCurrentVolumSize(int currentVolumSize) {
        this.currentVolume = currentVolumSize;
    }

    /**
     * 缩放Bitmap图片
     *
     * @param bitmap
     * @param width
     * @param height
     * @return
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Scales each axis to the exact target size, so aspect ratio is not kept; a 68x68 source
        // with a 34x34 target gets factors of 0.5 on both axes, and createBitmap returns a new
        // filtered bitmap.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) width / bitmapWidth;
        float scaleHeight = (float) height / bitmapHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight,
                matrix, true);
        return bitmap;
    }
}
