/*
 * Builds a loading dialog in code. LoadingDialogBuilder collects an optional message and two
 * cancel flags, and create assembles a vertical box holding a spinner and, if set, white text over
 * a rounded translucent black background, then applies the flags. The window's own background is
 * made transparent so only the rounded box shows. Each create call makes a new dialog and view
 * tree.
 */
package ai.zile.app.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinner and a message, shown while something loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class LoadingDialogBuilder {
        private final Context context;
        private String message;
        /**
         * Both flags default to true, so without the setters a back press and a touch outside
         * close the dialog.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public LoadingDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            float density = context.getResources().getDisplayMetrics().density;
            // 16 dp in pixels, e.g. 48 at density 3.0; the message gets half of it, 24, as space
            // above.
            int padding = (int) (16 * density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // Alpha 0xCC is 204 of 255, about 80 percent opaque black.
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            box.setBackground(background);
            box.addView(new ProgressBar(context));
            // With no message, only the spinner is shown.
            if (message != null) {
                TextView text = new TextView(context);
                text.setText(message);
                text.setTextColor(Color.WHITE);
                text.setPadding(0, padding / 2, 0, 0);
                box.addView(text);
            }
            dialog.setContentView(box);
            // Clears the default dialog frame behind the box; getWindow is checked since it may
            // return null.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
