/*
 * Shows a device's details and lets the user copy two of them by long press. After initView wires
 * the binding and the long-press handlers, loadData asks DeviceInfoModel to fetch the shadow info
 * and observes its deviceInfo LiveData. Each non-null value fills the text views through showInfo
 * and reveals the content view.
 */
package ai.zile.app.device.info;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivityInfoBinding;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

@Route(path = "/device/deviceinfo")
public class DeviceInfoActivity extends BaseActivity<DeviceInfoModel, DeviceActivityInfoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_info;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        bindingView.tvAppVersion.setText("1.8.7");
        //长按复制设备ID
        bindingView.tvDeviceId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardUtils.copyText(bindingView.tvDeviceId.getText());
                ToastUtils.showShort("复制成功");
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        //长按复制固件版本
        bindingView.tvFirmwareVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardUtils.copyText(bindingView.tvFirmwareVersion.getText());
                ToastUtils.showShort("复制成功");
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        //获取设备信息
        viewModel.loadDeviceInfo(this);
        // Observing after the request starts still works: LiveData hands its latest value to a new
        // observer, so a result that was set first is still delivered.
        viewModel.deviceInfo.observe(this, this::showInfo);
    }

    private void showInfo(DeviceShadowInfo info) {
        // A null value leaves the views unchanged and does not call showContentView.
        if (info != null) {
            bindingView.tvDeviceId.setText(info.getDeviceId());
            bindingView.tvFirmwareVersion.setText(info.getFirmwareVer());
            bindingView.tvWifi.setText(info.getWifi());
            // Battery is shown as a percentage, e.g. 80 becomes "80%".
            bindingView.tvBattery.setText(info.getBattery() + "%");
            bindingView.tvDeviceAppVersion.setText(info.getAppVersion());
            showContentView();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

}
