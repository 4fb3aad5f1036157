/*
 * Shows a centered two-button confirm/cancel dialog with optional title and body text, built from
 * the base_dialog_select_tips layout. The constructor inflates and wires every view, so the
 * setters work straight after construction and before show(); the static helpers follow exactly
 * that order. Both buttons dismiss the dialog, call the optional SelectTipsListener when one is
 * set, and then report the click to the Sensors Data SDK.
 */
package ai.zile.app.base.dialog;

import ai.zile.app.base.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelectTipsDialog extends Dialog {

    public static final String TAG = "b";

    private TextView titleText;
    private TextView contentText;
    private TextView cancelText;
    private TextView confirmText;

    /**
     * May stay null; both click handlers then just dismiss without any callback.
     */
    SelectTipsListener listener;

    private View contentView;

    public SelectTipsDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public void setListener(SelectTipsListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.base_dialog_select_tips, null);
        }

        titleText = contentView.findViewById(R.id.textViewTitle);
        contentText = contentView.findViewById(R.id.textViewContent);
        cancelText = contentView.findViewById(R.id.textViewConcle);
        confirmText = contentView.findViewById(R.id.textViewConfirm);

        cancelText.setOnClickListener(this::onCancelClicked);
        confirmText.setOnClickListener(this::onConfirmClicked);

        // The window is configured after the content view is set, on the same Dialog window.
        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        // A ColorDrawable with value 0 is fully transparent, so only the layout's own background
        // is drawn; zero decor padding lets the MATCH_PARENT width reach the screen edges.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View v) {
        if (listener == null) {
            dismiss();
        } else {
            listener.onCancel();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View v) {
        if (listener == null) {
            dismiss();
        } else {
            dismiss();
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null or empty title sets the view to GONE; nothing in this class makes it visible again on
     * a later call.
     */
    public void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        }
        this.titleText.setText(title);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText.setText(confirmText);
    }

    public void setConfirmTextColor(int color) {
        this.confirmText.setTextColor(color);
    }

    public void setCancelText(String cancelText) {
        this.cancelText.setText(cancelText);
    }

    public void setCancelTextColor(int color) {
        this.cancelText.setTextColor(color);
    }

    /**
     * Same rule as the title: null or empty content hides the body view and nothing here restores
     * it.
     */
    public void setContentText(String content) {
        if (TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
        }
        this.contentText.setText(content);
    }

    /**
     * Leaves the button labels and colors as the layout defines them.
     */
    public static void showSelectTips(Context context, String title, String content, SelectTipsListener listener) {
        SelectTipsDialog dialog = new SelectTipsDialog(context);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setListener(listener);
        dialog.show();
    }

    /**
     * Returns the shown dialog so the caller can dismiss it or change its texts afterwards.
     */
    public static SelectTipsDialog showSelectTipsWithButtons(Context context, String confirmText, String cancelText, String title, String content, SelectTipsListener listener) {
        SelectTipsDialog dialog = new SelectTipsDialog(context);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setCancelText(cancelText);
        dialog.setConfirmText(confirmText);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    public static void showStyledTips(Context context, String confirmText, String cancelText, String title, String content, SelectTipsListener listener) {
        SelectTipsDialog dialog = new SelectTipsDialog(context);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setCancelText(cancelText);
        // Fixed hex colors override the layout's button colors for this variant only.
        dialog.setCancelTextColor(Color.parseColor("#FF6619"));
        dialog.setConfirmText(confirmText);
        dialog.setConfirmTextColor(Color.parseColor("#545C65"));
        dialog.setListener(listener);
        dialog.show();
    }

    public interface SelectTipsListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Abstract base with a no-op onCancel, so callers only have to implement onConfirm.
     */
    public static abstract class DefaultSelectTipsListener implements SelectTipsListener {

        @Override
        public void onCancel() {

        }
    }
}
