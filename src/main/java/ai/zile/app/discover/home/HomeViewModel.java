/*
 * Loads discover home data by subscribing to HomeRepository streams and publishing results into
 * LiveData. Each query method creates a fresh Boolean LiveData, starts the request and returns
 * that LiveData at once. The caller observes it to learn when the shared result field has been
 * filled: true after the data is set, false on failure, with the throwable also pushed to the
 * inherited error LiveData. Subscriptions go through AutoDispose bound to this view model.
 * pushDevice differs: it reads its ids from preferences, skips result unwrapping and reports by
 * toast.
 */
package ai.zile.app.discover.home;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.CourseInfo;
import ai.zile.app.discover.bean.HomeAnimoInfo;
import ai.zile.app.discover.bean.HotRecommend;
import ai.zile.app.discover.bean.MoreRecommend;
import ai.zile.app.discover.bean.PushDeviceEntity;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.List;

public class HomeViewModel extends BaseViewModel {
    /**
     * Shared result holders read by observers; each new query overwrites the previous value.
     */
    public MutableLiveData<List<HomeAnimoInfo>> animoData = new MutableLiveData<>();
    public MutableLiveData<ContentRecommend> recommendData = new MutableLiveData<>();
    public MutableLiveData<MoreRecommend> moreRecommendData = new MutableLiveData<>();
    public MutableLiveData<List<CourseInfo>> courseData = new MutableLiveData<>();
    public MutableLiveData<HotRecommend> hotRecommendData = new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    protected HomeRepository createRepository() {
        return new HomeRepository();
    }

    /**
     * The returned LiveData gets a value only when the request ends. The data is set before the
     * flag, so an observer reacting to true can already read animoData. ResultMap turns
     * BaseResult<List<HomeAnimoInfo>> into the bare list seen by the success callback. The cast
     * assumes the inherited repository is a HomeRepository.
     */
    public MutableLiveData<Boolean> queryAnimoData(FragmentActivity activity, int radio) {
        MutableLiveData<Boolean> startShowLoadView = new MutableLiveData<>();
        ((HomeRepository) repository).queryAnimoData(radio)
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(data -> onAnimoDataLoaded(startShowLoadView, data),
                        throwable -> onAnimoDataError(startShowLoadView, throwable));
        return startShowLoadView;
    }

    private void onAnimoDataLoaded(MutableLiveData<Boolean> startShowLoadView, List<HomeAnimoInfo> data) throws Exception {
        animoData.setValue(data);
        startShowLoadView.setValue(true);
    }

    private void onAnimoDataError(MutableLiveData<Boolean> startShowLoadView, Throwable throwable) throws Exception {
        Log.e("ethan", "queryAnimoData:throwable=" + throwable.toString());
        startShowLoadView.setValue(false);
        // Failures are reported twice: false on the per-call flag and the throwable on the shared
        // error LiveData.
        this.error.setValue(throwable);
    }

    /**
     * Same flow as queryAnimoData; the extra map after the transformer returns the value
     * unchanged.
     */
    public MutableLiveData<Boolean> queryRecommend(FragmentActivity activity, int size) {
        MutableLiveData<Boolean> startShowLoadView = new MutableLiveData<>();
        ((HomeRepository) repository).queryRecommend(size)
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .map(content -> toContentRecommend(content))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(data -> onRecommendLoaded(startShowLoadView, data),
                        throwable -> onRecommendError(startShowLoadView, throwable));
        return startShowLoadView;
    }

    private void onRecommendLoaded(MutableLiveData<Boolean> startShowLoadView, ContentRecommend data) throws Exception {
        recommendData.setValue(data);
        startShowLoadView.setValue(true);
    }

    private void onRecommendError(MutableLiveData<Boolean> startShowLoadView, Throwable throwable) throws Exception {
        Log.e("ethan", "queryRecommendReco:throwable=" + throwable.toString());
        startShowLoadView.setValue(false);
        this.error.setValue(throwable);
    }

    private static ContentRecommend toContentRecommend(ContentRecommend content) throws Exception {
        return content;
    }

    /**
     * num, size and type go straight to the repository; success fills moreRecommendData, then
     * emits true.
     */
    public MutableLiveData<Boolean> queryMoreRecommend(FragmentActivity activity, int num, int size, int type) {
        MutableLiveData<Boolean> startShowLoadView = new MutableLiveData<>();
        ((HomeRepository) repository).queryMoreRecommend(num, size, type)
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .map(content -> toMoreRecommend(content))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(data -> onMoreRecommendLoaded(startShowLoadView, data),
                        throwable -> onMoreRecommendError(startShowLoadView, throwable));

        return startShowLoadView;
    }

    private void onMoreRecommendLoaded(MutableLiveData<Boolean> startShowLoadView, MoreRecommend data) throws Exception {
        moreRecommendData.setValue(data);
        startShowLoadView.setValue(true);
    }

    private void onMoreRecommendError(MutableLiveData<Boolean> startShowLoadView, Throwable throwable) throws Exception {
        Log.e("ethan", "queryMoreAuidoData:throwable=" + throwable.toString());
        startShowLoadView.setValue(false);
        this.error.setValue(throwable);
    }

    private static MoreRecommend toMoreRecommend(MoreRecommend content) throws Exception {
        return content;
    }

    /**
     * Device id and child id come from PrefUtils at call time, not from the caller. There is no
     * ResultMap step, so the callback receives the whole BaseResult and checks its code itself.
     */
    public MutableLiveData<Boolean> pushDevice(FragmentActivity activity, PushDeviceEntity body) {
        MutableLiveData<Boolean> startShowLoadView = new MutableLiveData<>();
        ((HomeRepository) repository).pushDevice(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), body)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(deviceShadowBaseResult -> onPushResult(startShowLoadView, deviceShadowBaseResult),
                        throwable -> onPushError(startShowLoadView, throwable));
        return startShowLoadView;
    }

    private static void onPushResult(MutableLiveData<Boolean> startShowLoadView, BaseResult<DeviceShadowInfo> deviceShadowBaseResult) throws Exception {
        // Only code 10000 counts as success and emits true. Any other code shows a toast but
        // leaves the flag without a value, so an observer waiting on it gets nothing.
        if (deviceShadowBaseResult.getCode() == 10000) {
            ToastHelper.showToast("推送成功");
            startShowLoadView.setValue(true);
        } else {
            ToastHelper.showToast("设备休眠或断网，无法修改进行推送");
        }
    }

    /**
     * Unlike the query errors, a push failure is only logged and never reaches the shared error
     * LiveData.
     */
    private static void onPushError(MutableLiveData<Boolean> startShowLoadView, Throwable throwable) throws Exception {
        startShowLoadView.setValue(false);
        Log.e("ethan", "throwable:" + throwable.toString());
    }

    /**
     * Builds a new HomeRepository on every call instead of returning a cached one.
     */
    @Override
    protected Marker getRepository() {
        return createRepository();
    }
}
