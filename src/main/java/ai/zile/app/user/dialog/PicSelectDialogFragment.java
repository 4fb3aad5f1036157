/*
 * Picker dialog pinned to the bottom of the screen with two choices, album and camera, each wired
 * to a listener given to the constructor. Nothing here dismisses it after a choice, so closing is
 * up to those listeners or to a tap outside, which cancels it. Like the logout dialog, it inflates
 * its view once, rebinds the listeners on each onCreateView, removes the window frame, and
 * forwards lifecycle events to the Sensors Data helper after the superclass call.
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

public class PicSelectDialogFragment extends DialogFragment {
    public static final String TAG = "PicSelectDialogFragment";

    private View selectView;

    private View.OnClickListener selectAlbumListener;

    private View.OnClickListener takePhotoListener;

    /**
     * Used by Android when it recreates the fragment; both listeners are then null, so neither
     * option has a click handler.
     */
    public PicSelectDialogFragment(){

    }

    public PicSelectDialogFragment(View.OnClickListener selectAlbumListener,View.OnClickListener takePhotoListener) {
        this.selectAlbumListener = selectAlbumListener;
        this.takePhotoListener = takePhotoListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (selectView == null) {
            selectView = inflater.inflate(R.layout.user_layout_select_picture, null);
        }

        selectView.findViewById(R.id.textViewSelectAlbum).setOnClickListener(selectAlbumListener);
        selectView.findViewById(R.id.textViewTakePhoto).setOnClickListener(takePhotoListener);

        // Unlike the logout dialog, a tap outside the window cancels this one.
        getDialog().setCanceledOnTouchOutside(true);
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = win.getAttributes();
        // Full width and content height, attached to the bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        return selectView;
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
