package ai.zile.app.device.main;

import a.a.f_2;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.bean.SkuStatus;

/**
 * Pass-through to the network APIs. Bind status and kid info come from CloudApi, and the rest from
 * DeviceApi.
 */
public class DeviceRepository implements Marker {

    public DeviceRepository() {

    }

    public f_2<BaseResult<BindStatus>> fetchBindStatus() {
        return CloudApi.queryBindStatus();
    }

    public f_2<BaseResult<QueryKidInfo>> fetchKidInfo() {
        return CloudApi.queryKidInfo();
    }

    public f_2<BaseResult<BabyInfo>> saveBabyInfo(BabyInfo babyInfo) {
        return DeviceApi.updateBabyInfo(babyInfo);
    }

    public f_2<BaseResult<SkuStatus>> fetchSkuStatus() {
        return DeviceApi.getSkuStatus();
    }

    /**
     * The semester term choices are returned as BabyTermNo.
     */
    public f_2<BaseResult<BabyTermNo>> fetchBabyTermNo() {
        return DeviceApi.getSemesterTermChoices();
    }
}
