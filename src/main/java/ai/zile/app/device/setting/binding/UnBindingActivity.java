/*
 * Shows the bound device's serial number and the administrator's phone number with its middle
 * digits masked, and lets the user unbind the device. showUnbindDialog opens a confirm dialog, and
 * both of its handlers dismiss it through the shared dialog field. Confirming asks UnBindingModel
 * to unbind and observes the LiveData it returns. Only a successful unbind reaches
 * onUnbindSuccess, which returns to the main route, broadcasts the change, clears the stored
 * device id and activation flag, and closes this screen.
 */
package ai.zile.app.device.setting.binding;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.utils.PrefUtils;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivityUnbindingBinding;
import ai.zile.app.device.setting.view.UnBindDialogFragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/device/device/binding")
public class UnBindingActivity extends BaseActivity<UnBindingModel, DeviceActivityUnbindingBinding> {

    private UnBindDialogFragment dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_unbinding;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        bindingView.tvSn.setText("SN:\r\n" + PrefUtils.getDuyayaDeviceId());
        // The masking below keeps the first three characters and everything from the eighth on, so
        // 13812345678 becomes 138****5678; the number must be non-null and at least seven
        // characters long, or substring throws.
        String phone = PrefUtils.getPhoneNumber();
        //隐藏手机号中间四位
        bindingView.tvAdmin.setText("管理员\r\n" + phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        showContentView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.device_unbind_bg_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void showUnbindDialog() {
        ServiceFacade.getQuinaryService().trackUnbindClick();
        // A new dialog replaces the field on each call, so the confirm and cancel handlers dismiss
        // the most recently shown one.
        dialog = new UnBindDialogFragment(this::onConfirmClick, this::onCancelClick);
        dialog.show(getSupportFragmentManager(), "UnBindDialogFragment");
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // The observer fires only when the model sets true, which it does only on success; on
        // failure nothing here runs and the screen stays open.
        viewModel.unbind(this).observe(this, this::onUnbindSuccess);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onUnbindSuccess(Boolean o) {
        ARouter.getInstance().build("/app/main/").navigation();
        RxBus.getInstance().post(5, Integer.valueOf(2));//发出设备解绑通知
        ToastHelper.showToast("解绑成功");
        PrefUtils.setDuyayaDeviceId(null);
        PrefUtils.setLoadDeviceActiviteStatus(false);
        finish();
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
