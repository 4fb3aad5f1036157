/*
 * A bottom-anchored dialog fragment that offers schedule types. Tapping one opens the schedule
 * editing route with a function type matching the row, then closes the dialog. The audio, video
 * and alarm rows always get click handlers. The two bilingual rows and their dividers are shown
 * and wired only when the fragment was built with isBilingual true. onCreateView both builds the
 * content and configures the dialog window; the remaining lifecycle overrides only forward to the
 * superclass and report the event to the Sensors Data analytics SDK.
 */
package ai.zile.app.device.dialog;

import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.device.R;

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

public class ScheduleSelectDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "ScheduleSelectDialog";

    private View rootView;
    /**
     * Set only by the one-argument constructor. The no-argument constructor leaves it false, so an
     * instance created that way shows just the three standard rows.
     */
    private boolean isBilingual;

    public ScheduleSelectDialog() {
    }

    public ScheduleSelectDialog(boolean isBilingual) {
        this.isBilingual = isBilingual;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in this field and reused if onCreateView runs again on the
        // same instance. Click listeners and visibility are reapplied on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.schedule_layout_select_schedule, null);

        }
        rootView.findViewById(R.id.tvAudio).setOnClickListener(this);
        rootView.findViewById(R.id.tvVideo).setOnClickListener(this);
        rootView.findViewById(R.id.tvAlarm).setOnClickListener(this);

        if(isBilingual) {
            rootView.findViewById(R.id.tvBilingualAudio).setOnClickListener(this);
            rootView.findViewById(R.id.tvBilingualAudio).setVisibility(android.view.View.VISIBLE);
            rootView.findViewById(R.id.tvBilingualVideo).setOnClickListener(this);
            rootView.findViewById(R.id.tvBilingualVideo).setVisibility(android.view.View.VISIBLE);
            rootView.findViewById(R.id.tvBilingualVideo).setVisibility(android.view.View.VISIBLE);
            rootView.findViewById(R.id.viewDivider1).setVisibility(android.view.View.VISIBLE);
            rootView.findViewById(R.id.viewDivider2).setVisibility(android.view.View.VISIBLE);
        }
        else {
            // Hidden rows use GONE rather than INVISIBLE, so they take no space in the panel.
            rootView.findViewById(R.id.tvBilingualAudio).setVisibility(android.view.View.GONE);
            rootView.findViewById(R.id.tvBilingualVideo).setVisibility(android.view.View.GONE);
            rootView.findViewById(R.id.viewDivider1).setVisibility(android.view.View.GONE);
            rootView.findViewById(R.id.viewDivider2).setVisibility(android.view.View.GONE);
        }

        // getDialog() is expected to be non-null here; DialogFragment creates its dialog before
        // onCreateView when it is shown as a dialog.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // Clearing the background and decor padding, then using bottom gravity, full width and
        // wrapped height, makes the content sit flush along the bottom of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch opens the same route with type 0, isSystemSchedule 1 and request code 1;
        // only funcType differs, so tvAlarm, for example, sends "alarm". A click on any other view
        // skips navigation but still dismisses.
        if (v.getId() == R.id.tvAudio) {
            RouteNavigator.Factory
                    .create(this, "/schedule/change/schedule")
                    .withInt("type", 0)
                    .withString("funcType", "audio-album")
                    .withInt("isSystemSchedule", 1)
                    .navigateForResult(1);
        } else if (v.getId() == R.id.tvVideo) {
            RouteNavigator.Factory
                    .create(this, "/schedule/change/schedule")
                    .withInt("type", 0)
                    .withString("funcType", "video-album")
                    .withInt("isSystemSchedule", 1)
                    .navigateForResult(1);
        } else if (v.getId() == R.id.tvAlarm) {
            RouteNavigator.Factory
                    .create(this, "/schedule/change/schedule")
                    .withInt("type", 0)
                    .withString("funcType", "alarm")
                    .withInt("isSystemSchedule", 1)
                    .navigateForResult(1);
        } else if (v.getId() == R.id.tvBilingualAudio) {
            RouteNavigator.Factory
                    .create(this, "/schedule/change/schedule")
                    .withInt("type", 0)
                    .withString("funcType", "bilingual-audio")
                    .withInt("isSystemSchedule", 1)
                    .navigateForResult(1);
        } else if (v.getId() == R.id.tvBilingualVideo) {
            RouteNavigator.Factory
                    .create(this, "/schedule/change/schedule")
                    .withInt("type", 0)
                    .withString("funcType", "bilingual-video")
                    .withInt("isSystemSchedule", 1)
                    .navigateForResult(1);
        }
        dismiss();
        // The analytics click is recorded after dismissal, once per click on any row.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each of these four overrides calls the superclass first and then reports the matching
        // lifecycle event to the analytics SDK.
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
