/*
 * Supplies the schedule request for the custom screen by calling ScheduleApi2.getSchedule with the
 * fixed argument "2" and returning its Flowable unchanged.
 */
package ai.zile.app.schedule.custom;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.LoginSchedule;

public class CustomScheduleRepository implements Marker {

    public Flowable<BaseResult<LoginSchedule>> fetchCustomSchedule() {
        return ScheduleApi2.getSchedule("2");
    }
}
