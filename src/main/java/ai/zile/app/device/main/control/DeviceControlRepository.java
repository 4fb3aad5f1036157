/*
 * Thin data source for the device control screen: each method passes a device id to DeviceApi and
 * returns the resulting Flowable of wrapped server results unchanged, with no caching or mapping.
 */
package ai.zile.app.device.main.control;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.base.DeviceRepository;
import ai.zile.app.device.bean.DeviceOnlineStatus;

public class DeviceControlRepository extends DeviceRepository {
    public Flowable<BaseResult<DeviceShadowInfo>> fetchShadowInfo(String deviceId) {
        return DeviceApi.getDeviceShadowInfo(deviceId);
    }

    public Flowable<BaseResult<DeviceOnlineStatus>> fetchOnlineStatus(String deviceId) {
        return DeviceApi.getDeviceOnlineStatus(deviceId);
    }
}
