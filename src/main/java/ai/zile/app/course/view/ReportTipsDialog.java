/*
 * Centered, full-width tips dialog with one confirm button that dismisses it and then notifies an
 * optional ConfirmListener. newInstance builds the dialog and attaches the listener in one step. A
 * back press or an outside tap also closes the dialog, and neither calls the listener.
 */
package ai.zile.app.course.view;

import ai.zile.app.course.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

public class ReportTipsDialog extends Dialog {
    public static final String TAG = "a";
    private View contentView;
    private ImageView backImage;
    private TextView titleText;
    private TextView contentText;
    private Button confirmButton;

    public interface ConfirmListener {
        void confirmClick();
    }

    ConfirmListener listener;

    public ReportTipsDialog(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private void initViews(Context context) {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.course_dialog_report_tips, null);
        }

        titleText = contentView.findViewById(R.id.textViewTitle);
        backImage = contentView.findViewById(R.id.imageViewBack);
        contentText = contentView.findViewById(R.id.textViewContent);
        confirmButton = contentView.findViewById(R.id.btnConfirm);
        // The method reference makes the analytics-annotated onConfirmClick the click handler.
        confirmButton.setOnClickListener(this::onConfirmClick);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        // A transparent background and zero decor padding remove the default frame, so the
        // inflated layout is drawn to the window edges.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Applied after setContentView: the window is centered, as wide as the screen, and as tall
        // as its content.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // Both branches dismiss first, so the listener runs after the dialog is gone; with no
        // listener, the tap only closes the dialog.
        if (listener == null) {
            dismiss();
        } else {
            dismiss();
            listener.confirmClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Example: newInstance(ctx, null) returns a dialog whose confirm button only dismisses it.
     */
    public static ReportTipsDialog newInstance(@NonNull Context context, ConfirmListener listener) {
        ReportTipsDialog dialog = new ReportTipsDialog(context);
        dialog.setListener(listener);
        return dialog;
    }
}
