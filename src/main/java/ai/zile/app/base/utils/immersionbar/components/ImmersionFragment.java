/*
 * Base fragment that forwards its lifecycle and visibility callbacks to an ImmersionHelper, which
 * turns them into the ImmersionOwner hooks a subclass implements; it also reports resume,
 * visibility, hidden and view-created events to the Sensors Data SDK. Each override calls super
 * first, so getUserVisibleHint already holds the new value when the helper reads it.
 */
package ai.zile.app.base.utils.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class ImmersionFragment extends Fragment implements ImmersionOwner {

    /**
     * Built in the field initializer with this; the helper's constructor check passes because this
     * class implements ImmersionOwner.
     */
    private ImmersionHelper immersionHelper = new ImmersionHelper(this);

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionHelper.onVisibleChanged(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionHelper.onFragmentCreated(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionHelper.onActivityCreated(savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        immersionHelper.onFragmentResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionHelper.onFragmentPause();
    }

    /**
     * The helper drops its references here, so any callback forwarded to it afterwards does
     * nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionHelper.onFragmentDestroy();
    }

    /**
     * The helper turns hidden into setUserVisibleHint(!hidden), which re-enters the override above
     * and runs the visibility logic as well.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionHelper.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionHelper.onConfigurationChanged(newConfig);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

}
