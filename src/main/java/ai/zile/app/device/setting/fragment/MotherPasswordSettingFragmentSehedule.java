/*
 * Shows whether daily-routine protection is on, and lets the parent toggle it or open the
 * password-change screen through the host MotherPasswordSettingActivity. The state comes only from
 * the "lock" argument read in onCreate. Clicking the toggle asks the host to save the opposite
 * value but changes neither lockEnabled nor the views here, so the display shows the new state
 * only when a fragment with new arguments is shown. The lifecycle overrides at the end forward
 * each event to the Sensors Data tracker after the framework call.
 */
package ai.zile.app.device.setting.fragment;

import ai.zile.app.device.R;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MotherPasswordSettingFragmentSehedule extends Fragment {
    //一日流程保护主页

    private String password = "";
    /**
     * Defaults to off when no arguments are given; getBoolean also returns false if the key is
     * absent.
     */
    private boolean lockEnabled = false;
    private ImageView iconView;

    public static MotherPasswordSettingFragmentSehedule newInstance(String password, boolean lock) {
        MotherPasswordSettingFragmentSehedule fragment = new MotherPasswordSettingFragmentSehedule();
        Bundle args = new Bundle();
        args.putString("password", password);
        args.putBoolean("lock", lock);
        fragment.setArguments(args);
        return fragment;
    }


    public MotherPasswordSettingFragmentSehedule() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            password = getArguments().getString("password");
            lockEnabled = getArguments().getBoolean("lock");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mother_password_setting_sehedule, container, false);
        TextView lockButton = view.findViewById(R.id.id_set_schedule_lock);
        iconView = view.findViewById(R.id.id_icon);
        TextView desc1 = view.findViewById(R.id.id_desc1);
        TextView desc2 = view.findViewById(R.id.id_desc2);
        // Only the heading, button label and icon depend on the state; the explanatory text in
        // desc2 is identical in both branches.
        if (lockEnabled) {
            desc1.setText("一日流程保护已开启");
            desc2.setText("开启后，设备端在执行一日流程时，儿童不能关闭或者直接跳出去其他页面，需家长进行密码验证方可解除限制。");
            lockButton.setText("关闭一日流程保护");
            iconView.setImageResource(R.mipmap.icon_protect);
        } else {
            desc1.setText("一日流程保护已关闭");
            desc2.setText("开启后，设备端在执行一日流程时，儿童不能关闭或者直接跳出去其他页面，需家长进行密码验证方可解除限制。");
            lockButton.setText("开启一日流程保护");
            iconView.setImageResource(R.mipmap.icon_unpro);
        }

        lockButton.setOnClickListener(this::onLockClick);
        view.findViewById(R.id.id_set_motherpassword).setOnClickListener(this::onSetPasswordClick);
        return view;
    }

    @SensorsDataInstrumented
    private void onLockClick(View view) {
        ((MotherPasswordSettingActivity) getActivity()).saveScheduleLock(!lockEnabled);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
