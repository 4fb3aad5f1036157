/*
 * Performs the two server calls of the study list screen, fetching content progress and reporting
 * a chosen day, through BilingualStudyListRepository. Each public method returns a new
 * MutableLiveData right away and subscribes to the request. The request uses the activity's
 * request transformer and is disposed with this model through AutoDispose. The LiveData receives a
 * value only when the result code is 10000. Any other code, and any error, only shows a toast with
 * the message, so observers are never called in those cases.
 */
package ai.zile.app.schedule.bilingual.list;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualContentProgress;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class BilingualStudyListModel extends BaseViewModel {
    public BilingualStudyListModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Marker getRepository() {
        // Overriding createRepository changes what getRepository supplies.
        return createRepository();
    }

    protected BilingualStudyListRepository createRepository() {
        return new BilingualStudyListRepository();
    }

    public MutableLiveData<Boolean> updateProgress(FragmentActivity fragment, int contentlistId, int dayNo) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();

        ((BilingualStudyListRepository) repository).updateDayProgress(contentlistId, dayNo).compose(RxRequestHelper.createTransformer(fragment)).as(AutoDispose.autoDisposable(this)).subscribe(baseResult -> {
            handleUpdateResult(liveData, baseResult);
        }, throwable -> {
            handleUpdateError(throwable);
        });
        return liveData;
    }

    /**
     * Sets true only for code 10000. Any other code leaves liveData unset and just toasts the
     * server message.
     */
    private static void handleUpdateResult(MutableLiveData liveData, BaseResult baseResult) throws Exception {
        // 10000 表示请求成功
        if (baseResult.getCode() == 10000) {
            liveData.setValue(true);
        } else {
            ToastHelper.showToast(baseResult.getMessage());
        }
    }

    /**
     * Errors never reach the LiveData; the throwable's message is only shown as a toast.
     */
    private static void handleUpdateError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    public MutableLiveData<BilingualContentProgress> loadContentProgress(FragmentActivity fragment, String contentlistId) {
        MutableLiveData<BilingualContentProgress> liveData = new MutableLiveData<>();

        ((BilingualStudyListRepository) repository).fetchContentProgress(contentlistId).compose(RxRequestHelper.createTransformer(fragment)).as(AutoDispose.autoDisposable(this)).subscribe(baseResult -> {
            handleProgressResult(liveData, baseResult);
        }, throwable -> {
            handleProgressError(throwable);
        });
        return liveData;
    }
    private static void handleProgressResult(MutableLiveData liveData, BaseResult baseResult) throws Exception {
        // 10000 表示请求成功
        if (baseResult.getCode() == 10000) {
            // Publishes the progress object carried in the result to the activity's observer.
            liveData.setValue(baseResult.getData());
        } else {
            ToastHelper.showToast(baseResult.getMessage());
        }
    }

    private static void handleProgressError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }
}
