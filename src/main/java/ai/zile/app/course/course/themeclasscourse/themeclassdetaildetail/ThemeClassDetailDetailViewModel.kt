/*
 * Fetches a lesson's video and PPT details and reports watched ids, all through
 * ThemeDetailDetailRepository, with subscriptions bound to this view model by AutoDispose. Each
 * load method returns a fresh LiveData. Its result consumer fills that LiveData with the response,
 * or its error consumer sets it to null after toasting. Study records take a separate path that
 * discards results and only prints and toasts errors, and requestedIds deduplicates those uploads
 * for the life of this view model.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.bean.ThemeDetailDetailVideo
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

class ThemeClassDetailDetailViewModel(application: Application) : BaseViewModel<ThemeDetailDetailRepository>(application) {

    override fun getRepository(): ThemeDetailDetailRepository {
        return ThemeDetailDetailRepository()
    }

    // ids already reported, so each one is uploaded only once
    private val requestedIds : HashSet<Int> = HashSet()

    /**
     * Nothing here caches responses, so repeated calls for one id start separate requests and
     * return separate LiveData holders.
     */
    fun loadVideoDetail(id: Int): MutableLiveData<BaseResult<ThemeDetailDetailVideo>> {
        val data = MutableLiveData<BaseResult<ThemeDetailDetailVideo>>()
        (repository as ThemeDetailDetailRepository).fetchVideo(id).`as`(AutoDispose.autoDisposable(this))
                .subscribe(ThemeClassDetailDetailVideoObserver(data),ThemeClassDetailDetailVideoErrorObserver(data))
        return data
    }

    /**
     * Mirrors loadVideoDetail, but typed for PPT data and wired to the PPT consumer pair.
     */
    fun loadPptDetail(id: Int): MutableLiveData<BaseResult<ThemeDetailDetailPPT>> {
        val data = MutableLiveData<BaseResult<ThemeDetailDetailPPT>>()
        (repository as ThemeDetailDetailRepository).fetchPpt(id).`as`(AutoDispose.autoDisposable(this))
                .subscribe(ThemeClassDetailDetailResultObserver(data),ThemeClassDetailDetailErrorObserver(data))
        return data
    }

    fun submitStudyRecord(id : Int){
        if(requestedIds.contains(id)){
            return
        }
        // The id is recorded before the upload is sent, so a later call for it returns early even
        // if this upload failed.
        requestedIds.add(id)
        (repository as ThemeDetailDetailRepository).uploadWatched(id).`as`(AutoDispose.autoDisposable(this))
                .subscribe(ThemeClassDetailIgnoreResultObserver,ThemeClassDetailLogErrorObserver)
    }

    /**
     * Singleton used only by submitStudyRecord; casting each upload response to BaseResult is the
     * only work done on it.
     */
    private object ThemeClassDetailIgnoreResultObserver: Consumer<Any> {
        private fun ignoreResult(baseResult: BaseResult<Any>) {
            // ignore
        }

        override fun accept(t: Any) {
            ignoreResult(t as BaseResult<Any>)
        }
    }

    private class ThemeClassDetailDetailVideoObserver(private val data: MutableLiveData<BaseResult<ThemeDetailDetailVideo>>) : Consumer<Any> {

        @Throws(Exception::class)
        fun postResult(baseResult: BaseResult<ThemeDetailDetailVideo>) {
            data.value = baseResult
        }

        /**
         * The consumer is declared over Any, so the value is cast back to the video result type
         * before it is stored.
         */
        override fun accept(baseResult: Any) {
            postResult(baseResult as BaseResult<ThemeDetailDetailVideo>)
        }
    }

    /**
     * RxJava2 异常处理(自定义Throwable异常处理)
     */
    private class ThemeClassDetailDetailVideoErrorObserver(private val data: MutableLiveData<BaseResult<ThemeDetailDetailVideo>>) : Consumer<Any> {

        @Throws(Exception::class)
        fun postError(e: Throwable?) {
            e?.printStackTrace()
            ToastHelper.showToast(e?.message)
            ToastHelper.showToast("数据加载有误请重试")
            // Setting null tells observers of loadVideoDetail that the request failed; the
            // exception message toast comes first, then the fixed retry toast.
            data.value = null
        }

        override fun accept(e: Any) {
            postError(e as Throwable)
        }
    }

    private class ThemeClassDetailDetailResultObserver(private val data: MutableLiveData<BaseResult<ThemeDetailDetailPPT>>) : Consumer<Any> {

        @Throws(Exception::class)
        fun postResult(baseResult: BaseResult<ThemeDetailDetailPPT>) {
            data.value = baseResult
        }

        override fun accept(baseResult: Any) {
            postResult(baseResult as BaseResult<ThemeDetailDetailPPT>)
        }
    }

    /**
     * RxJava2 异常处理(自定义Throwable异常处理)
     */
    private class ThemeClassDetailDetailErrorObserver(private val data: MutableLiveData<BaseResult<ThemeDetailDetailPPT>>) : Consumer<Any> {

        @Throws(Exception::class)
        fun postError(e: Throwable?) {
            e?.printStackTrace()
            ToastHelper.showToast(e?.message)
            ToastHelper.showToast("数据加载有误请重试")
            data.value = null
        }

        override fun accept(e: Any) {
            postError(e as Throwable)
        }
    }

    /**
     * Unlike the load error consumers, it has no LiveData to clear, so a failed study upload shows
     * only as a stack trace and toasts.
     */
    private object ThemeClassDetailLogErrorObserver : Consumer<Any> {
        @Throws(Exception::class)
        private fun logError(e: Throwable?) {
            e?.printStackTrace()
            ToastHelper.showToast(e?.message)
            ToastHelper.showToast("数据加载有误请重试")
        }

        override fun accept(t: Any) {
            logError(t as Throwable)
        }
    }

}
