/*
 * Sends schedule event and switch requests for the change-schedule screen and reports success
 * through LiveData. Each request method makes a fresh MutableLiveData and subscribes to the
 * matching ChangeScheduleRepository Flowable. The subscription goes through RxRequestHelper's
 * activity-bound transformer and AutoDispose scoped to this ViewModel, and the LiveData is
 * returned at once. It gets true only when the result code is 10000. Any other code or an error
 * shows a toast and leaves the LiveData without a value, so observers hear nothing on failure.
 */
package ai.zile.app.schedule.change;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class ChangeScheduleViewModel extends BaseViewModel {
    public ChangeScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public Marker getRepository() {
        // Returns a new repository on every call, as createRepository does.
        return createRepository();
    }

    public ChangeScheduleRepository createRepository() {
        return new ChangeScheduleRepository();
    }

    /**
     * The cast of repository relies on it holding the ChangeScheduleRepository that getRepository
     * supplies. AutoDispose ends the subscription when this ViewModel's scope ends, after which no
     * value is set.
     */
    public MutableLiveData<Boolean> switchSchedule(FragmentActivity fa, String id) {
        // A new LiveData per call, so observers of an earlier call never see this result.
        MutableLiveData<Boolean> changeSuccess = new MutableLiveData<>();
        ((ChangeScheduleRepository) repository).switchSchedule(id)
                .compose(RxRequestHelper.createTransformer(fa))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                            // Only code 10000 counts as success; for any other code the server's
                            // message is shown as a toast.
                            if (result.getCode() == 10000) {
                                // LiveData.setValue must run on the main thread, so the result has
                                // to be delivered there.
                                changeSuccess.setValue(true);
                            } else {
                                ToastHelper.showToast(result.getMessage());
                            }
                        }, throwable -> {
                            // Stream errors also end in a toast; the LiveData is never set to
                            // false.
                            ToastHelper.showToast(throwable.getMessage());
                        }
                );
        // Returned before the request finishes; the value arrives later, if at all.
        return changeSuccess;

    }


    /**
     * Same flow as switchSchedule, forwarding the id and the new switch status.
     */
    public MutableLiveData<Boolean> updateScheduleStatus(FragmentActivity fa, Integer id, boolean status) {
        MutableLiveData<Boolean> changeStatusSuccess = new MutableLiveData<>();
        ((ChangeScheduleRepository) repository).updateScheduleStatus(id, status)
                .compose(RxRequestHelper.createTransformer(fa))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                            if (result.getCode() == 10000) {
                                changeStatusSuccess.setValue(true);
                            } else {
                                ToastHelper.showToast(result.getMessage());
                            }
                        }, throwable -> {
                            ToastHelper.showToast(throwable.getMessage());
                        }
                );
        return changeStatusSuccess;

    }

    /**
     * Same flow, sending the edited event under the given id.
     */
    public MutableLiveData<Boolean> updateScheduleEvent(FragmentActivity fa, String id, LoginSchedule.ScheduleEventListBean eventBean) {
        MutableLiveData<Boolean> updateSuccess = new MutableLiveData<>();
        ((ChangeScheduleRepository) repository).updateScheduleEvent(id, eventBean)
                .compose(RxRequestHelper.createTransformer(fa))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                            if (result.getCode() == 10000) {
                                updateSuccess.setValue(true);
                            } else {
                                ToastHelper.showToast(result.getMessage());
                            }
                        }, throwable -> {
                            ToastHelper.showToast(throwable.getMessage());
                        }
                );
        return updateSuccess;

    }

    /**
     * Same flow for a new event; no id is passed.
     */
    public MutableLiveData<Boolean> saveScheduleEvent(FragmentActivity fa, LoginSchedule.ScheduleEventListBean eventBean) {
        MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
        ((ChangeScheduleRepository) repository).saveScheduleEvent(eventBean)
                .compose(RxRequestHelper.createTransformer(fa))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                            if (result.getCode() == 10000) {
                                saveSuccess.setValue(true);
                            } else {
                                ToastHelper.showToast(result.getMessage());
                            }
                        }, throwable -> {
                            ToastHelper.showToast(throwable.getMessage());
                        }
                );
        return saveSuccess;

    }

}
