/*
 * Passes both settings requests, load and save, to DeviceApi. The request type is set by the
 * control entity's sub-target, not by a separate method.
 */
package ai.zile.app.device.indulge;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.base.DeviceRepository;
import ai.zile.app.device.bean.hw.BaseHardwareControlEntity;

public class AntiAddictionRepository extends DeviceRepository {


    public Flowable<BaseResult<DeviceSettingBean>> requestSetting(String deviceId,
                                                             String kidId,
                                                             BaseHardwareControlEntity controlEntity) {
        return DeviceApi.controlDeviceSettings(deviceId, kidId, controlEntity);
    }
}
