/*
 * Hosts the device binding flow in one container: based on the launch intent's type extra, it
 * fills framelayout with either the firmware version tips fragment or the SKU activation fragment,
 * both looked up through ARouter paths.
 */
package ai.zile.app.device.bind;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivityDeviceBindBinding;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 判断固件和激活状态
 */
@Route(path = "/device/bilingual/device/bind")
public class DeviceBindActivity extends BaseNoModelActivity<DeviceActivityDeviceBindBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_device_bind;
    }

    @Override
    protected void initView() {
        // A missing type extra reads as 0, so the version tips step is the default; any other
        // value, e.g. 1, goes straight to activation.
        if (getIntent().getIntExtra("type",0) == (0)){
            Fragment fragment = (Fragment) ARouter.getInstance().build("/device/fragment/device/version/tips").navigation();
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout,fragment).commit();
        }else {
            Fragment fragment =(Fragment) ARouter.getInstance().build("/device/fragment/device/sku/activation").navigation();
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout,fragment).commit();
        }
    }
}
