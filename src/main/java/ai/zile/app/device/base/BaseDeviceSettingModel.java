/*
 * Sends a hardware-control entity to the current device through the repository and reports the
 * outcome as a toast plus a Boolean LiveData. updateSetting reads the family, kid and device IDs
 * from PrefUtils, applies the RxRequestHelper transformer for the given activity, and ties the
 * subscription to this view model with AutoDispose. The result handler picks a toast from the
 * entity's concrete type and its params, and the error handler shows the throwable's message.
 */
package ai.zile.app.device.base;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.device.bean.hw.BaseHardwareControlEntity;
import ai.zile.app.device.bean.hw.BlueRayControlEntity;
import ai.zile.app.device.bean.hw.DistanceReminderControlEntity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseDeviceSettingModel<T extends DeviceRepository> extends BaseViewModel<T> {
    public BaseDeviceSettingModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a new LiveData on each call. It receives true when the result code is 10000 and
     * false when the request errors. When any other code comes back, it receives no value and only
     * the device-offline toast is shown.
     */
    public MutableLiveData<Boolean> updateSetting(FragmentActivity activity, BaseHardwareControlEntity data) {
        MutableLiveData<Boolean> booleanMutableLiveData = new MutableLiveData<>();
        repository.requestControl(PrefUtils.getFamilyId(), PrefUtils.getKidId(), PrefUtils.getDuyayaDeviceId(), data)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(shadowInfoBaseResult -> handleResult(data, booleanMutableLiveData, shadowInfoBaseResult)
                        , throwable -> handleError(booleanMutableLiveData, throwable));
        return booleanMutableLiveData;
    }

    private static void handleResult(BaseHardwareControlEntity data, MutableLiveData<Boolean> booleanMutableLiveData,
                                     BaseResult<DeviceShadowInfo> shadowInfoBaseResult) throws Exception {
        // For a BlueRayControlEntity or DistanceReminderControlEntity, the toast depends on the
        // boolean stored under that entity's own key; for example, blueRay=true announces the
        // blue-light eye-protection mode. Every other entity gets a generic success toast.
        if (shadowInfoBaseResult.getCode() == 10000) {
            if (data instanceof BlueRayControlEntity) {
                if ((boolean) data.getParams().get("blueRay")) {
                    ToastHelper.showToast("设备开启蓝光护眼模式");
                } else {
                    ToastHelper.showToast("设备屏幕正常模式");
                }
            } else if (data instanceof DistanceReminderControlEntity) {
                if ((boolean) data.getParams().get("distanceReminder")) {
                    ToastHelper.showToast("开启距离语音提醒");
                } else {
                    ToastHelper.showToast("关闭距离语音提醒，请监督宝宝请勿近距离观看。");
                }
            } else {
                ToastHelper.showToast("指令执行成功");
            }
            booleanMutableLiveData.setValue(true);
        } else {
            ToastHelper.showToast("设备休眠或断网，无法修改设置");
        }
    }

    private static void handleError(MutableLiveData<Boolean> booleanMutableLiveData, Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
        booleanMutableLiveData.setValue(false);
    }
}
