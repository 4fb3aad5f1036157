/*
 * Passes requests straight through to ScheduleApi2: each method returns the API's Flowable
 * unchanged, so threading, error handling and disposal are left to the caller. getSchedule always
 * sends "0" as its first argument, along with the date.
 */
package ai.zile.app.schedule.main;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.ScheduleControlEntity;

/**
 * @description 日程Repository层
 */
public class ScheduleRepository implements Marker {
    public Flowable<BaseResult<LoginSchedule>> getSchedule(String date) {
        return ScheduleApi2.getScheduleDetail("0", date);
    }

    /**
     * The id argument is the comma-separated list of content list ids built by the view model, for
     * example "15,5".
     */
    public Flowable<BaseResult<BilingualItemInfo>> getBilingualItemInfo(String date, String id){
        return ScheduleApi2.getBilingualItemInfo(date, id);
    }

    public Flowable<BaseResult<DeviceShadowInfo>> updateDeviceShadow(String deviceId, String kidId, String accountFamilyId, ScheduleControlEntity scheduleControlEntity) {
        return ScheduleApi2.updateDeviceShadow(deviceId, kidId, accountFamilyId, scheduleControlEntity);
    }

    public Flowable<BaseResult<BilingualContent>> getBilingualContent(String keyword, String date){
        return ScheduleApi2.getBilingualContent(keyword, date);
    }
}
