/*
 * Loads the contents of one type for the selection screen and exposes them as LiveData.
 * loadContent subscribes to the repository Flowable with the activity's request transformer and
 * with AutoDispose scoped to this view model, then returns the LiveData at once. Only a success
 * code sets its value; other codes and errors show a toast.
 */
package ai.zile.app.schedule.change.select;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualContent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class SelectScheduleContentModel extends BaseViewModel {

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public SelectScheduleContentModel(@NonNull Application application) {
        super(application);
    }

    protected SelectContentRepository createRepository() {
        return new SelectContentRepository();
    }


    public MutableLiveData<BilingualContent> loadContent(FragmentActivity activity, String contentType) {

        MutableLiveData mutableLiveData = new MutableLiveData();

        ((SelectContentRepository) repository).getContents(contentType)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> handleContentResult(mutableLiveData, result),
                        e -> handleContentError(e));

        return mutableLiveData;
    }

    private static void handleContentResult(MutableLiveData mutableLiveData, BaseResult result) throws Exception {
        // 10000 marks a successful response
        if (result.getCode() == 10000) {
            mutableLiveData.setValue(result.getData());
        } else {
            ToastHelper.showToast(result.getMessage());
        }
    }

    /**
     * Toasts the exception's message. The LiveData is left unset, so the observer is not called.
     */
    private static void handleContentError(Throwable e) throws Exception {
        ToastHelper.showToast(e.getMessage());
    }
}
