/*
 * Confirmation dialog for unbinding. The confirm and cancel views are wired to listeners passed in
 * the constructor. The window is transparent, unpadded, full width and centered, and touches
 * outside it do not cancel it. The lifecycle overrides call super and then report the event to
 * Sensors analytics.
 */
package ai.zile.app.device.setting.view;

import ai.zile.app.device.R;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UnBindDialogFragment extends DialogFragment {
    public static final String TAG = "UnBindDialogFragment";

    private View.OnClickListener confirmListener,cancelListener;
    private View contentView;

    /**
     * Used when the framework recreates the fragment. The listeners stay null, so both buttons get
     * no click handler.
     */
    public UnBindDialogFragment() {

    }

    public UnBindDialogFragment(View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls. A reused view is first detached from its old
        // parent, since a view may have only one parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.device_unbind_layout, null);
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        View textViewConfirm = contentView.findViewById(R.id.textViewConfirm);
        textViewConfirm.setOnClickListener(confirmListener);
        View textViewConcle = contentView.findViewById(R.id.textViewConcle);
        textViewConcle.setOnClickListener(cancelListener);
        // getDialog() is only available when the fragment is shown as a dialog.
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Without removing the decor padding, MATCH_PARENT would not reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to lp take effect only once written back with setAttributes.
        window.setAttributes(lp);
        return contentView;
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
