/*
 * A screen with two switches for a device's eye-care settings: distance reminder and blue ray.
 * loadData asks the model to fetch the device's shadow state and observes the result. Each result
 * sets both switches and then attaches their listeners. After that, flipping a switch reports the
 * change through ServiceFacade.getQuinaryService(), sends a control entity through the model and
 * records the click for analytics.
 */
package ai.zile.app.device.eyecare;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.BlueRayControlEntity;
import ai.zile.app.device.bean.hw.DistanceReminderControlEntity;
import ai.zile.app.device.databinding.DeviceActivityEyecareBinding;

import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/device/device/eyecare")
public class DeviceEyeCareActivity extends BaseActivity<DeviceEyeCareModel, DeviceActivityEyecareBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_eyecare;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        showContentView();
    }

    @Override
    protected void loadData() {
        viewModel.loadShadowInfo();
        // LiveData delivers its latest value to an observer once it becomes active, so registering
        // after the load has started still receives the result.
        viewModel.shadowInfo.observe(this, deviceShadowInfo -> updateUi(deviceShadowInfo));
    }

    private void updateUi(DeviceShadowInfo shadowInfo) {
        // States are set before the listeners are attached, so on the first result these calls
        // cannot reach distanceListener or blueRayListener, and nothing is sent back to the
        // device. The listener fields are created with the activity, so they are non-null by the
        // time they are attached.
        bindingView.switchBlueRay.setCheckedImmediately(shadowInfo.isBlueRay());
        bindingView.switchDistance.setCheckedImmediately(shadowInfo.isDistanceReminder());
        bindingView.switchDistance.setOnCheckedChangeListener(distanceListener);
        bindingView.switchBlueRay.setOnCheckedChangeListener(blueRayListener);
    }

    // 1 when switched on, 2 when switched off
    private CompoundButton.OnCheckedChangeListener distanceListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged (CompoundButton buttonView,boolean isChecked){
            ServiceFacade.getQuinaryService().onDistanceReminderChanged(isChecked?1:2);
            // Runs after the service call and before the analytics click, for both on and off; the
            // activity itself is passed along with the new state.
            viewModel.updateSetting(DeviceEyeCareActivity.this, new DistanceReminderControlEntity(isChecked));
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }
    };

    private CompoundButton.OnCheckedChangeListener blueRayListener =new CompoundButton.OnCheckedChangeListener() {
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged (CompoundButton buttonView,boolean isChecked){
            // Uses the same 1/2 encoding as distanceListener, then sends a BlueRayControlEntity
            // carrying the new state.
            ServiceFacade.getQuinaryService().onBlueRayChanged(isChecked?1:2);
            viewModel.updateSetting(DeviceEyeCareActivity.this, new BlueRayControlEntity(isChecked ));
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }
    };

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
