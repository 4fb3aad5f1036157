/*
 * Bottom-anchored dialog offering album and video choices plus a cancel row. The caller's two
 * click listeners are attached directly to the album and video rows, and the video row can be
 * hidden. onCreateView inflates the layout once, wires the clicks, and reshapes the dialog window
 * to full width at the bottom with a transparent background. The lifecycle overrides call super
 * and then pass the event to SensorsDataAutoTrackHelper.
 */
package ai.zile.app.schedule.punchcard.dialog;

import ai.zile.app.schedule.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class PicAndVideoSelectDialogFragment extends DialogFragment {

    public static final String TAG = "PicAndVideoSelectDialogFragment";
    private View rootView;

    /**
     * Set only by the three-argument constructor. When true the video row is GONE, but its
     * listener is still attached.
     */
    private boolean hideVideoOption = false;

    private View.OnClickListener videoClickListener;

    private View.OnClickListener albumClickListener;

    /**
     * Leaves both listeners null, so album and video taps do nothing. The system uses this
     * constructor when it recreates the fragment, so listeners passed to the other constructor are
     * lost then.
     */
    public PicAndVideoSelectDialogFragment() {

    }

    public PicAndVideoSelectDialogFragment(View.OnClickListener albumClickListener, View.OnClickListener videoClickListener, boolean hideVideoOption) {
        this.videoClickListener = videoClickListener;
        this.albumClickListener = albumClickListener;
        this.hideVideoOption = hideVideoOption;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused if onCreateView runs again on the same
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.user_layout_select_picture_and_video, null);
        }

        // The caller's listeners are set unchanged, so choosing album or video does not dismiss
        // this dialog unless the listener does it.
        rootView.findViewById(R.id.textViewSelectAlbum).setOnClickListener(albumClickListener);

        TextView tvVideo = rootView.findViewById(R.id.textViewSelectVideo);
        if (hideVideoOption) {
            tvVideo.setVisibility(View.GONE);
        } else {
            tvVideo.setVisibility(View.VISIBLE);
        }
        tvVideo.setOnClickListener(videoClickListener);
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PicAndVideoSelectDialogFragment.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Window settings need the dialog to exist. getDialog() must be non-null here, so this
        // fragment has to be shown as a dialog, not embedded as a plain fragment.
        getDialog().setCanceledOnTouchOutside(true);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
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
