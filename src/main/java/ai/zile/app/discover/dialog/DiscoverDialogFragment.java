/*
 * Shows a bottom sheet with one phone number taken from string resources and lets the user dial it
 * or copy it. Each of the three click handlers follows the same order: it reports an event to the
 * secondary analytics service, dials or copies, dismisses, and finally hands the click to the
 * analytics auto-track helper. The window setup runs inside onCreateView through getDialog and
 * pins the dialog to the bottom at full width. The lifecycle overrides at the end only call the
 * superclass and then report to the tracking helper.
 */
package ai.zile.app.discover.dialog;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.discover.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

public class DiscoverDialogFragment extends DialogFragment {
    public static final String TAG = "DiscoverDialogFragment";
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so a later onCreateView call rebinds the same
        // listeners onto the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.discover_about_view, null);
        }
        rootView.findViewById(R.id.textViewPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ServiceFacade.getSecondaryService().onCallPhone();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                callPhone(v.getContext(), DiscoverDialogFragment.this.getString(R.string.discover_phone));
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A second view runs the same steps as textViewPhone, so either one starts the dialer.
        rootView.findViewById(R.id.textViewCallPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ServiceFacade.getSecondaryService().onCallPhone();
                callPhone(v.getContext(), DiscoverDialogFragment.this.getString(R.string.discover_phone));
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rootView.findViewById(R.id.textViewCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ServiceFacade.getSecondaryService().onCopyPhone();
                // The toast text depends on the copy result, but the dialog closes in both cases.
                boolean result = copyPhoneNumber(v.getContext(), DiscoverDialogFragment.this.getString(R.string.discover_phone));
                if (result) {
                    ToastHelper.showToast(DiscoverDialogFragment.this.getString(R.string.discover_copy_success));
                } else {
                    ToastHelper.showToast(DiscoverDialogFragment.this.getString(R.string.discover_copy_error));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // getDialog() is read inside onCreateView, so this code expects the fragment to be shown
        // as a dialog.
        getDialog().setCanceledOnTouchOutside(true); //外部点击取消
        // 设置宽度为屏宽
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Bottom gravity, combined with MATCH_PARENT width and WRAP_CONTENT height, makes the
        // dialog a full-width sheet sized to its content.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        return rootView;
    }

    public void callPhone(Context mContext, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // startActivity throws ActivityNotFoundException when no installed activity handles the
        // dial intent.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    public boolean copyPhoneNumber(Context context, String phone) {
        try {
            // Any exception here, for example from a null clipboard service, makes the method
            // return false instead of propagating.
            ClipboardManager mClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description; the phone string is the data actually
            // copied.
            ClipData joke = ClipData.newPlainText("Label", phone);
            mClipboard.setPrimaryClip(joke);
            return true;
        } catch (Exception ex) {
            return false;
        }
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
