/*
 * Loads the schedule for the custom screen and hands it to the fragment through LiveData.
 * getRepository returns a new CustomScheduleRepository from createRepository, and loadSchedule
 * casts the inherited repository field to that type. Each loadSchedule call creates a new
 * MutableLiveData and maps the result through ResultMap. The subscription is bound to this
 * ViewModel with AutoDispose, and any failure is sent to the inherited error LiveData.
 */
package ai.zile.app.schedule.custom;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class CustomScheduleViewModel extends BaseViewModel {
    public CustomScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public MutableLiveData<LoginSchedule> loadSchedule() {
        MutableLiveData<LoginSchedule> scheduleMutableLiveData = new MutableLiveData<>();
        ((CustomScheduleRepository) repository).fetchCustomSchedule()
                .map(new ResultMap<>())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(schedule -> setScheduleValue(
                        scheduleMutableLiveData,
                        schedule
                ), throwable -> onLoadError(throwable));
        return scheduleMutableLiveData;
    }

    private static void setScheduleValue(MutableLiveData<LoginSchedule> scheduleMutableLiveData, LoginSchedule schedule) throws Exception {
        scheduleMutableLiveData.setValue(schedule);
    }

    private void onLoadError(Throwable e) throws Exception {
        error.setValue(e);
    }

    protected CustomScheduleRepository createRepository() {
        return new CustomScheduleRepository();
    }
}
