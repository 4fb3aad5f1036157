/*
 * Loads the bound device's shadow data and online state for the control screen, each into a new
 * LiveData that the caller observes. Both loaders first check a preference flag and the stored
 * device id, and return an empty LiveData if either check fails. Each request goes through the
 * repository, is unwrapped by ResultMap, shaped by RxRequestHelper for the given activity, and
 * disposed with this view model through AutoDispose. Some outcomes also post a delayed RxBus event
 * with code 14 on the UI scheduler.
 */
package ai.zile.app.device.main.control;

import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.device.base.BaseDeviceSettingModel;
import ai.zile.app.device.bean.DeviceOnlineStatus;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;

public class DeviceControlViewModel extends BaseDeviceSettingModel<DeviceControlRepository> {
    public DeviceControlViewModel(@NonNull Application application) {
        super(application);


    }

    @Override
    protected DeviceControlRepository getRepository() {
        return createRepository();
    }

    /**
     * Each call builds a new repository, and getRepository returns whatever this method builds.
     */
    protected DeviceControlRepository createRepository() {
        return new DeviceControlRepository();
    }

    /**
     * Returns at once; the value arrives later, or never when an early check fails, so observers
     * must not expect an initial value.
     */
    public MutableLiveData<DeviceShadowInfo> loadShadowInfo(FragmentActivity context) {
        MutableLiveData<DeviceShadowInfo> shadowInfo = new MutableLiveData<>();
        if (!PrefUtils.isLoadDeviceStatus()) {
            return shadowInfo;
        }
        if (TextUtils.isEmpty(PrefUtils.getDuyayaDeviceId())) {
            return shadowInfo;
        }
        ((DeviceControlRepository) repository).fetchShadowInfo(PrefUtils.getDuyayaDeviceId()).map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(context))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(deviceShadowInfo -> {
                    // Five seconds after a successful load, RxBus event 14 is posted. The timer is
                    // created on the io scheduler and delivered on the UI scheduler, so the post
                    // happens on the main thread.
                    Flowable.timer(5L, TimeUnit.SECONDS).subscribeOn(RxSchedulers.INSTANCE.getIo())
                            .observeOn(RxSchedulers.INSTANCE.getUi())
                            .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                            .subscribe(time -> RxBus.getInstance().post(14, 0));
                    shadowInfo.setValue(deviceShadowInfo);
                }, throwable -> {
                    // Failure is reported as a null value, so observers must handle null and not
                    // only successful data.
                    shadowInfo.setValue(null);
                    ToastHelper.showToast(throwable.getMessage());
                });

        return shadowInfo;
    }


    /**
     * The Boolean is inverted from the status name: true means offline or failed, and false means
     * online.
     */
    public MutableLiveData<Boolean> loadOnlineStatus(FragmentActivity context) {
        MutableLiveData<Boolean> shadowInfo = new MutableLiveData<>();
        if (!PrefUtils.isLoadDeviceStatus()) {
            return shadowInfo;
        }
        if (TextUtils.isEmpty(PrefUtils.getDuyayaDeviceId())) {
            return shadowInfo;
        }
        ((DeviceControlRepository) repository).fetchOnlineStatus(PrefUtils.getDuyayaDeviceId()).map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(context))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(deviceOnlineStatus -> {
                    // Only the exact strings "ONLINE" and "OFFLINE" are handled; any other status
                    // leaves the LiveData unset and posts nothing.
                    if ("ONLINE".equals(deviceOnlineStatus.getStatus())) {
                        shadowInfo.setValue(false);
                    } else if ("OFFLINE".equals(deviceOnlineStatus.getStatus())) {
                        // Only the offline case schedules RxBus event 14, after two seconds on the
                        // UI scheduler.
                        Flowable.timer(2L, TimeUnit.SECONDS).subscribeOn(RxSchedulers.INSTANCE.getIo())
                                .observeOn(RxSchedulers.INSTANCE.getUi())
                                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                                .subscribe(time -> RxBus.getInstance().post(14, 0));
                        shadowInfo.setValue(true);

                    }
                }, throwable -> {
                    // A failed request is treated like an offline device (true), but no bus event
                    // is posted.
                    shadowInfo.setValue(true);
                    ToastHelper.showToast(throwable.getMessage());
                });
        return shadowInfo;
    }


}
