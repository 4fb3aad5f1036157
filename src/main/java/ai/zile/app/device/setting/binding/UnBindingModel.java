/*
 * Runs the unbind request for UnBindingActivity and reports success through LiveData.
 */
package ai.zile.app.device.setting.binding;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class UnBindingModel extends BaseViewModel {

    public UnBindingModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public UnBindingRepository createRepository() {
        return new UnBindingRepository();
    }

    /**
     * Each call returns a fresh LiveData and starts one request. The stream is transformed with
     * the activity, mapped by ResultMap to the BindDeviceResult payload, and disposed with this
     * model's lifecycle. Success sets true, while an error only toasts its message and leaves the
     * LiveData unset, so observers never fire. The cast relies on the base class's repository
     * field being an UnBindingRepository, like the one createRepository builds.
     */
    public MutableLiveData<Boolean> unbind(FragmentActivity activity) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((UnBindingRepository) repository).requestUnbind()
                .compose(RxRequestHelper.createTransformer(activity))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> onUnbindResult(liveData, result), UnBindingModel::onUnbindError);
        return liveData;
    }

    private static void onUnbindResult(MutableLiveData liveData, BindDeviceResult result) throws Exception {
        liveData.setValue(true);
    }

    private static void onUnbindError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }
}
