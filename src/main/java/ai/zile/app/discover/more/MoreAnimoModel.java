/*
 * Runs the discover repository requests used by the animation screens and reports each request
 * through a Boolean LiveData created for that call. queryMoreAnimo fetches a page of animations
 * and stores the payload in the shared animoData before setting true, so observers read animoData
 * once they see true. On failure it sets false and forwards the throwable to error. pushToDevice
 * sends a push entity for the stored device and kid ids and reports the outcome with toasts.
 * Subscriptions are bound to this model through AutoDispose.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.discover.bean.ContentAnimo;
import ai.zile.app.discover.bean.PushDeviceEntity;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class MoreAnimoModel extends BaseViewModel {

    /**
     * Holds only the latest successful queryMoreAnimo result. Each later query overwrites it, so a
     * caller must read it inside the observer of its own request.
     */
    public MutableLiveData<ContentAnimo> animoData = new MutableLiveData<>();

    public MoreAnimoModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a new DiscoverRepository on every call.
     */
    public DiscoverRepository createRepository() {
        return new DiscoverRepository();
    }


    /**
     * 获取动画
     */
    public MutableLiveData<Boolean> queryMoreAnimo(FragmentActivity activity, int type, int from, int size) {
        // A fresh LiveData per request lets each caller observe only the request it started. The
        // payload is unwrapped with ResultMap before the activity-bound transformer runs.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();

        ((DiscoverRepository) repository).fetchContentAnimo(type, from, size)
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .map(MoreAnimoModel::passThrough)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(contentAnimo -> postAnimo(liveData, contentAnimo), throwable -> postError(liveData, throwable));

        // Returned before it has a value, which is set once the request completes.
        return liveData;
    }

    private void postAnimo(MutableLiveData<Boolean> liveData, ContentAnimo contentAnimo) throws Exception {
        // animoData is set before the flag so an observer reacting to true already finds the new
        // payload.
        animoData.setValue(contentAnimo);
        liveData.setValue(true);
    }


    private void postError(MutableLiveData<Boolean> liveData, Throwable throwable) throws Exception {
        Log.e("casey", "queryMoreAnimoData:throwable=" + throwable.toString());
        // The caller sees false and keeps its old list, and the throwable goes on to the shared
        // error LiveData.
        liveData.setValue(false);
        error.setValue(throwable);
    }

    /**
     * 推送到设备
     */
    public MutableLiveData<Boolean> pushToDevice(FragmentActivity activity, PushDeviceEntity entity) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((DiscoverRepository) repository).updateDeviceShadow(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), entity)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(baseResult -> handlePushResult(liveData, baseResult), throwable -> handlePushError(liveData, throwable));
        return liveData;
    }

    private static void handlePushResult(MutableLiveData<Boolean> liveData, BaseResult baseResult) throws Exception {
        // Only code 10000 counts as success. Any other code shows the toast below and leaves
        // liveData without a value, so its observers receive nothing.
        if (baseResult.getCode() == 10000) {
            ToastHelper.showToast("推送成功");
            liveData.setValue(true);
        } else {
            ToastHelper.showToast("设备休眠或断网，无法修改进行推送");
        }
    }

    private static void handlePushError(MutableLiveData<Boolean> liveData, Throwable throwable) throws Exception {
        // A failed request sets false but shows no toast.
        liveData.setValue(false);
        Log.e("casey", "throwable:" + throwable.toString());
    }


    /**
     * Identity step in the chain, which returns its input unchanged.
     */
    private static ContentAnimo passThrough(ContentAnimo ca) throws Exception {
        return ca;
    }

    @Override
    public Marker getRepository() {
        // Builds a new repository on each call, the same as createRepository.
        return createRepository();
    }
}
