/*
 * Shrinks a Bitmap into a byte array of about 30 KB or less. compressAndSample first downsamples
 * so the longer side is roughly 100 pixels (when width and height differ). It then hands the
 * decoded result to compressUnder30Kb, which lowers JPEG quality step by step.
 */
package ai.zile.app.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    //压缩至30KB以内，逐步降低JPEG质量
    public static byte[] compressUnder30Kb(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // The first attempt is PNG; if it already fits, the result is PNG bytes, and otherwise
        // every later attempt is JPEG.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);

        // Integer division means anything under 31 KB passes; the qualities tried are 100, 90,
        // down to 0, and if even quality 0 is too large, those bytes are returned anyway.
        while (baos.toByteArray().length / 1024 > 30 && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }

        return baos.toByteArray();
    }

    /**
     * 按约100像素采样后压缩至30KB以内
     */
    public static byte[] compressAndSample(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //判断图片大小，1M以上以80质量重新压缩
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, options);
        options.inJustDecodeBounds = false;
        int be = 1;
        // For example, 1080x720 gives be = 10; a square image matches neither branch and keeps be
        // = 1.
        if (options.outWidth > options.outHeight && options.outWidth > 100F) {
            be = (int) (options.outWidth / 100F);
        } else if (options.outWidth < options.outHeight && options.outHeight > 100F) {
            be = (int) (options.outHeight / 100F);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);
        return compressUnder30Kb(bitmap);
    }


}
