/*
 * Serves as a Marker repository over two DiscoverApis endpoints: a paged content query by topic
 * id, and a device-shadow update that sends a PushDeviceEntity for a given device name and product
 * key and returns the resulting DeviceShadowInfo wrapped in BaseResult.
 */
package ai.zile.app.discover.more;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.discover.api.DiscoverApis;
import ai.zile.app.discover.bean.ContentAnimo;
import ai.zile.app.discover.bean.PushDeviceEntity;

/**
 * Each method forwards its arguments unchanged to DiscoverApis and returns the Flowable request from
 * that call.
 */
public class DiscoverRepository implements Marker {

    public Flowable<BaseResult<ContentAnimo>> fetchContentAnimo(int topicId, int start, int count) {
        return DiscoverApis.getContentAnimo(topicId, start, count);
    }

    public Flowable<BaseResult<DeviceShadowInfo>> updateDeviceShadow(String deviceName, String productKey, PushDeviceEntity pushDeviceEntity) {
        return DiscoverApis.pushDevice(deviceName, productKey, pushDeviceEntity);
    }
}
