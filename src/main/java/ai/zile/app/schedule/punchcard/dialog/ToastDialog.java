/*
 * Message dialog the user cannot close. The caller sets text with setMessage before showing it.
 * onCreateDialog supplies a Dialog that ignores the back key, and onCreateView fills in the
 * message and makes the window full width, centered and transparent, with outside touches
 * disabled. Nothing in the class dismisses it, so the owner must call dismiss. The remaining
 * overrides call super and then pass lifecycle events to SensorsDataAutoTrackHelper.
 */
package ai.zile.app.schedule.punchcard.dialog;

import ai.zile.app.schedule.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ToastDialog extends DialogFragment {

    private View rootView;
    private String message;

    /**
     * The message is read only in onCreateView, so it must be set before the view is created; a
     * later call does not update a dialog already showing.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The dialog is built with the fragment's own theme, so a style chosen through setStyle still
     * applies.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // back key is ignored so the dialog cannot be dismissed by the user
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {

            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment's default onCreateView returns null unless a layout was supplied, so the
        // layout is inflated here. A new view is made on every call instead of being cached.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.schedule_dialog_precent, null);
        }
        TextView tips = rootView.findViewById(R.id.tv_tips);
        // An empty or unset message keeps the layout's default text.
        if (!TextUtils.isEmpty(message)) {
            tips.setText(message);
        }
        // With outside touches disabled and the back key ignored, only code can close this dialog.
        getDialog().setCanceledOnTouchOutside(false);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
