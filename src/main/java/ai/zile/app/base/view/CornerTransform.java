/*
 * Rounds a bitmap's corners for Glide. transform can first center-crop to the requested size, then
 * paints the bitmap through a clamped shader as a rounded rectangle into a pooled ARGB_8888 bitmap
 * of the same size. equals, hashCode and the disk cache key are all built from the radius and
 * centerCrop pair, so only transforms with matching settings share cached results.
 */
package ai.zile.app.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners with a 10 dp radius. centerCrop first
 * crops the image to the target size (for an image view); otherwise the image keeps its own
 * size and is only rounded.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "ai.zile.app.base.view.CornerTransform";

    private final float radius;
    private final boolean centerCrop;

    public CornerTransform(Context context, boolean centerCrop) {
        // Radius in pixels is 10 dp times density, so 30 px on a density-3.0 screen.
        this.radius = 10 * context.getResources().getDisplayMetrics().density;
        this.centerCrop = centerCrop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = centerCrop ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) : toTransform;
        int width = source.getWidth();
        int height = source.getHeight();
        // Glide's pool.get, unlike getDirty, gives back a cleared bitmap, so the pixels outside
        // the rounded rectangle stay transparent, and setHasAlpha keeps them that way.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius
                && ((CornerTransform) o).centerCrop == centerCrop;
    }

    @Override
    public int hashCode() {
        // This is the same string as the disk key, for example ID + 30.0 + true, so equal
        // transforms hash alike.
        return (ID + radius + centerCrop).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + centerCrop).getBytes(StandardCharsets.UTF_8));
    }
}
