/*
 * Supplies a device's shadow information as a Flowable of BaseResult by delegating to
 * DeviceApi.getDeviceShadowInfo with the given device id.
 */
package ai.zile.app.device.eyecare;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.base.DeviceRepository;

public class DeviceEyeCareRepository extends DeviceRepository {

    public Flowable<BaseResult<DeviceShadowInfo>> fetchShadowInfo(String deviceId) {
        return DeviceApi.getDeviceShadowInfo(deviceId);
    }
}
