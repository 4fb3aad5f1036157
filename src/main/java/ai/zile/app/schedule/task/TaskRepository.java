/*
 * Thin data source for the task screens: each method passes its arguments unchanged to a
 * ScheduleApi2 call and returns the resulting Flowable. Threading, subscription and error handling
 * are left to the caller, which here is TaskViewModel.
 */
package ai.zile.app.schedule.task;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.CourseTaskDetail;
import ai.zile.app.schedule.bean.Task;

/**
 * 仓库
 */
public class TaskRepository implements Marker {

    public Flowable<BaseResult<Task>> fetchTask(String taskId) {
        return ScheduleApi2.getTask(taskId);
    }

    public Flowable<BaseResult<CourseTaskDetail.LiveTVTime>> fetchLiveTvTime(String taskId) {
        return ScheduleApi2.getLiveTvTime(taskId);
    }

    public Flowable<BaseResult<Object>> fetchSchedules(String id, String record) {
        return ScheduleApi2.postScheduleRecord(id, record);
    }
}
