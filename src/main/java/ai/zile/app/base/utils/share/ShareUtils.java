package ai.zile.app.base.utils.share;

import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.ImageUtils;
import ai.zile.app.base.utils.QrCodeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Makes the class report share picture: lesson icon, the child's avatar and name, the counts and a
 * QR code of the report page. Images are fetched off the main thread; the picture is drawn and
 * saved on it.
 */
public class ShareUtils {
    private static final int WIDTH = 750;
    private static final int HEIGHT = 1334;

    public static void share(Context context, ShareData data, String fileName, PicCreateView.PicCreateCallback callback) {
        new Thread(() -> {
            Bitmap icon = load(context, data.getLessonIconUrl());
            Bitmap avatar = load(context, data.getKidAvatar());
            Bitmap qrCode = TextUtils.isEmpty(data.getShareH5Url()) ? null
                    : QrCodeUtils.createQrCode(data.getShareH5Url(), 240, 240);
            new Handler(Looper.getMainLooper()).post(() -> {
                LinearLayout card = new LinearLayout(context);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setGravity(Gravity.CENTER_HORIZONTAL);
                card.setBackgroundColor(Color.WHITE);
                addImage(card, icon, WIDTH, 480);
                addImage(card, avatar == null ? null : ImageUtils.roundBitmap(avatar), 160, 160);
                addText(card, data.getKidName(), 40);
                addText(card, "累计学习课程 " + data.getLessonCount() + " 节", 32);
                addText(card, "累计开口 " + data.getSpeakCount() + " 次", 32);
                addText(card, "本课开口 " + data.getLessonSpeakCount() + " 次", 32);
                addImage(card, qrCode, 240, 240);
                new PicCreateView(context, card, WIDTH, HEIGHT)
                        .createPicture(FileUtils.getCacheRoot(context) + "/Pictures/share/", fileName, callback);
            });
        }).start();
    }

    private static Bitmap load(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    private static void addImage(LinearLayout card, Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return;
        }
        ImageView image = new ImageView(card.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(bitmap);
        card.addView(image, new LinearLayout.LayoutParams(width, height));
    }

    private static void addText(LinearLayout card, String text, int sizePx) {
        TextView view = new TextView(card.getContext());
        view.setText(text);
        view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, sizePx);
        view.setPadding(0, 16, 0, 0);
        card.addView(view);
    }
}
