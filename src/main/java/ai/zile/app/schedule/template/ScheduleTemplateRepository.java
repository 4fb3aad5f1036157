/*
 * Passes each call straight to the static ScheduleApi2 methods and returns the Flowable unchanged.
 * ScheduleTemplateViewModel adds its own transformers and disposal. getBilingualItems expects the
 * ids joined into one comma-separated string.
 */
package ai.zile.app.schedule.template;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.TaskStatusBean;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.LoginSchedule;

import io.reactivex.Flowable;

import java.util.List;

public class ScheduleTemplateRepository implements Marker {


    public Flowable<BaseResult<TaskStatusBean>> getTaskStatus() {
        return ScheduleApi2.getTaskStatus();
    }

    public Flowable<BaseResult<LoginSchedule>> getSchedule(String planId, String levelId) {
        return ScheduleApi2.getSchedule(planId, levelId);
    }

    public Flowable<BaseResult<BilingualItemInfo>> getBilingualItems(String ids) {
        return ScheduleApi2.getBilingualItems(ids);
    }

    /**
     * Sends the given event list as it is. The activity supplies the ungrouped list kept in
     * scheduleLiveData.
     */
    public Flowable<BaseResult> saveSchedule(List<LoginSchedule.ScheduleEventListBean> scheduleEventList) {
        return ScheduleApi2.saveSchedule(scheduleEventList);
    }
}
