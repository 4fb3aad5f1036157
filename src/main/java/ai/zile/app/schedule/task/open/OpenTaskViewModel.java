/*
 * Gives BaseViewModel an OpenTaskRepository through getRepository, which delegates to the
 * overridable newRepository. scheduleData is declared here, but no shown code sets it.
 */
package ai.zile.app.schedule.task.open;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class OpenTaskViewModel extends BaseViewModel {

    protected MutableLiveData<LoginSchedule> scheduleData = new MutableLiveData<>();

    @Override
    protected Marker getRepository() {
        return newRepository();
    }

    public OpenTaskViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call creates a new instance. A subclass can override this to supply another repository.
     */
    protected OpenTaskRepository newRepository() {
        return new OpenTaskRepository();
    }
}
