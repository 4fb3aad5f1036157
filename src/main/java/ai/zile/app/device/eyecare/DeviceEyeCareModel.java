/*
 * A view model that loads shadow information for the device whose id is kept in PrefUtils and
 * exposes it as LiveData for the eye-care screen. Failures go to the inherited error LiveData, and
 * the repository it builds is a DeviceEyeCareRepository.
 */
package ai.zile.app.device.eyecare;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.base.BaseDeviceSettingModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class DeviceEyeCareModel extends BaseDeviceSettingModel {

    /**
     * Package-visible so DeviceEyeCareActivity can observe it; it is set only on a successful
     * load.
     */
    MutableLiveData<DeviceShadowInfo> shadowInfo = new MutableLiveData<>();

    @Override
    public Marker getRepository() {
        // Returns a new repository on each call.
        return createRepository();
    }

    public DeviceEyeCareModel(@NonNull Application application) {
        super(application);
    }

    public DeviceEyeCareRepository createRepository() {
        return new DeviceEyeCareRepository();
    }

    /**
     * The cast relies on the inherited repository field holding a DeviceEyeCareRepository. The
     * device id is read from PrefUtils on each call, and results pass through ResultMap before
     * delivery. AutoDispose binds the subscription to this model's scope, so it is disposed along
     * with that scope.
     */
    public void loadShadowInfo() {
        ((DeviceEyeCareRepository) repository).fetchShadowInfo(PrefUtils.getDuyayaDeviceId())
                .map(new ResultMap<>())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(deviceShadowInfo -> onShadowInfoLoaded(deviceShadowInfo), throwable -> onLoadError(throwable));
    }

    private void onShadowInfoLoaded(DeviceShadowInfo deviceShadowInfo) throws Exception {
        shadowInfo.setValue(deviceShadowInfo);
    }

    private void onLoadError(Throwable es) throws Exception {
        error.setValue(es);
    }
}
