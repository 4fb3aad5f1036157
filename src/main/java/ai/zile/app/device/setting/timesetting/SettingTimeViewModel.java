/*
 * View model for the sleep-time screen. The activity's updateSetting call is inherited from
 * BaseDeviceSettingModel, and this class only supplies a SettingTimeRepository.
 */
package ai.zile.app.device.setting.timesetting;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.device.base.BaseDeviceSettingModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class SettingTimeViewModel extends BaseDeviceSettingModel<SettingTimeRepository> {
    @Override
    public SettingTimeRepository getRepository() {
        // Each call builds a new repository instead of returning the held one.
        return createRepository();
    }

    public SettingTimeViewModel(@NonNull Application application) {
        super(application);
        ((SettingTimeRepository) repository).prepare();
    }

    public SettingTimeRepository createRepository() {
        return new SettingTimeRepository();
    }
}
