/*
 * Thin wrapper that hands each request straight to the static ScheduleApi2 methods and returns
 * their Flowables unchanged. It implements Marker so the view model's base class can hold it as
 * its repository.
 */
package ai.zile.app.schedule.bilingual;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.CheckPlan;
import ai.zile.app.schedule.bean.LoginSchedule;

import java.util.List;

public class BilingualScheduleRepository implements Marker {

    public Flowable<BaseResult<LoginSchedule>> fetchSchedules(String startAt, String endAt) {
        return ScheduleApi2.getScheduleForPeriod(startAt, endAt);
    }

    public Flowable<BaseResult> saveSchedules(List<LoginSchedule.ScheduleEventListBean> scheduleEventList) {
        return ScheduleApi2.updateScheduleEventList(scheduleEventList);
    }

    /**
     * Only targetString, the comma-joined contentListIds, reaches the API; contentId, where the
     * view model passes today's date, is not forwarded.
     */
    public Flowable<BaseResult<BilingualItemInfo>> fetchItemInfo(String contentId, String targetString) {
        return ScheduleApi2.getBilingualItemDetail(targetString);
    }

    public Flowable<BaseResult<CheckPlan>> fetchCheckPlan() {
        return ScheduleApi2.getCheckPlan();
    }

    public Flowable<BaseResult<BilingualContent>> fetchContent(String type) {
        return ScheduleApi2.getBilingualContents(type);
    }

}
