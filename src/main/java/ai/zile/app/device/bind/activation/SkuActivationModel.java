/*
 * View model that requests the SKU activation status and delivers it through a fresh LiveData per
 * call. Failures are reported only as toasts, so the LiveData stays empty and observers are not
 * called.
 */
package ai.zile.app.device.bind.activation;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.device.base.BaseDeviceSettingModel;
import ai.zile.app.device.bean.SkuStatus;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class SkuActivationModel extends BaseDeviceSettingModel {

    public SkuActivationModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    protected SkuActivationRepository createRepository() {
        return new SkuActivationRepository();
    }

    /**
     * Here the request transformer is applied before ResultMap turns each BaseResult into its
     * SkuStatus; the subscription ends with this model's AutoDispose scope.
     */
    public MutableLiveData<SkuStatus> loadSkuStatus(FragmentActivity activity) {
        final MutableLiveData<SkuStatus> liveData = new MutableLiveData<>();
        ((SkuActivationRepository) repository).fetchSkuStatus()
                .compose(RxRequestHelper.createTransformer(activity))
                .map(new ResultMap<>())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(status -> postSkuStatus(liveData, status), SkuActivationModel::showLoadError);
        return liveData;
    }

    private static void postSkuStatus(MutableLiveData<SkuStatus> liveData, SkuStatus status) throws Exception {
        // A null status is not posted; the user sees a retry toast instead, so the fragment starts
        // no retry timer.
        if (status != null) {
            liveData.setValue(status);
        } else {
            ToastHelper.showToast("数据加载有误请重试");
        }
    }

    /**
     * Shows the exception message, then a generic retry prompt.
     */
    private static void showLoadError(Throwable throwable) throws Exception {
        ToastHelper.showToast("" + throwable.getMessage());
        ToastHelper.showToast("数据加载有误请重试");
    }
}
