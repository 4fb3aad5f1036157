/*
 * Fetches the device shadow info from DeviceApi for the device id stored in PrefUtils, returning
 * the BaseResult wrapper for the model to unwrap.
 */
package ai.zile.app.device.bind;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.base.DeviceRepository;

public class DeviceVersionTipsRepository extends DeviceRepository {
    public Flowable<BaseResult<DeviceShadowInfo>> fetchShadowInfo(){
        return DeviceApi.getDeviceShadowInfo(PrefUtils.getDuyayaDeviceId());
    }
}
