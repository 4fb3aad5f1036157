/*
 * Lighter base fragment that forwards only visibility, activity-created, hidden, configuration and
 * destroy events to SimpleImmersionHelper, whose one outcome is the onLazyLoad hook a subclass
 * implements. Resume and view-created events go only to the Sensors Data SDK, so no resume or
 * pause hook reaches the subclass.
 */
package ai.zile.app.base.utils.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class SimpleImmersionFragment extends Fragment implements SimpleImmersionOwner {

    /**
     * Built in the field initializer; the helper's constructor accepts it because this class
     * implements SimpleImmersionOwner.
     */
    private SimpleImmersionHelper immersionHelper = new SimpleImmersionHelper(this);

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionHelper.onVisibleChanged(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionHelper.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionHelper.onFragmentDestroy();
    }

    /**
     * Hiding sets the user-visible hint through the helper, which comes back through
     * setUserVisibleHint above.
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

    /**
     * No helper call here, so returning to the foreground does not by itself trigger onLazyLoad.
     */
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


}
