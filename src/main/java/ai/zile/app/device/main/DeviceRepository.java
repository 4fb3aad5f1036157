/*
 * Thin data source for the device screens: each method returns the Flowable from one static
 * CloudApi or DeviceApi call unchanged. Threading, result unwrapping and disposal are left to the
 * caller. It implements Marker so the base view model can hold it as its repository.
 */
package ai.zile.app.device.main;

import io.reactivex.Flowable;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.bean.SkuStatus;

public class DeviceRepository implements Marker {

    public DeviceRepository() {

    }

    public Flowable<BaseResult<BindStatus>> fetchBindStatus() {
        return CloudApi.queryBindStatus();
    }

    public Flowable<BaseResult<QueryKidInfo>> fetchKidInfo() {
        return CloudApi.queryKidInfo();
    }

    public Flowable<BaseResult<BabyInfo>> saveBabyInfo(BabyInfo babyInfo) {
        return DeviceApi.updateBabyInfo(babyInfo);
    }

    public Flowable<BaseResult<SkuStatus>> fetchSkuStatus() {
        return DeviceApi.getSkuStatus();
    }

    public Flowable<BaseResult<BabyTermNo>> fetchBabyTermNo() {
        return DeviceApi.getSemesterTermChoices();
    }
}
