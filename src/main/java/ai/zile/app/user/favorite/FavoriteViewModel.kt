package ai.zile.app.user.favorite

import ai.zile.app.base.bean.DeviceShadowInfo
import ai.zile.app.base.ext.rxweaver.RxRequestHelper
import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.user.bean.DislikeListBean
import ai.zile.app.user.bean.FavoriteBean
import ai.zile.app.user.bean.FavoriteListBean
import ai.zile.app.user.bean.ScheduleControlEntity3
import android.app.Application
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import okhttp3.RequestBody

/**
 * Each call starts one request and returns a new LiveData that the caller must observe.
 * AutoDispose ties every subscription to this view model.
 */
class FavoriteViewModel(application: Application) : BaseViewModel<FavoriteRepository>(application) {
    override fun getRepository(): FavoriteRepository {
        return createRepository()
    }

    protected fun createRepository(): FavoriteRepository {
        return FavoriteRepository()
    }

    /**
     * The LiveData gets a value only when the request succeeds. On a failure the handler only
     * shows a toast.
     */
    fun getFavoriteList(type: Int): MutableLiveData<MutableList<FavoriteListBean.ListBean>> {
        val data = MutableLiveData<MutableList<FavoriteListBean.ListBean>>()
        (repository as FavoriteRepository).getFavoriteList(type)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(FavoriteListObserver(data), LoadErrorHandler1.instance)
        return data
    }

    /**
     * No value is posted unless the result code is 10000. Errors only show toasts.
     */
    fun dislike(dislikeListBean: DislikeListBean): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        (repository as FavoriteRepository).dislike(dislikeListBean)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(DeleteResultObserver(data), LoadErrorHandler.instance)
        return data
    }

    fun resort(resortBea: RequestBody): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        (repository as FavoriteRepository).resort(resortBea)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(SaveResultObserver(data), LoadErrorHandler2.instance)
        return data
    }


    /**
     * Unlike dislike and resort, an error here posts false, so observers are told when the request
     * fails.
     */
    fun unfavorite(favoriteBean: FavoriteBean): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        (repository as FavoriteRepository).unfavorite(favoriteBean)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(UnfavoriteResultObserver(data), UnfavoriteErrorObserver(data))
        return data
    }

    /**
     * With no stored device ID, no request is sent and the returned LiveData never gets a value.
     * activity may be null and is handed to the transformer as is.
     */
    fun pushSchedule(
        activity: FragmentActivity?,
        controlEntity: ScheduleControlEntity3
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        if (!TextUtils.isEmpty(PrefUtils.getDeviceId())) {
            (repository as FavoriteRepository).pushSchedule(
                PrefUtils.getDeviceId(),
                PrefUtils.getKidId(),
                PrefUtils.getFamilyId(),
                controlEntity
            )
                .compose(RxRequestHelper.createTransformer<BaseResult<DeviceShadowInfo>>(activity))
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(PushResultObserver(data), PushErrorObserver(data))
        } else {
            ToastHelper.showToast("未绑定设备")
        }
        return data
    }
}
