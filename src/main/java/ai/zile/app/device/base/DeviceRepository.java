/*
 * Thin repository that forwards a control request to DeviceApi.controlDeviceWithFamily. The IDs
 * are passed in the reverse order, as deviceId, ulmoId, then familyId.
 */
package ai.zile.app.device.base;

import io.reactivex.Flowable;

import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.bean.hw.BaseHardwareControlEntity;

/**
 * 设备设置信息
 */
public class DeviceRepository implements BaseRepository {
    public Flowable<BaseResult<DeviceShadowInfo>> requestControl(String familyId, String ulmoId, String deviceId, BaseHardwareControlEntity data) {
        return DeviceApi.controlDeviceWithFamily(deviceId, ulmoId, familyId, data);
    }
}
