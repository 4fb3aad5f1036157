/*
 * Repository for the settings screen that reads the device id from preferences on every call and
 * asks DeviceApi for that device's shadow info, so a changed stored id is picked up on the next
 * fetch.
 */
package ai.zile.app.device.setting;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.base.DeviceRepository;

public class DeviceSettingRepository extends DeviceRepository {
    public Flowable<BaseResult<DeviceShadowInfo>> fetchShadowInfo() {
        return DeviceApi.getDeviceShadowInfo(PrefUtils.getDuyayaDeviceId());
    }

}
