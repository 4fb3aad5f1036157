/*
 * View model for the device selection screen that only passes the Application to BaseViewModel and
 * supplies null from getRepository.
 */
package ai.zile.app.login.device.select;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class SelectDeviceModel extends BaseViewModel {

    public SelectDeviceModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Marker getRepository() {
        return null;
    }
}
