package ai.zile.app.ui.main;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.AppInfoUtils;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

public class MainViewModel extends BaseViewModel {

    public MutableLiveData<Integer> loadingState = new MutableLiveData<>();

    public MutableLiveData<Integer> countdownValue = new MutableLiveData<>();


    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void logout() {
        PrefUtils.setFirstLogin(false);
        ServiceFacade.getSecondaryService().updateChannel(AppInfoUtils.getChannelCode());
    }

    /**
     * initialDelay is in seconds. Every call returns the same LiveData, so observers can be
     * attached once.
     */
    public MutableLiveData<Integer> startCountdown(int initialDelay) {
        // The chain is disposed with this ViewModel's scope, and errors are swallowed, so a failed
        // request leaves countdownValue unchanged.
        Flowable.timer(initialDelay, TimeUnit.SECONDS)
                .flatMap((Function<Long, org.reactivestreams.Publisher<BaseResult<Integer>>>) times -> requestCount(times))
                .map(new ResultMap<Integer>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(integer -> postCountdown(integer), error -> ignoreError(error));
        return countdownValue;
    }

    /**
     * The emitted value is ignored; each emission issues a new request.
     */
    private org.reactivestreams.Publisher<BaseResult<Integer>> requestCount(Long times) throws Exception {
        return ((MainRepository) repository).fetchInitialCount();
    }

    private void postCountdown(Integer integer) throws Exception {
        // LiveData.setValue is only allowed on the main thread, so results must be delivered on
        // the UI scheduler.
        countdownValue.setValue(integer);
    }

    public MainRepository createRepository() {
        return new MainRepository();
    }

    /**
     * Intentionally empty, so request errors never reach the UI.
     */
    private static void ignoreError(Throwable error) throws Exception {
    }
}
