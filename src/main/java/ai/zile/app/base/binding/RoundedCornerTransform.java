/*
 * Glide bitmap transformation that center-crops the image to the requested size, then draws it
 * clipped to a rounded rectangle whose corner radius is given in dp. The radius also feeds equals,
 * hashCode and the disk cache key, so Glide caches results separately per radius.
 */
package ai.zile.app.base.binding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 自定义图片圆角
 */

public class RoundedCornerTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private float radius = 0f;
    // charset field inherited from the Glide base class
    private static final byte[] cacheKeyBytes =
            "ai.zile.app.course.videos.GlideRoundTransform.1".getBytes(RoundedCornerTransform.CHARSET);

    public RoundedCornerTransform() {
        this(4);
    }

    public RoundedCornerTransform(int dp) {
        super();
        // Converts dp to pixels with the system display density: 10dp at density 3 gives a 30px
        // radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop 截取中心
        Bitmap centerCropBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

        // 圆角
        Bitmap bitmap = roundBitmap(pool, centerCropBitmap);
        return bitmap;
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled ARGB_8888 bitmap of the cropped size when one is available, otherwise
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // The shader supplies the source pixels, so drawing the rounded rect copies the image and
        // leaves the corners transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // 组件的圆角角度
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * equals, hashCode and the digest bytes all rest on the same fixed identity string and the
     * radius; keep them in step.
     */
    @Override
    public boolean equals(Object o) {
        // Instances are equal only when their pixel radii match, letting Glide share cache entries
        // between them.
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * ("ai.zile.app.course.videos.GlideRoundTransform.1").hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // Appends the radius as 4 float bytes after the identity bytes, so each radius gets its
        // own disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
