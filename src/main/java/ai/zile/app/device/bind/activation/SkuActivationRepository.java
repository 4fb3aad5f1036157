/*
 * Fetches the SKU activation status through DeviceApi with no device id argument, wrapped in a
 * BaseResult.
 */
package ai.zile.app.device.bind.activation;

import io.reactivex.Flowable;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.base.DeviceRepository;
import ai.zile.app.device.bean.SkuStatus;

public class SkuActivationRepository extends DeviceRepository {

    public Flowable<BaseResult<SkuStatus>> fetchSkuStatus() {
        return DeviceApi.getSkuStatus();
    }
}
