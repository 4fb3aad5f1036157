/*
 * Builds a share poster image from ShareData. createShareImage() inflates the course_view_share
 * layout, fills its labels, images, QR code and star marks, and hands the view to a PicCreateView
 * sized 750 by 1334, which saves the image under getSharePath() with the given file name and
 * reports to the callback before the call returns. compressToBytes() and centerCrop() are separate
 * bitmap helpers.
 */
package ai.zile.app.course.utils.share;

import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.ImageUtils;
import ai.zile.app.course.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

public class ShareImageHelper {

    /**
     * @param context      上下文
     * @param shareData    分享数据
     * @param fileName     分享图片文件名称
     * @param shareCallback 回调
     */
    public static void createShareImage(@NonNull Context context,
                                 @NonNull ShareData shareData,
                                 @NonNull String fileName,
                                 PicCreateView.ShareCallback shareCallback) {
        View shareView = LayoutInflater.from(context).inflate(R.layout.course_view_share, null, false);
        ImageView imgTop = shareView.findViewById(R.id.iv_top_share);
        TextView tvTotal = shareView.findViewById(R.id.account_total);
        TextView tvOpening = shareView.findViewById(R.id.account_opening);
        TextView tvTopLab = shareView.findViewById(R.id.tv_third_label);
        TextView tvTopVal = shareView.findViewById(R.id.tv_third_value);
        ImageView imgAvatar = shareView.findViewById(R.id.iv_photo);
        TextView tvName = shareView.findViewById(R.id.tv_user_name);
        View layoutQCode = shareView.findViewById(R.id.layout_qcode);
        ImageView imgQCode = shareView.findViewById(R.id.iv_qcode);
        View imgStar1 = shareView.findViewById(R.id.iv_star_1);
        View imgStar2 = shareView.findViewById(R.id.iv_star_2);
        View imgStar3 = shareView.findViewById(R.id.iv_star_3);
        // Concatenating with an empty string gives the text form of each value, whatever type the
        // getter returns.
        tvTotal.setText("" + shareData.getTotal());
        tvOpening.setText("" + shareData.getOpening());
        tvTopLab.setText("" + shareData.getThirdLabel());
        tvTopVal.setText("" + shareData.getThirdValue());
        tvName.setText(shareData.getUserName());
        // A missing top image or avatar falls back to a bundled drawable decoded from resources.
        imgTop.setImageBitmap(getBitmapOrDefault(context, shareData.getTopImage(), R.drawable.course_image_share_top_default));
        imgAvatar.setImageBitmap(ImageUtils.roundBitmap(getBitmapOrDefault(context, shareData.getAvatar(), R.mipmap.ic_launcher)));
        Bitmap qCodeBitmap = shareData.getQrCode();
        // Without a QR code its block is made INVISIBLE rather than GONE, so it keeps its space
        // and the rest of the poster does not move.
        if (qCodeBitmap == null) {
            layoutQCode.setVisibility(View.INVISIBLE);
        } else {
            layoutQCode.setVisibility(View.VISIBLE);
            imgQCode.setImageBitmap(qCodeBitmap);
        }
        int star = shareData.getStarCount();
        // Stars fill from the first: a count of 2 shows stars 1 and 2 and hides star 3, 0 or less
        // hides all three, and anything above 3 shows all three.
        imgStar1.setVisibility(star >= 1 ? View.VISIBLE : View.INVISIBLE);
        imgStar2.setVisibility(star >= 2 ? View.VISIBLE : View.INVISIBLE);
        imgStar3.setVisibility(star >= 3 ? View.VISIBLE : View.INVISIBLE);
        PicCreateView picCreateView = new PicCreateView(context, shareView, 750, 1334);
        // A null callback is allowed; setListener() then leaves no callback and the picture is
        // saved without a report.
        picCreateView.setListener(shareCallback);
        picCreateView.createPicture(getSharePath(context), fileName);
    }

    private static Bitmap getBitmapOrDefault(@NonNull Context context, Bitmap bitmap, @DrawableRes int defaultIds) {
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), defaultIds);
    }


    public static String getSharePath(Context context) {
        // The path ends with a slash and sits under the cache root from FileUtils.
        return FileUtils.getCacheRoot(context) + "/Pictures/share/";
    }

    public static byte[] compressToBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // A null bitmap gives null rather than an empty array.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);
        return baos.toByteArray();
    }

    /**
     * Scales the bitmap so its shorter side matches the target and crops the longer side evenly
     * from both ends; a square source is scaled by maxWidth / width and not cropped, e.g. 500 x
     * 500 becomes 750 x 750 for a 750 x 1334 target.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int maxWidth, int maxHeight) {
        int x, y, scaleWidth, scaleHeight;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        float scale;
        float dx = 0, dy = 0;
        if (width > height) {
            scale = (float) maxHeight / height;
            // Example: a 1000 x 500 bitmap with a 750 x 1334 target has scale 1334 / 500 = 2.668;
            // the kept width is 750 * 500 / 1334 = 281 in integer division, so offset = (1000 -
            // 281) / 2 = 359.
            int offset = ((width - maxWidth * height / maxHeight) / 2);
            dx = offset;
        } else if (width < height) {
            scale = (float) maxWidth / width;
            int offset = ((height - maxHeight * width / maxWidth) / 2);
            dy = offset;
        } else {
            scale = (float) maxWidth / width;
        }
        m.postScale(scale, scale);
        x = (int) dx;
        y = (int) dy;
        // The source rectangle is centred, with the offset trimmed from both sides. For the
        // example above it is 282 x 500 before scaling.
        scaleWidth = (int) (width - 2 * dx);
        scaleHeight = (int) (height - 2 * dy);
        try {
            // The matrix scales the cropped region with filtering, so the example's 282 x 500
            // becomes about 752 x 1334; if createBitmap throws, null is returned.
            bitmap = Bitmap.createBitmap(bitmap, x, y, scaleWidth, scaleHeight, m, true);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
