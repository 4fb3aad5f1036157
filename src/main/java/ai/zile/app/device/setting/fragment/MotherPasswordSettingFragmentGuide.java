/*
 * Fragment with a single button that asks its host MotherPasswordSettingActivity to switch to the
 * password-change screen. It takes no arguments: newInstance attaches an empty Bundle, and
 * onCreate reads it without using it. The four lifecycle overrides call the framework method first
 * and then report the same event to the Sensors Data tracker, as the click handler does after its
 * action.
 */
package ai.zile.app.device.setting.fragment;

import ai.zile.app.device.R;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MotherPasswordSettingFragmentGuide extends Fragment {
    //指引页面

    public static MotherPasswordSettingFragmentGuide newInstance() {
        MotherPasswordSettingFragmentGuide fragment = new MotherPasswordSettingFragmentGuide();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MotherPasswordSettingFragmentGuide() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mother_password_setting_guide, container, false);

        view.findViewById(R.id.id_set_motherpassword).setOnClickListener(this::onSetPasswordClick);

        return view;
    }

    @SensorsDataInstrumented
    private void onSetPasswordClick(View view) {
        ((MotherPasswordSettingActivity) getActivity()).showChangePasswordFragment();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports each show or hide of this fragment to the tracker; the overrides below do the
        // same for resume, view creation and visibility hints.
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
