/*
 * Device settings screen that shows the sleep-mode time from the device shadow and opens sub-pages
 * through ARouter. Each link first reports a click to the analytics facade and then navigates. The
 * sleep-time page is started for a result, and the returned time replaces both the label and the
 * cached sleepTime that is sent the next time that page opens.
 */
package ai.zile.app.device.setting;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivitySettingBinding;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/device/setting")
public class DeviceSettingActivity extends BaseActivity<DeviceSettingModel, DeviceActivitySettingBinding> {
    /**
     * Cached text of the sleep time. It stays null until the shadow loads or the sleep-time page
     * returns a value, and it is forwarded as the "time" extra.
     */
    String sleepTime;

    /**
     * Only shows a toast for the new switch state; nothing is sent to the device or the view
     * model.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                ToastHelper.showToast("开启");
            } else {
                ToastHelper.showToast("关闭");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_setting;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        bindingView.switchMike.setOnCheckedChangeListener(switchListener);
    }

    @Override
    protected void loadData() {
        // The fetch result is delivered through the view model's shadowInfo field, not through a
        // return value, so the observer is attached right after the fetch starts.
        viewModel.loadShadowInfo(this);
        viewModel.shadowInfo.observe(this, this::showSleepTime);

    }

    /**
     * A null shadow is ignored, so the content view stays hidden until a real value arrives.
     */
    private void showSleepTime(DeviceShadowInfo deviceShadowInfo) {
        if (deviceShadowInfo != null) {
            // String concatenation turns the sleep-mode time into text; for example, 30 becomes
            // "30".
            sleepTime = deviceShadowInfo.getSleepModeTime() + "";
            bindingView.textViewSleepTime.setText(sleepTime);
            showContentView();
        }
    }

    //device info
    public void openDeviceInfo() {
        ServiceFacade.getQuinaryService().onDeviceInfoClick();
        ARouter.getInstance()
                .build("/device/deviceinfo")
                .navigation();
    }

    public void openSleepTimeSetting() {
        ServiceFacade.getQuinaryService().onSleepTimeClick();
        // Request code 1 links this launch to onActivityResult. If the shadow has not loaded yet,
        // sleepTime may be null here.
        ARouter.getInstance()
                .build("/device/device/sleep/timesetting/settingtime")
                .withString("time", sleepTime)
                .navigation(this, 1);
    }

    public void openBinding() {
        ServiceFacade.getQuinaryService().trackUnbindClick();
        ARouter.getInstance()
                .build("/device/device/binding")
                .navigation();
    }

    //device mother password
    public void openMotherPassword() {
        ARouter.getInstance()
                .build("/device/device/motherpassword")
                .navigation();
    }

    public void doNothing() {
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any RESULT_OK result carrying
        // a "time" extra updates the label.
        if (resultCode == RESULT_OK) {
            sleepTime = data.getStringExtra("time");
            bindingView.textViewSleepTime.setText("" + sleepTime);
        }
    }
}
