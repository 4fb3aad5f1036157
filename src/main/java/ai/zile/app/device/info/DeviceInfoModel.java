/*
 * Holds the data for the device-info screen. loadDeviceInfo runs the repository request and
 * publishes either the unwrapped result into deviceInfo or the failure into the base class's error
 * LiveData.
 */
package ai.zile.app.device.info;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class DeviceInfoModel extends BaseViewModel {

    /**
     * Written only by onInfoLoaded and observed by DeviceInfoActivity.
     */
    MutableLiveData<DeviceShadowInfo> deviceInfo = new MutableLiveData<>();

    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public DeviceInfoModel(@NonNull Application application) {
        super(application);
    }

    public DeviceInfoRepository createRepository() {
        return new DeviceInfoRepository();
    }

    /**
     * The cast requires repository to be a DeviceInfoRepository. ResultMap turns each BaseResult
     * into its DeviceShadowInfo payload, and AutoDispose ends the request with this view model's
     * scope.
     */
    public void loadDeviceInfo(FragmentActivity activity) {
        ((DeviceInfoRepository) repository).getDeviceInfo()
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onInfoLoaded, this::onLoadError);
    }

    private void onInfoLoaded(DeviceShadowInfo info) throws Exception {
        deviceInfo.setValue(info);
    }

    private void onLoadError(Throwable e) throws Exception {
        error.setValue(e);
    }
}
