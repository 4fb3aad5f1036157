/*
 * Lays out and draws an activity's window into a fixed-size bitmap. If a dialog is given, it dims
 * the picture and draws the dialog's window centred on top. The result is saved as a PNG under
 * target.
 */
package ai.zile.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws what a screen shows (the activity's window and, over it, an open dialog's window) into a PNG
 * file, so a person can look at it.
 */
public final class ScreenShot {
    private ScreenShot() {
    }

    public static File write(Activity activity, Dialog dialog, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The canvas is always 1080 by 1920, whatever the test's configured screen is.
        int width = 1080;
        int height = 1920;
        // A view must be measured and laid out before drawing, or it has no size and draws
        // nothing.
        layout(decor, width, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null && dialog.getWindow() != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // The dialog gets 5/6 of the width (900 px) and at most the full height, so it can be
            // shorter than the screen.
            layout(dialogDecor, width * 5 / 6, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            // Half-transparent black (alpha 0x80) dims the activity under the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            // Centres the dialog; a 900 by 600 dialog is shifted by (90, 660).
            canvas.translate((width - dialogDecor.getWidth()) / 2f, (height - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory; mkdirs creates target if it is absent.
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void layout(View view, int width, int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
