/*
 * View model that turns TaskRepository requests into LiveData for an activity. Each public fetch
 * method casts the inherited repository to TaskRepository, applies the request transformer built
 * from the owning activity, and ties the subscription to this view model through AutoDispose. It
 * then returns a new LiveData at once, which the response fills later. Failures are printed and
 * shown as a toast, and the LiveData gets no value.
 */
package ai.zile.app.schedule.task;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.CourseTaskDetail;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.Task;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

/**
 * 获取当前日程数据Model
 */
public class TaskViewModel extends BaseViewModel {


    protected MutableLiveData<LoginSchedule> loginSchedule = new MutableLiveData<>();

    @Override
    protected Marker getRepository() {
        // Delegates to createRepository, so a subclass can supply a different TaskRepository; each
        // call builds a new instance.
        return createRepository();
    }


    public TaskViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 获取任务
     */
    public MutableLiveData<BaseResult<Task>> fetchTask(FragmentActivity owner, String taskId) {
        MutableLiveData<BaseResult<Task>> liveData = new MutableLiveData<>();
        // The cast assumes the base class stored the TaskRepository from getRepository in this
        // field; any other Marker type throws ClassCastException here.
        TaskRepository taskRepository = (TaskRepository)repository;
        taskRepository.fetchTask(taskId)
                .compose(RxRequestHelper.createTransformer(owner))
                .as(AutoDispose.autoDisposable(this))
                .subscribe((BaseResult<Task> resp) -> postTaskResult(liveData, resp), (Throwable e) -> logTaskError(e));
        // Returned before the request finishes, so callers must observe it rather than read its
        // value right away; each call creates a separate LiveData.
        return liveData;
    }

    private static void postTaskResult (MutableLiveData<BaseResult<Task>> liveData, BaseResult<Task> resp) throws Exception {
        // The whole BaseResult is published whatever its code, so observers must check the code
        // themselves, unlike fetchSchedules.
        liveData.setValue(resp);
    }

    private static void logTaskError (Throwable e) throws Exception {
        System.out.println(e.getMessage());
        // Nothing is set on the LiveData on error, so its observers are never called for this
        // request.
        ToastHelper.showToast(e.getMessage());
    }

    /**
     * 获取直播时间
     */
    public MutableLiveData<BaseResult<CourseTaskDetail.LiveTVTime>> fetchLiveTvTime(FragmentActivity owner, String taskId) {
        MutableLiveData<BaseResult<CourseTaskDetail.LiveTVTime>> liveData = new MutableLiveData<>();
        TaskRepository taskRepository = (TaskRepository)repository;
        taskRepository.fetchLiveTvTime(taskId)
                .compose(RxRequestHelper.createTransformer(owner))
                .as(AutoDispose.autoDisposable(this))
                .subscribe((BaseResult<CourseTaskDetail.LiveTVTime> resp) -> postLiveTvTimeResult(liveData, resp), (Throwable e) -> logLiveTvTimeError(e));
        return liveData;
    }

    private static void postLiveTvTimeResult (MutableLiveData<BaseResult<CourseTaskDetail.LiveTVTime>> liveData, BaseResult<CourseTaskDetail.LiveTVTime> resp) throws Exception {
        liveData.setValue(resp);
    }

    private static void logLiveTvTimeError (Throwable e) throws Exception {
        System.out.println(e.getMessage());
        ToastHelper.showToast(e.getMessage());
    }


    public MutableLiveData<Object> fetchSchedules(FragmentActivity owner, String id, String record) {
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        TaskRepository taskRepository = (TaskRepository)repository;
        taskRepository.fetchSchedules(id, record)
                .compose(RxRequestHelper.createTransformer(owner))
                .as(AutoDispose.autoDisposable(this))
                .subscribe((BaseResult<Object> resp) -> postSchedulesResult(liveData, resp), (Throwable e) -> logSchedulesError(e));
        return liveData;
    }

    private static void postSchedulesResult (MutableLiveData<Object> liveData, BaseResult<Object> resp) throws Exception {
        // Only code 10000 counts as success and publishes the unwrapped data; any other code shows
        // the server message and leaves the LiveData untouched.
        if (resp.getCode() == 10000) {
            liveData.setValue(resp.getData());
        } else {
            ToastHelper.showToast(resp.getMessage());
        }
    }

    private static void logSchedulesError (Throwable e) throws Exception {
        System.out.println(e.getMessage());
        ToastHelper.showToast(e.getMessage());
    }


    protected TaskRepository createRepository() {
        return new TaskRepository();
    }
}
