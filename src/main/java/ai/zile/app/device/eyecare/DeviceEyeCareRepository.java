package ai.zile.app.device.eyecare;

import a.a.f_2;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.base.DeviceRepository;

public class DeviceEyeCareRepository extends DeviceRepository {

    /**
     * Direct pass-through to DeviceApi for one device; nothing is cached here.
     */
    public f_2<BaseResult<DeviceShadowInfo>> fetchShadowInfo(String deviceId) {
        return DeviceApi.getDeviceShadowInfo(deviceId);
    }
}
