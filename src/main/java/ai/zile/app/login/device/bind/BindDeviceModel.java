/*
 * View model for device binding. It pulls a bind code out of scanned text and sends it through
 * BindDeviceRepository. Each bindDevice call returns a new LiveData that receives one Boolean:
 * true only when the response carries a non-empty device id, which is then saved. A response
 * without one, or a request error, gives false and a toast.
 */
package ai.zile.app.login.device.bind;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class BindDeviceModel extends BaseViewModel {

    @Override
    protected Marker getRepository() {
        // Calls createRepository each time, so each call returns a new repository.
        return createRepository();
    }

    public BindDeviceModel(@NonNull Application application) {
        super(application);
    }

    protected BindDeviceRepository createRepository() {
        return new BindDeviceRepository();
    }

    public String parseBindCode(String url) {
        String bindCode = null;

        if (!TextUtils.isEmpty(url) && url.contains("bindCode=")) {
            bindCode = url.substring(url.indexOf("bindCode=") + "bindCode=".length());
            int end = bindCode.indexOf('&');
            if (end >= 0) {
                bindCode = bindCode.substring(0, end);
            }
        }

        return bindCode;
    }


    public MutableLiveData<Boolean> bindDevice(FragmentActivity activity, String bindCode) {
        // The request uses the kid id stored in PrefUtils, and the subscription is disposed with
        // this view model. The value arrives asynchronously, so callers must observe the returned
        // LiveData.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();

        ((BindDeviceRepository) this.repository).bindDevice(bindCode, PrefUtils.getKidId())
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> handleBindSuccess(liveData, result), error -> BindDeviceModel.handleBindError(liveData, error));
        return liveData;
    }

    private static void handleBindSuccess(MutableLiveData<Boolean> liveData, BaseResult<BindDeviceResult> result) throws Exception {
        // The bind counts as success only if data is present and has a non-empty device id. In
        // both branches the server message is shown as a toast.
        if (result.getData() != null && !TextUtils.isEmpty(result.getData().getDeviceId())) {
            liveData.setValue(true);
            ToastHelper.showToast(result.getMessage());
            PrefUtils.setDuyayaDeviceId(result.getData().getDeviceId());
        } else {
            ToastHelper.showToast(result.getMessage());
            liveData.setValue(false);
        }
    }

    private static void handleBindError(MutableLiveData<Boolean> liveData, Throwable e) throws Exception {
        // A failed request shows the error's message and reports false, so the screen shows its
        // retry tip.
        ToastHelper.showToast(e.getMessage());
        liveData.setValue(false);
    }

}
