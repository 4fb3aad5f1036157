/*
 * Supplies the device-info request. Each call reads the stored device id and passes it to
 * DeviceApi, so a changed id takes effect on the next request.
 */
package ai.zile.app.device.info;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.api.DeviceApi;

public class DeviceInfoRepository implements Marker {

    public Flowable<BaseResult<DeviceShadowInfo>> getDeviceInfo() {
        return DeviceApi.getDeviceShadowInfo(PrefUtils.getDuyayaDeviceId());
    }

}
