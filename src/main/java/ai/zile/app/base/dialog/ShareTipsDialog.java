/*
 * Shows a centered dialog offering two tip choices; each choice responds to clicks on both its
 * image and its text view. onClick maps either view of a pair to the matching ShareTipsListener
 * callback and then dismisses the dialog. The window has a transparent background and full width,
 * like the other tip dialogs in this package.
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShareTipsDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "c";

    private View contentView;
    private ShareTipsListener listener;

    public ShareTipsDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public void setListener(ShareTipsListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.base_dialog_share_tips, null);
        }
        setContentView(contentView);

        // Each choice registers two views, so a tap on the icon or on its label gives the same
        // result.
        contentView.findViewById(R.id.imageViewTips1).setOnClickListener(this);
        contentView.findViewById(R.id.imageViewTips2).setOnClickListener(this);
        contentView.findViewById(R.id.textViewTips1).setOnClickListener(this);
        contentView.findViewById(R.id.textViewTips2).setOnClickListener(this);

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

    /**
     * Returns the shown dialog so the caller can dismiss it later.
     */
    public static ShareTipsDialog show(Context context, ShareTipsListener listener) {
        ShareTipsDialog dialog = new ShareTipsDialog(context);
        dialog.setListener(listener);
        dialog.show();

        return dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, a tap neither calls back nor dismisses; the dialog then closes
        // only by an outside touch or back.
        if (v.getId() == R.id.imageViewTips1 || v.getId() == R.id.textViewTips1) {
            if (listener != null) {
                listener.onTipOneClicked();
                dismiss();
            }
        } else if (v.getId() == R.id.imageViewTips2 || v.getId() == R.id.textViewTips2) {
            if (listener != null) {
                listener.onTipTwoClicked();
                dismiss();
            }
        }
        // The click is reported to the SDK for every view, whether or not it matched a choice.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ShareTipsListener {
        void onTipOneClicked();

        void onTipTwoClicked();
    }
}
