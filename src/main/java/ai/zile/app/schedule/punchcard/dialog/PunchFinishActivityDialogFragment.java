/*
 * Centered confirm/cancel dialog whose tip text and button labels the caller can override. Each
 * button runs its optional caller listener, then dismisses the dialog. onCreateView inflates the
 * layout once and detaches it from any earlier parent when reused. It then applies the non-empty
 * texts and makes the window full width, centered and transparent, and outside touches do not
 * close it. The remaining overrides call super and then pass lifecycle events to
 * SensorsDataAutoTrackHelper.
 */
package ai.zile.app.schedule.punchcard.dialog;

import ai.zile.app.schedule.R;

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

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PunchFinishActivityDialogFragment extends DialogFragment {

    public static final String TAG = "PunchFinishActivityDialogFragment";
    private View rootView;

    /**
     * tips, cancelText and confirmText are set only by the five-argument constructor. A null or
     * empty value leaves the layout's own text.
     */
    private String tips;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    private String cancelText;
    private String confirmText;

    public PunchFinishActivityDialogFragment() {

    }

    /**
     * Either listener may be null; the click handlers check for null first and still dismiss.
     */
    public PunchFinishActivityDialogFragment(View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }

    public PunchFinishActivityDialogFragment(View.OnClickListener cancelListener, View.OnClickListener confirmListener, String tips, String cancelText, String confirmText) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached rootView still attached to an old parent is removed from it first, because a
        // View that has a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.punch_finsh_activity_layout, null);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        TextView tipsTextView = rootView.findViewById(R.id.tips);
        // Empty strings are treated like null, so a caller cannot blank out the layout's default
        // text.
        if (!TextUtils.isEmpty(tips)) {
            tipsTextView.setText(tips);
        }

        TextView cancelTextView = rootView.findViewById(R.id.textViewConcle);
        TextView confirmTextView = rootView.findViewById(R.id.textViewConfirm);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTextView.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmTextView.setText(confirmText);
        }
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it sees the dialog still showing.
                // If the listener throws, dismiss and tracking are skipped.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                PunchFinishActivityDialogFragment.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Confirm uses the same order as cancel: caller listener, then dismiss, then the analytics
        // call.
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                PunchFinishActivityDialogFragment.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Outside touches do not close this dialog. The back key is not blocked, so it can still
        // cancel the dialog without either listener running.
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
