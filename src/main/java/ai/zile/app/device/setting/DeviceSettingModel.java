/*
 * View model for the settings screen that fetches the stored device's shadow info once per
 * loadShadowInfo call. Success is published to the shadowInfo field and failure to the inherited
 * error LiveData, so callers observe those fields instead of a returned value.
 */
package ai.zile.app.device.setting;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.device.base.BaseDeviceSettingModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

public class DeviceSettingModel extends BaseDeviceSettingModel {
    /**
     * Shared with the activity, which observes it directly. Each successful load overwrites the
     * previous value.
     */
    MutableLiveData<DeviceShadowInfo> shadowInfo = new MutableLiveData<>();

    public DeviceSettingModel(@NonNull Application application) {
        super(application);

    }

    @Override
    public BaseRepository getRepository() {
        return createRepository();
    }

    public DeviceSettingRepository createRepository() {
        return new DeviceSettingRepository();
    }

    /**
     * The cast depends on the inherited repository field holding the DeviceSettingRepository built
     * by createRepository.
     */
    public void loadShadowInfo(FragmentActivity context) {
        ((DeviceSettingRepository) repository).fetchShadowInfo().map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(context))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(this::postShadowInfo, this::postError);
    }

    private void postShadowInfo(DeviceShadowInfo deviceShadowInfo) throws Exception {
        shadowInfo.setValue(deviceShadowInfo);
    }

    /**
     * Failures go to the base model's error LiveData, so shadowInfo keeps its last value.
     */
    private void postError(Throwable throwable) throws Exception {
        error.setValue(throwable);
    }
}
