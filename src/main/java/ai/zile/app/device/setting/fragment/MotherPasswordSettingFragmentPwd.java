/*
 * Screen for entering a four-digit parent password on a custom number keyboard, used both to
 * create a password and to replace an existing one. The mode comes from the "password" argument: a
 * four-character value switches the headings to the new-password wording and makes save report an
 * update, and anything else counts as a first-time create. Saving checks the length and hands the
 * text to the host MotherPasswordSettingActivity's savePassword. The remaining overrides forward
 * lifecycle events to the Sensors Data tracker.
 */
package ai.zile.app.device.setting.fragment;

import ai.zile.app.device.R;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;
import ai.zile.app.device.setting.view.NumberKeyBoardView;
import ai.zile.app.device.setting.view.PwdEditText;
import ai.zile.app.device.setting.view.PwdKeyboardHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MotherPasswordSettingFragmentPwd extends Fragment implements NumberKeyBoardView.OnKeyClickListener {

    private PwdEditText pwdEditText;
    private View saveButton;
    /**
     * Existing password taken from the arguments; it stays empty when none are given, and
     * getString can set it to null if the key is missing, which both mode checks handle.
     */
    private String password = "";
    private boolean pwdSet = false;

    PwdKeyboardHelper keyboardHelper;

    public static MotherPasswordSettingFragmentPwd newInstance(String password) {
        MotherPasswordSettingFragmentPwd fragment = new MotherPasswordSettingFragmentPwd();
        Bundle args = new Bundle();
        args.putString("password", password);
        fragment.setArguments(args);
        return fragment;
    }

    public MotherPasswordSettingFragmentPwd() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            password = getArguments().getString("password");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mother_password_setting_pwd, container, false);
        pwdEditText = view.findViewById(R.id.et_pwd);
        saveButton = view.findViewById(R.id.id_save);
        pwdEditText.setOnInputFinishListener(new PwdEditText.InputFinishListener() {
            @Override
            public void onInputFinish(String s) {
            }
        });
        saveButton.setOnClickListener(this::onSaveClick);

        // Created for each new view and attached to the new PwdEditText, so a recreated view gets
        // its own keyboard link.
        keyboardHelper = new PwdKeyboardHelper(getActivity());
        keyboardHelper.attach(pwdEditText);

        // For example "1234" switches to the change wording below, while "" or null keeps the
        // layout's default create wording.
        if (password != null && password.length() == 4) {
            TextView desc1 = view.findViewById(R.id.id_desc1);
            TextView desc2 = view.findViewById(R.id.id_desc2);
            desc1.setText("设置新密码");
            desc2.setText("你将使用新的密码去验证身份");
        }
        //清空所有输入
        pwdEditText.setText("");
        pwdEditText.requestFocus();

        return view;
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        String newPassword = pwdEditText.getText().toString();
        // A shorter entry such as "12" shows an error toast and returns without saving; the click
        // is still tracked on this path before returning.
        if (newPassword.length() < 4) {
            Toast.makeText(getActivity(), "请输入正确的密码", Toast.LENGTH_LONG).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Same test as in onCreateView: a stored four-character password means the save is an
        // update, so isCreate becomes false.
        boolean isCreate = true;
        if (password != null && password.length() == 4)
            isCreate = false;
        ((MotherPasswordSettingActivity) getActivity()).savePassword(newPassword, isCreate);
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
