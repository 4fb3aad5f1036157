/*
 * View model for the allow-use-time screen. It provides an AllowUseTimeRepository and calls that
 * repository's empty initData during construction.
 */
package ai.zile.app.device.indulge.timeduration;

import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.device.base.BaseDeviceSettingModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class AllowUseTimeViewModel extends BaseDeviceSettingModel {

    @Override
    public BaseRepository getRepository() {
        // Each call creates a new repository instance.
        return createRepository();
    }

    public AllowUseTimeViewModel(@NonNull Application application) {
        super(application);
        ((AllowUseTimeRepository) repository).initData();
    }

    public AllowUseTimeRepository createRepository() {
        return new AllowUseTimeRepository();
    }
}
