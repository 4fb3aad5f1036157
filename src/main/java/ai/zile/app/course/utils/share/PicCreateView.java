/*
 * Renders a view offscreen into an image file of a set size. The four-argument constructor stores
 * the content view and size and lays the view out at that size; createPicture() then draws it onto
 * a white bitmap, saves it through ImageUtils.saveImage() and reports the saved path or the
 * failure to the callback, all on the calling thread. The other constructors leave no content view
 * and a 0 by 0 size.
 */
package ai.zile.app.course.utils.share;

import ai.zile.app.base.utils.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.ref.SoftReference;

/**
 * 将xml中的view转成bitmap的形式，根据形定的长度和宽度生成图片
 */
public class PicCreateView extends LinearLayout {

    /**
     * Held softly so the view keeps no strong hold on the callback; once the reference has been
     * cleared, no callback is made.
     */
    private SoftReference<ShareCallback> listenerRef;
    /**
     * Every constructor calls setContent(), so these starting values are replaced: by 0 in the
     * three standard constructors and by the given size in the fourth.
     */
    private int width = 750;
    private int height = 1334;
    private View contentView;

    public PicCreateView(Context context) {
        super(context);
        setContent(null, 0, 0);
    }

    public PicCreateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContent(null, 0, 0);
    }

    public PicCreateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContent(null, 0, 0);
    }

    public PicCreateView(Context context, View content, int width, int height) {
        super(context);
        setContent(content, width, height);
    }

    public void setListener(ShareCallback listener) {
        // Passing null clears the current callback; otherwise the old reference is cleared and
        // replaced.
        if (listener == null) {
            if (listenerRef != null) {
                listenerRef.clear();
            }
            return;
        }

        if (listenerRef != null) {
            listenerRef.clear();
        }

        listenerRef = new SoftReference<>(listener);
    }

    /**
     * 设置生成图的尺寸
     *
     * @param contentView 待生成图片的View
     * @param width       宽度
     * @param height      高度
     */
    private void setContent(View contentView, int width, int height) {
        this.width = width;
        this.height = height;
        this.contentView = contentView;
        if (this.contentView != null) {
            layoutView(this.contentView, width, height);
        }
    }

    /**
     * 重新布局View
     *
     * @param v 待布局View
     * @param w 宽度
     * @param h 高度
     */
    private void layoutView(View v, int w, int h) {
        int mLastWidth = w;
        // 整个布局必须按照希望的长宽设置好
        v.layout(0, 0, w, h);
        // The view is measured at exactly w wide with its height allowed up to the AT_MOST bound,
        // then laid out again, so its children are placed from the measured sizes while its own
        // bounds stay w by h.
        v.measure(MeasureSpec.makeMeasureSpec(mLastWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
        v.layout(0, 0, w, h);
    }

    public void createPicture(@NonNull String path, @NonNull String name) {
        drawAndSave(path, name);
    }

    /**
     * 截取View指定宽和高，并且等比缩放
     *
     * @param v      需要截图的View
     * @param width  View对应的width宽度
     * @param height View对应的height高度
     */
    private Bitmap captureView(View v, int width, int height) {
        // The whole view is drawn at its laid-out position into a width by height bitmap before
        // being handed to ImageUtils.centerCrop().
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        v.draw(canvas);
        return ImageUtils.centerCrop(result, this.width, height);
    }

    private void drawAndSave(@NonNull String path, @NonNull String name) {

        Bitmap createBitmap;
        try {
            // ARGB_8888 takes four bytes a pixel, 4,002,000 bytes at 750 x 1334; if that
            // allocation throws, RGB_565 at two bytes a pixel, 2,001,000 bytes, is tried instead,
            // without alpha.
            createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(createBitmap);
        // White fill under the content, so any transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动
        paint.setFilterBitmap(true);

        Bitmap contentBitmap = captureView(contentView, width, height);

        canvas.drawBitmap(contentBitmap, 0, 0, paint);
        canvas.save();


        try {
            // onSuccess() receives the path returned by saveImage(); an IOException leads to
            // onError() instead.
            String filePath = ImageUtils.saveImage(getContext(), createBitmap, path, name);
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onSuccess(filePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onError();
            }
        }

    }

    /**
     * 当调用createPicture方法时，有分别返回onSuccess或者onError的回调
     */
    public interface ShareCallback {
        /**
         * 图片生成成功时的回调
         *
         * @param picPath 生成图片的路径
         */
        void onSuccess(String picPath);

        // 图片生成失败时的回调
        void onError();
    }
}
