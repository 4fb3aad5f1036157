/*
 * Supplies the unbind request: requestUnbind hands back the DeviceApi Flowable untouched, leaving
 * threading, result mapping and error handling to UnBindingModel.
 */
package ai.zile.app.device.setting.binding;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;

public class UnBindingRepository implements Marker {

    /*
     * 请求解绑接口
     */
    public Flowable<BaseResult<BindDeviceResult>> requestUnbind() {
        return DeviceApi.getBindDeviceResult();
    }

}
