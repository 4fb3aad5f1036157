/*
 * Wraps the device HTTP endpoints in DeviceApiService as static calls returning RxJava Flowables
 * of BaseResult. Every method except getBindDeviceResult builds a service proxy from the
 * BaseApiClient singleton, invokes one endpoint, then chains subscribeOn with the IO scheduler and
 * observeOn with the UI scheduler, so the request runs off the main thread and results arrive on
 * the UI thread. Some calls take ids from their arguments, others read the stored kid and device
 * ids from PrefUtils. Nothing is sent until the returned Flowable is subscribed.
 */
package ai.zile.app.device.api;

import io.reactivex.Flowable;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.bean.DeviceOnlineStatus;
import ai.zile.app.device.bean.SkuStatus;
import ai.zile.app.device.bean.hw.BaseHardwareControlEntity;

import android.text.TextUtils;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class DeviceApi {

    /**
     * 听听获取机器在线状态
     *
     * @param deviceId 设备 ID
     * @return observable
     */
    public static Flowable<BaseResult<DeviceOnlineStatus>> getDeviceOnlineStatus(String deviceId) {
        // An empty or null deviceId only produces a warning log; it does not stop the request from
        // being built and returned.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.logWarnTagged("DeviceApi", "deviceId is null");
        }
        return BaseApiClient.getInstance().create(DeviceApiService.class)
                .fetchDeviceOnlineStatus(deviceId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 听听获取设备在线信息
     *
     * @param deviceId 设备 ID
     * @return observable
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> getDeviceShadowInfo(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.logWarnTagged("DeviceApi", "deviceId is null");
        }
        return BaseApiClient.getInstance().create(DeviceApiService.class)
                .fetchDeviceShadowInfo(deviceId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 控制随身听
     *
     * @param deviceId 设备 ID
     * @param kidId    宝宝 ID
     * @param familyId 家庭组 ID
     * @return observable
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> controlDeviceWithFamily(String deviceId, String kidId,
                                                                                String familyId, BaseHardwareControlEntity entity) {
        // Posts the entity with deviceId, kidId and familyId to the same control URL that
        // controlDeviceSettings uses; this variant adds the familyId query and parses the reply as
        // DeviceShadowInfo.
        return BaseApiClient.getInstance().create(DeviceApiService.class)
                .postDeviceControl(deviceId, kidId, familyId, entity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 绑定听听
     *
     * @return observable
     */
    public static Flowable<BaseResult<BindDeviceResult>> getBindDeviceResult() {
        // Reads the kid id and stored device id from PrefUtils and returns CloudApi's Flowable as
        // is, adding no schedulers here, so its threading is whatever CloudApi.bindDevice sets.
        return CloudApi.bindDevice(PrefUtils.getKidId(), PrefUtils.getDuyayaDeviceId());
    }

    /**
     * 获取SKU状态
     *
     * @return observable
     */
    public static Flowable<BaseResult<SkuStatus>> getSkuStatus() {
        // The kid id comes from PrefUtils and clientType is always the fixed value Android-App, so
        // the caller supplies nothing.
        return BaseApiClient.getInstance().create(DeviceApiService.class)
                .fetchSkuStatus(PrefUtils.getKidId(), "Android-App")
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取学期选择器内容
     *
     * @return observable
     */
    public static Flowable<BaseResult<BabyTermNo>> getSemesterTermChoices() {
        return BaseApiClient.getInstance().create(DeviceApiService.class)
                .fetchSemesterChoices()
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 更新宝宝信息
     *
     * @return observable
     */
    public static Flowable<BaseResult<BabyInfo>> updateBabyInfo(BabyInfo info){
        // Serializes the whole BabyInfo with Gson and wraps it as a UTF-8 JSON RequestBody, so the
        // PUT body carries the fields under the names Gson produces for them.
        String json = new Gson().toJson(info);
        RequestBody content = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return BaseApiClient.getInstance().create(DeviceApiService.class)
                .putBabyInfo(content)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 控制听听闹钟、音量等
     *
     * @param deviceId 设备 ID
     * @param kidId    宝宝 ID
     * @return observable
     */
    public static Flowable<BaseResult<DeviceSettingBean>> controlDeviceSettings(String deviceId, String kidId,
                                                                                BaseHardwareControlEntity entity) {
        // Same control URL as controlDeviceWithFamily, but without familyId, and the reply is
        // parsed as DeviceSettingBean instead of DeviceShadowInfo.
        return BaseApiClient.getInstance().create(DeviceApiService.class)
                .postDeviceSettings(deviceId, kidId, entity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


}
