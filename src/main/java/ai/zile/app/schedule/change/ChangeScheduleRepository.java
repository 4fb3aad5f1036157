/*
 * Pass-through from the schedule screens to ScheduleApi2. Each method forwards its arguments to
 * one static API call and returns that call's Flowable of BaseResult unchanged, leaving
 * subscription and result checks to the caller. Implementing Marker lets it be returned from a
 * ViewModel's getRepository.
 */
package ai.zile.app.schedule.change;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.LoginSchedule;

public class ChangeScheduleRepository implements Marker {
    /**
     * Forwards the id to ScheduleApi2.deleteScheduleEvent.
     */
    public Flowable<BaseResult> switchSchedule(String id) {
        return ScheduleApi2.deleteScheduleEvent(id);

    }

    public Flowable<BaseResult> updateScheduleStatus(Integer id, boolean status) {
        return ScheduleApi2.setScheduleSwitch(id, status);

    }

    public Flowable<BaseResult> updateScheduleEvent(String id, LoginSchedule.ScheduleEventListBean eventBean) {
        return ScheduleApi2.updateScheduleEvent(id, eventBean);

    }

    public Flowable<BaseResult> saveScheduleEvent(LoginSchedule.ScheduleEventListBean eventBean) {
        return ScheduleApi2.uploadScheduleEvent(eventBean);

    }

}
