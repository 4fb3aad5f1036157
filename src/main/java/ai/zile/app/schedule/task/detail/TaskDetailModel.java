/*
 * View model for the task detail screen that wraps TaskDetailRepository calls in LiveData. Each
 * method casts the inherited repository, applies the activity's request transformer, ties the
 * subscription to this view model via AutoDispose, and returns a new LiveData straight away.
 * fetchTodayContent publishes only successful data, while pushSchedule reports its outcome through
 * toasts and a Boolean.
 */
package ai.zile.app.schedule.task.detail;

import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.bean.ScheduleControlEntity2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

/**
 * 获取当前日程数据Model
 */
public class TaskDetailModel extends BaseViewModel {


    @Override
    protected Marker getRepository() {
        // Each call builds a fresh repository through the overridable createRepository.
        return createRepository();
    }


    public TaskDetailModel(@NonNull Application application) {
        super(application);
    }


    protected TaskDetailRepository createRepository() {
        return new TaskDetailRepository();
    }


    /**
     * 获取双语今日内容
     */
    public MutableLiveData<BilingualTOdayContent> fetchTodayContent(FragmentActivity owner, String id) {
        MutableLiveData<BilingualTOdayContent> liveData = new MutableLiveData<>();
        TaskDetailRepository taskRepository = (TaskDetailRepository) repository;
        taskRepository.fetchTodayContent(id)
                .compose(RxRequestHelper.createTransformer(owner))
                .as(AutoDispose.autoDisposable(this))
                .subscribe((BaseResult<BilingualTOdayContent> resp) ->
                        postContentResult(liveData, resp), (Throwable e) -> logContentError(e));
        return liveData;
    }

    private static void postContentResult(MutableLiveData<BilingualTOdayContent> liveData, BaseResult<BilingualTOdayContent> resp) throws Exception {
        // Code 10000 is success and publishes the unwrapped content; any other code toasts the
        // server message and sets nothing, so observers never see failures.
        if (resp.getCode() == 10000) {
            liveData.setValue(resp.getData());
        } else {
            ToastHelper.showToast(resp.getMessage());
        }
    }

    private static void logContentError(Throwable e) throws Exception {
        // Errors are printed with a fixed prefix and toasted, and the LiveData stays empty.
        System.out.println("999000 getTodayContentListItems" + e.getMessage());
        ToastHelper.showToast(e.getMessage());
    }

    /**
     * 推送日程到设备
     */
    public MutableLiveData<Boolean> pushSchedule(FragmentActivity owner, ScheduleControlEntity2 scheduleControl) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        TaskDetailRepository taskRepository = (TaskDetailRepository) repository;
        // The device, kid and family ids are read from stored preferences at call time, not taken
        // from the caller.
        taskRepository.pushSchedule(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), PrefUtils.getFamilyId(), scheduleControl)
                .compose(RxRequestHelper.createTransformer(owner))
                .as(AutoDispose.autoDisposable(this))
                .subscribe((BaseResult<DeviceShadowInfo> resp) ->
                        postPushResult(liveData, resp), (Throwable e) -> postPushError(liveData, e));
        return liveData;
    }

    private static void postPushResult(MutableLiveData<Boolean> liveData, BaseResult<DeviceShadowInfo> resp) throws Exception {
        // Observers get true only on code 10000; any other code shows a fixed offline message and
        // sets no value, which looks the same as a pending request.
        if (resp.getCode() == 10000) {
            ToastHelper.showToast("推送日程成功");
            liveData.setValue(true);
        } else {
            ToastHelper.showToast("设备休眠或断网，无法修改进行推送");
        }

    }

    private static void postPushError(MutableLiveData<Boolean> liveData, Throwable e) throws Exception {
        ToastHelper.showToast(e.getMessage());
        // A thrown error, unlike a failure code, publishes false.
        liveData.setValue(false);
    }
}
