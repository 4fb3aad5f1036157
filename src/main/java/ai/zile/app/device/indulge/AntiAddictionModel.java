/*
 * Sends anti-addiction requests to the device through AntiAddictionRepository. Load and save share
 * one request method and differ only in the control entity's sub-target and payload. Each call
 * returns its own new LiveData, which receives the result of that single request.
 */
package ai.zile.app.device.indulge;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.base.BaseDeviceSettingModel;
import ai.zile.app.device.bean.hw.DeviceControlEntity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class AntiAddictionModel extends BaseDeviceSettingModel {
    MutableLiveData<DeviceShadowInfo> shadowInfo = new MutableLiveData<>();

    /**
     * Each call builds a new repository; getRepository hands one to the base model. The request
     * methods cast repository to this type to reach requestSetting.
     */
    public AntiAddictionRepository createRepository() {
        return new AntiAddictionRepository();
    }

    public AntiAddictionModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public Marker getRepository() {
        return createRepository();
    }

    /**
     * 保存设置
     */
    public MutableLiveData<DeviceSettingBean> saveWallowSetting(FragmentActivity activity, DeviceControlEntity.WallowSetting bean) {
        // The setting travels as the data of a "wallow_set" control entity; the device id and kid
        // id come from stored preferences.
        DeviceControlEntity control = new DeviceControlEntity();
        control.setSubTarget("wallow_set");
        control.setData(bean);
        MutableLiveData<DeviceSettingBean> settingBean = new MutableLiveData<>();
        ((AntiAddictionRepository) repository).requestSetting(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), control)
                .compose(RxRequestHelper.createTransformer(activity))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe((deviceSettingBean) -> {
                    // Success posts the unwrapped bean produced by ResultMap; the activity treats
                    // any non-null value as saved.
                    postSavedBean(settingBean, deviceSettingBean);
                }, (throwable) -> handleError(settingBean, throwable));
        return settingBean;
    }

    private static void postSavedBean(MutableLiveData<DeviceSettingBean> settingBean, DeviceSettingBean deviceSettingBean) throws Exception {
        settingBean.setValue(deviceSettingBean);
    }

    private static void handleError(MutableLiveData<DeviceSettingBean> settingBean, Throwable throwable) throws Exception {
        // Errors post null instead of the error, and the activity shows its failure toast for
        // null.
        settingBean.setValue(null);
    }

    /**
     * 加载防沉迷设置
     */
    public MutableLiveData<DeviceSettingBean> loadWallowSetting(FragmentActivity activity) {
        DeviceControlEntity control = new DeviceControlEntity();
        // The load request carries no data, only the "wallow_get" sub-target.
        control.setSubTarget("wallow_get");
        MutableLiveData<DeviceSettingBean> settingBean = new MutableLiveData<>();
        ((AntiAddictionRepository) repository).requestSetting(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), control)
                .compose(RxRequestHelper.createTransformer(activity))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe((deviceSettingBean) -> {
                    postLoadedBean(settingBean, deviceSettingBean);
                }, (throwable) -> onLoadError(throwable));
        return settingBean;
    }

    private static void postLoadedBean(MutableLiveData<DeviceSettingBean> settingBean, DeviceSettingBean deviceSettingBean) throws Exception {
        settingBean.setValue(deviceSettingBean);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Load failures go to the shared error LiveData, not the returned one, so callers of
        // loadWallowSetting see no value on failure.
        error.setValue(throwable);
    }

}
