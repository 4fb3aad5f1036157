/*
 * Confirmation dialog shown centered at full screen width. Its confirm view runs the listener
 * given to the constructor, its cancel view dismisses the dialog, and touches outside do not close
 * it. The content view is inflated once and kept in a field, so a later onCreateView reuses it and
 * only rebinds the two click listeners and reapplies the window settings. Each lifecycle override
 * calls the superclass first and then reports the event to the Sensors Data auto-track helper.
 */
package ai.zile.app.user.dialog;

import ai.zile.app.user.R;

import android.graphics.Color;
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

public class LogoutDialogFragment extends DialogFragment {

    public static final String TAG = "LogoutDialogFragment";

    private View logoutView;

    private View.OnClickListener confirmListener;

    /**
     * Android recreates fragments through this public no-argument constructor, and an instance
     * built this way has a null confirmListener.
     */
    public LogoutDialogFragment() {
    }

    public LogoutDialogFragment(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (logoutView == null) {
            // Inflated without a parent, so the root's own size attributes are not applied and the
            // window attributes set below decide the size.
            logoutView = inflater.inflate(R.layout.user_layout_logout, null);
        }

        logoutView.findViewById(R.id.textViewConfirm).setOnClickListener(confirmListener);
        logoutView.findViewById(R.id.textViewConcle).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Only outside touches are blocked; the back key can still cancel the dialog, since
        // cancelable stays at its default.
        getDialog().setCanceledOnTouchOutside(false);
        Window win = getDialog().getWindow();
        // A transparent background and zero decor padding remove the default dialog frame, so the
        // layout draws its own background and MATCH_PARENT reaches the screen edges.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to the attributes take effect only when they are written back with
        // setAttributes.
        win.setAttributes(lp);

        return logoutView;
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
