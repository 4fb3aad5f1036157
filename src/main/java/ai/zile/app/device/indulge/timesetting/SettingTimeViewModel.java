/*
 * View model for the time-setting screen; getRepository calls createRepository, which builds a new
 * empty SettingTimeRepository on every call, so nothing is kept between calls.
 */
package ai.zile.app.device.indulge.timesetting;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class SettingTimeViewModel extends BaseViewModel {

    public SettingTimeViewModel(@NonNull Application application) { super(application); }

    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public SettingTimeRepository createRepository() {
        return new SettingTimeRepository();
    }

}
