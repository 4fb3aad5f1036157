/*
 * Parent-password screen that keeps one WallowSetting in memory, loads it from the server as JSON,
 * and swaps fragments in R.id.container according to the password it holds. Saving a password or
 * the schedule lock changes that object, turns on the mother and setting locks, and sends the
 * whole object back through AntiAddictionModel. A successful save returns to the main fragment.
 * While the change-password fragment is shown, Back returns to the main fragment instead of
 * closing the screen.
 */
package ai.zile.app.device.setting;

import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.DeviceControlEntity;
import ai.zile.app.device.databinding.DeviceActivityMotherpasswordBinding;
import ai.zile.app.device.indulge.AntiAddictionModel;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentGuide;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentPwd;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentSehedule;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

@Route(path = "/device/device/motherpassword")
public class MotherPasswordSettingActivity extends BaseActivity<AntiAddictionModel, DeviceActivityMotherpasswordBinding> {
    /**
     * Starts empty so the save methods can work even if loading fails or never finishes.
     */
    DeviceControlEntity.WallowSetting wallowSetting = new DeviceControlEntity.WallowSetting();
    /**
     * True only while the password fragment is shown; onBackPressed uses it to decide whether to
     * close the screen.
     */
    boolean changingPassword = false;


    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_motherpassword;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        // Data loading starts from initView here.
        loadData();
    }
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }
    @Override
    protected void loadData() {
        viewModel.loadWallowSetting(this)
                .observe(this, this::onSettingLoaded);
    }

    private void onSettingLoaded(DeviceSettingBean deviceSettingBean) {
        if (deviceSettingBean != null) {
            String beanString = deviceSettingBean.getBeanString();
            try {
                // Gson returns null for empty JSON, so the check below replaces it with a new
                // empty setting rather than leaving a null field.
                wallowSetting = new Gson().fromJson(beanString, DeviceControlEntity.WallowSetting.class);
                if (wallowSetting == null) {
                    wallowSetting = new DeviceControlEntity.WallowSetting();
                }
                showMainFragment();
            } catch (Exception e) {
                ToastHelper.showToast("加载失败");
            }
        }
        // Runs even when the bean is null or parsing fails, so the screen becomes visible in every
        // case.
        showContentView();
    }

    public void savePassword(String pass, boolean scheduleLock) {
        wallowSetting.password = pass;
        // A false flag leaves the current schedule lock as it was; this method can only switch it
        // on.
        if (scheduleLock) {
            wallowSetting.scheduleLock = true;
        }
        wallowSetting.motherLock = true;
        wallowSetting.settingLock = true;
        viewModel.saveWallowSetting(this, wallowSetting)
                .observe(this, this::onPasswordSaved);
    }

    /**
     * A null bean means the save failed and shows the failure toast; otherwise a success toast is
     * shown and the main fragment is displayed again.
     */
    private void onPasswordSaved(DeviceSettingBean deviceSettingBean) {
        if (deviceSettingBean != null) {
            deviceSettingBean.getBeanString();
            try {
                ToastHelper.showToast("密码设置成功");
                showMainFragment();
                return;
            } catch (Exception e) {
            }
        }
        ToastHelper.showToast("设置失败");
    }

    /**
     * Unlike savePassword, this can clear the schedule lock, and it keeps the current password.
     */
    public void saveScheduleLock(boolean scheduleLock) {
        wallowSetting.scheduleLock = scheduleLock;
        wallowSetting.motherLock = true;
        wallowSetting.settingLock = true;
        viewModel.saveWallowSetting(this, wallowSetting)
                .observe(this, this::onScheduleSaved);
    }

    private void onScheduleSaved(DeviceSettingBean deviceSettingBean) {
        if (deviceSettingBean != null) {
            deviceSettingBean.getBeanString();
            try {
                ToastHelper.showToast("设置成功");
                showMainFragment();
                return;
            } catch (Exception e) {
            }
        }
        ToastHelper.showToast("设置失败");

    }

    private void showMainFragment() {
        changingPassword = false;
        Fragment fragment;
        // Fewer than four characters counts as no password; for example, "12" opens the guide and
        // "1234" opens the schedule fragment with that password.
        if (wallowSetting.password == null || wallowSetting.password.length() < 4) {
            fragment = MotherPasswordSettingFragmentGuide.newInstance();
        } else {
            fragment = MotherPasswordSettingFragmentSehedule.newInstance(wallowSetting.password, wallowSetting.scheduleLock);
        }
        // Clears the action label that showChangePasswordFragment may have set.
        bindingView.tvAction.setText("");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();

    }

    public void showChangePasswordFragment() {
        changingPassword = true;
        // The label appears only for exactly four characters, so a longer password still reaches
        // this fragment but with an empty label.
        if (wallowSetting.password != null && wallowSetting.password.length() == 4) {
            bindingView.tvAction.setText("更改密码");
        } else {
            bindingView.tvAction.setText("");
        }
        MotherPasswordSettingFragmentPwd fragment = MotherPasswordSettingFragmentPwd.newInstance(wallowSetting.password);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (changingPassword) {
            showMainFragment();
            return;
        }
        super.onBackPressed();
    }

}
