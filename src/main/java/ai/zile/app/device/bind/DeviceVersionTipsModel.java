/*
 * View model that fetches the device's shadow info once per call and hands it back through a new
 * LiveData, while failures are published to the error LiveData instead. getRepository delegates to
 * createRepository, so the repository type can be swapped by overriding that one method.
 */
package ai.zile.app.device.bind;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.device.base.BaseDeviceSettingModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class DeviceVersionTipsModel extends BaseDeviceSettingModel {

    public DeviceVersionTipsModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    protected DeviceVersionTipsRepository createRepository(){
        return new DeviceVersionTipsRepository();
    }

    /**
     * The result is mapped through ResultMap before the request transformer built for the activity
     * is applied, and the subscription lasts as long as this model's AutoDispose scope. The
     * returned LiveData stays empty on failure.
     */
    public MutableLiveData<DeviceShadowInfo> loadShadowInfo(FragmentActivity activity) {
        final MutableLiveData<DeviceShadowInfo> liveData = new MutableLiveData<>();
        ((DeviceVersionTipsRepository) repository).fetchShadowInfo()
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(shadowInfo -> postShadowInfo(liveData, shadowInfo), this::onLoadError);
        return liveData;
    }

    private static void postShadowInfo(MutableLiveData<DeviceShadowInfo> liveData, DeviceShadowInfo shadowInfo) throws Exception {
        liveData.setValue(shadowInfo);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        error.setValue(throwable);
    }
}
