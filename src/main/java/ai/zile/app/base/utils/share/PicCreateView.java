package ai.zile.app.base.utils.share;

import ai.zile.app.base.utils.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;

/**
 * Draws a view laid out at a fixed size into a picture and saves it as a file.
 */
public class PicCreateView extends LinearLayout {
    private final View contentView;
    private final int width;
    private final int height;

    public PicCreateView(Context context, View content, int width, int height) {
        super(context);
        this.contentView = content;
        this.width = width;
        this.height = height;
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        content.layout(0, 0, width, height);
    }

    /**
     * Saves the picture as dir/name; the callback gets its path, or onFailed.
     */
    public void createPicture(String dir, String name, PicCreateCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        contentView.draw(canvas);
        try {
            callback.onCreated(ImageUtils.saveImage(getContext(), bitmap, dir, name));
        } catch (IOException e) {
            callback.onFailed();
        }
    }

    public interface PicCreateCallback {
        void onCreated(String filePath);

        void onFailed();
    }
}
