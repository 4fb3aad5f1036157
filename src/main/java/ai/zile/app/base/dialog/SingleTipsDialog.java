/*
 * Shows a centered one-button notice with a title, a body, a confirm button and close and back
 * icons, all inflated from base_dialog_single_tips in the constructor. The setters write straight
 * into those views, so they work on any constructed instance. The static show() applies all of
 * them and hides the confirm button when its text is empty. Confirm dismisses the dialog and then
 * calls the optional ConfirmListener; close only dismisses.
 */
package ai.zile.app.base.dialog;

import ai.zile.app.base.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SingleTipsDialog extends Dialog {

    public static final String TAG = "d";

    private View contentView;
    private TextView titleText;
    private TextView contentText;
    private Button confirmButton;
    /**
     * Only receives an image through setBackIcon; no click listener is set on it in this class.
     */
    private ImageView backButton;
    private ImageView closeButton;

    ConfirmListener listener;

    public SingleTipsDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.base_dialog_single_tips, null);
        }
        titleText = contentView.findViewById(R.id.textViewTitle);
        closeButton = contentView.findViewById(R.id.imageViewClose);
        backButton = contentView.findViewById(R.id.imageViewBack);
        contentText = contentView.findViewById(R.id.textViewContent);
        confirmButton = contentView.findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this::onConfirmClicked);
        // Closing never notifies the listener; only confirm does.
        closeButton.setOnClickListener(this::onCloseClicked);

        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View v) {
        // dismiss() comes before onConfirm, so the callback runs after the dialog has closed.
        if (listener == null) {
            dismiss();
        } else {
            dismiss();
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setTitleText(String title) {
        this.titleText.setText(title);
    }

    public void setConfirmText(String confirmText) {
        this.confirmButton.setText(confirmText);
    }

    /**
     * Takes a CharSequence, so styled text with spans keeps its formatting.
     */
    public void setContentText(CharSequence content) {
        this.contentText.setText(content);
    }

    public void setBackIcon(int resId) {
        this.backButton.setImageResource(resId);
    }

    public void setConfirmVisible(boolean visible) {
        this.confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void show(Context context, String title, CharSequence content, String confirmText, int backIcon, ConfirmListener listener) {
        SingleTipsDialog dialog = new SingleTipsDialog(context);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setConfirmText(confirmText);
        dialog.setBackIcon(backIcon);
        dialog.setListener(listener);
        // For example, a null or empty confirmText hides the button, which leaves the close icon,
        // an outside touch or back to close the dialog.
        dialog.setConfirmVisible(!TextUtils.isEmpty(confirmText));
        dialog.show();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
