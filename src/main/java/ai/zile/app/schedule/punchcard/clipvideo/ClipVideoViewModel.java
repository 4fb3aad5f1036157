package ai.zile.app.schedule.punchcard.clipvideo;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * View model of the video clip screen. The clip works on local files only, so there is no
 * repository behind it.
 */
public class ClipVideoViewModel extends BaseViewModel {

    public ClipVideoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Marker getRepository() {
        return null;
    }
}
