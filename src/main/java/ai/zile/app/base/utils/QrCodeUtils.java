/*
 * Renders text as QR code bitmaps with ZXing, with black modules on white. createQrCode returns
 * null on empty input or any failure. createQrCodeWithLogo throws WriterException instead and
 * pastes a scaled logo over the center, using the highest error correction level so the code
 * carries the most redundancy for the covered area.
 */
package ai.zile.app.base.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {
    public static Bitmap createQrCode(String url, int width, int height) {
        try {
            // Null or empty text returns null without encoding.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            // Pixels are filled row-major at index y * width + x, over the requested size rather
            // than the matrix size.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap createQrCodeWithLogo(String content, int width, int height, Bitmap logo) throws WriterException {
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // The logo is scaled to a quarter of each dimension, so 400x400 gives 100x100, regardless
        // of the logo's own aspect ratio.
        int dstWidth  = width / 4;
        int dstHeight = height / 4;
        Matrix matrix = new Matrix();
        matrix.setScale((float)dstWidth / logoWidth, (float)dstHeight / logoHeight);
        // The scaled copy replaces logo, and its size is read back from the copy.
        logo = Bitmap.createBitmap(logo, 0, 0, logoWidth, logoHeight, matrix, false);
        logoWidth  = logo.getWidth();
        logoHeight = logo.getHeight();

        //配置参数
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
        hashtable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 容错级别
        hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hashtable.put(EncodeHintType.MAX_SIZE, dstHeight);
        hashtable.put(EncodeHintType.MIN_SIZE, dstWidth);
        // Leaves a quiet border of 2 modules around the code.
        hashtable.put(EncodeHintType.MARGIN, 2);

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hashtable);
        // These sizes come from the matrix ZXing returns, not from width and height.
        int bitmapWidth = bitMatrix.getWidth();
        int bitmapHeight = bitMatrix.getHeight();
        int left = bitmapWidth / 2;
        int top = bitmapHeight / 2;
        int[] pixels = new int[bitmapWidth * bitmapHeight];

        for (int y = 0; y < bitmapHeight; y++) {
            for (int x = 0; x < bitmapWidth; x++) {
                // The bounds are strict; for example, left 200 and logoWidth 100 cover x from 151
                // to 249 and read logo columns 1 to 99, so the logo's first row and column are
                // never drawn.
                if (x > left - logoWidth / 2 && x < left + logoWidth / 2
                        && y > top - logoHeight / 2 && y < top + logoHeight / 2) {
                    pixels[y * bitmapWidth + x] = logo.getPixel(x - left + logoWidth / 2, y - top + logoHeight / 2);
                } else {
                    // 自定义二维码颜色
                    pixels[y * bitmapWidth + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xFFFFFFFF;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return bitmap;
    }
}
