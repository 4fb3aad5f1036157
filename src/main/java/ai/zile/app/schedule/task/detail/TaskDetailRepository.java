/*
 * Data source for the task detail screen: one method fetches a bilingual list's content for today
 * by id, and the other updates a device's shadow with a schedule control. Both return the
 * ScheduleApi2 Flowable unchanged.
 */
package ai.zile.app.schedule.task.detail;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.bean.ScheduleControlEntity2;

/**
 * 仓库
 */
public class TaskDetailRepository implements Marker {

    public Flowable<BaseResult<BilingualTOdayContent>> fetchTodayContent(String id) {
        return ScheduleApi2.getBilingualTodayContent(id);
    }

    public Flowable<BaseResult<DeviceShadowInfo>> pushSchedule(String duyayaDeviceId, String kidId, String familyId, ScheduleControlEntity2 scheduleControl) {
        return ScheduleApi2.updateDeviceShadow(duyayaDeviceId, kidId, familyId, scheduleControl);
    }
}
