/*
 * Each method forwards directly to a ScheduleApi2 static call and returns its Flowable
 * unsubscribed, so the view model decides when requests run and where results go. fetchSchedule
 * always passes the fixed argument "1", and fetchTodayCourse takes the course id as a string.
 */
package ai.zile.app.schedule.login;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.BuyCourseList;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.TodayCourseInfo;

import io.reactivex.Flowable;

import java.util.List;

public class ScheduleRepository implements Marker {

    public Flowable<BaseResult<LoginSchedule>> fetchSchedule() {
        return ScheduleApi2.getScheduleList("1");
    }

    public Flowable<BaseResult> saveSchedules(List<LoginSchedule.ScheduleEventListBean> scheduleEventListBeans) {
        return ScheduleApi2.uploadScheduleEventList(scheduleEventListBeans);
    }

    public Flowable<BaseResult<TodayCourseInfo>> fetchTodayCourse(String bookId) {
        return ScheduleApi2.getTodayCourse(bookId);
    }

    public Flowable<BaseResult<List<BuyCourseList>>> fetchCourseList() {
        return ScheduleApi2.getBuyCourseList();
    }
}
