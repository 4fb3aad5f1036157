/*
 * Runs the two network calls of the progress screen and hands each outcome to the activity through
 * a fresh LiveData. Each public method takes a repository Flowable, applies the request
 * transformer built from the activity, and ties the subscription to this view model with
 * AutoDispose. It then subscribes with a result handler and an error handler. A result with the
 * success code sets the LiveData; any other code or an error only shows a toast, leaving the
 * LiveData without a value.
 */
package ai.zile.app.schedule.change.progress;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualTOdayContent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class ChangeScheduleProgressModel extends BaseViewModel {

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public ChangeScheduleProgressModel(@NonNull Application application) {
        super(application);
    }

    protected ScheduleProgressRepository createRepository() {
        return new ScheduleProgressRepository();
    }

    public MutableLiveData<Boolean> changeProgress(FragmentActivity activity, int contentListId, int dayNo) {
        // A new LiveData is made per call, so each observer sees only this request's outcome. It
        // is returned before the request completes.
        MutableLiveData liveData = new MutableLiveData();

        ((ScheduleProgressRepository) repository).reportProgress(contentListId, dayNo)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> handleProgressResult(liveData, result),
                        e -> handleProgressError(e));

        return liveData;
    }

    private static void handleProgressResult(MutableLiveData liveData, BaseResult result) throws Exception {
        // 10000 marks a successful response
        if (result.getCode() == 10000) {
            liveData.setValue(true);
        } else {
            ToastHelper.showToast(result.getMessage());
        }
    }

    private static void handleProgressError(Throwable e) throws Exception {
        ToastHelper.showToast(e.getMessage());
    }

    public MutableLiveData<BilingualTOdayContent> loadTodayContent(FragmentActivity activity, String contentListId) {
        MutableLiveData liveData = new MutableLiveData();

        ((ScheduleProgressRepository) repository).getTodayContent(contentListId)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> handleContentResult(liveData, result),
                        e -> handleContentError(e));

        return liveData;
    }

    private static void handleContentResult(MutableLiveData liveData, BaseResult result) throws Exception {
        // Only the success code publishes the decoded content. Any other code toasts the server
        // message and leaves the LiveData unset, so the screen's observer never runs.
        if (result.getCode() == 10000) {
            liveData.setValue(result.getData());
        } else {
            ToastHelper.showToast(result.getMessage());
        }
    }

    private static void handleContentError(Throwable e) throws Exception {
        ToastHelper.showToast(e.getMessage());
    }

}
