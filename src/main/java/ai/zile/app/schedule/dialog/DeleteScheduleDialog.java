/*
 * Centered confirmation dialog for deleting a schedule, built from a plainly inflated layout and
 * views found by id. The static show helper creates the dialog, attaches a ConfirmListener and
 * shows it. The confirm button dismisses the dialog and then calls the listener, while the cancel
 * button and taps outside only dismiss. Both buttons record an analytics click after their work is
 * done.
 */
package ai.zile.app.schedule.dialog;

import ai.zile.app.schedule.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DeleteScheduleDialog extends Dialog {
    public static final String TAG = "a";
    private View rootView;

    /**
     * Optional; when it is null, confirm only dismisses.
     */
    ConfirmListener listener;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView titleView;
    private TextView contentView;
    private ImageView backImage;

    public DeleteScheduleDialog(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private void initViews(Context context) {
        // initViews runs only from the constructor, while rootView is still null, so the layout is
        // inflated once for each dialog instance.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.device_dialog_delete_schedule_tips, null);
        }

        // These ids must exist in device_dialog_delete_schedule_tips. Otherwise findViewById
        // returns null, and setting the click listeners below throws.
        titleView = (TextView) rootView.findViewById(R.id.textViewTitle);
        backImage = (ImageView) rootView.findViewById(R.id.imageViewBack);
        contentView = (TextView) rootView.findViewById(R.id.textViewContent);
        confirmButton = (TextView) rootView.findViewById(R.id.textViewConfirm);
        cancelButton = (TextView) rootView.findViewById(R.id.textViewConcle);

        confirmButton.setOnClickListener(v -> onConfirmClick(v));//点击事件
        cancelButton.setOnClickListener(v -> onCancelClick(v));//点击事件

        setContentView(rootView);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Both branches dismiss first, so the listener runs after the dialog has been asked to
        // close.
        if (listener == null) {
            dismiss();
        } else {
            dismiss();
            listener.confirmClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Dialog needs a context that can host a window, such as an Activity. The listener may be
     * null, in which case confirm only closes the dialog.
     */
    public static void show(Context context, ConfirmListener listener) {
        DeleteScheduleDialog dialog = new DeleteScheduleDialog(context);
        dialog.setListener(listener);
        dialog.show();
    }

    public interface ConfirmListener {
        void confirmClick();
    }
}
