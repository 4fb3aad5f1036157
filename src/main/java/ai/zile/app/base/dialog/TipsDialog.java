/*
 * Shows a centered notice with no title. The isDubbing flag passed to the constructor picks which
 * of two layouts is inflated, and the static helpers build and show one of each kind. No buttons
 * or listeners are wired here, so the dialog closes by an outside touch or back.
 */
package ai.zile.app.base.dialog;

import ai.zile.app.base.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class TipsDialog extends Dialog {

    public static final String TAG = "a";

    private View contentView;
    /**
     * Chooses the layout; it is read only once, inside initView.
     */
    private boolean isDubbing;

    public TipsDialog(@NonNull Context context, boolean isDubbing) {
        super(context);
        // Must be assigned before initView runs, since initView reads it to pick the layout.
        this.isDubbing = isDubbing;
        initView(context);
    }

    private void initView(Context context) {
        if (contentView == null) {
            if (isDubbing) {
                contentView = LayoutInflater.from(context).inflate(R.layout.base_dialog_notitle_dubbing_tips, null);
            } else {
                contentView = LayoutInflater.from(context).inflate(R.layout.base_dialog_notitle_tips, null);
            }
        }

        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        // A transparent background and zero decor padding let the layout's own shape span the full
        // width.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds and shows the standard notice; no reference is kept.
     */
    public static void showTips(Context context) {
        new TipsDialog(context, false).show();
    }

    public static void showDubbingTips(Context context) {
        new TipsDialog(context, true).show();
    }
}
