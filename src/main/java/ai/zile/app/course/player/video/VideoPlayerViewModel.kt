/*
 * Turns the repository's Flowable calls into LiveData that the player activity observes. Each call
 * makes a fresh LiveData, subscribes through AutoDispose scoped to this view model, and lets a
 * small consumer class copy the outcome into it. Video lookups pass the whole result on and show a
 * toast on error, while the watch-record save is reduced to a Boolean.
 */
package ai.zile.app.course.player.video

import io.reactivex.functions.Consumer
import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.VideoResource
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose

class VideoPlayerViewModel(application: Application) : BaseViewModel<Marker>(application) {

    /**
     * Supplies a VideoRepository, which the casts in both fetch methods rely on.
     */
    override fun getRepository(): Marker {
        return createRepository()
    }

    protected fun createRepository(): VideoRepository {
        return VideoRepository()
    }

    fun fetchVideoResource(contentId: Int): MutableLiveData<BaseResult<VideoResource>>? {
        // An error only shows a toast and posts nothing to this LiveData, so the activity's
        // observer does not run.
        val data = MutableLiveData<BaseResult<VideoResource>>()
        (repository as VideoRepository).getVideoResource(contentId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(ResultForwarder(data), ErrorToast)
        return data
    }

    fun saveWatchRecord(lessonId: Int, mediaId: Int): MutableLiveData<Boolean>? {
        // Receives false on a network error as well as on a non-success code, so the activity's
        // callback still runs and clears its pending flag.
        val data = MutableLiveData<Boolean>()
        (repository as VideoRepository).getWatchedVideo(lessonId, mediaId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(SuccessFlagForwarder(data), FailureFlagForwarder(data))
        return data
    }

    private class SuccessFlagForwarder(private val data: MutableLiveData<Boolean>) : Consumer<BaseResult<VideoResource>> {
        @Throws(Exception::class)
        override fun accept(baseResult: BaseResult<VideoResource>) {
            postSuccessFlag(baseResult)
        }

        private fun postSuccessFlag(baseResult: BaseResult<VideoResource>) {
            // Only code 10000 counts as success; any other code posts false.
            if (baseResult.code == 10000) {
                data.value = true
            } else {
                data.value = false
            }
        }
    }

    private class FailureFlagForwarder(private val data: MutableLiveData<Boolean>) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
            postFailureFlag(throwable)
        }

        private fun postFailureFlag(throwable: Throwable?) {
            // Any throwable maps to false, and the error itself is dropped.
            data.value = false
        }
    }

    private class ResultForwarder(private val data: MutableLiveData<BaseResult<VideoResource>>) : Consumer<BaseResult<VideoResource>> {
        @Throws(Exception::class)
        override fun accept(videoResourceBaseResult: BaseResult<VideoResource>) {
            postResult(videoResourceBaseResult)
        }

        private fun postResult(videoResourceBaseResult: BaseResult<VideoResource>) {
            data.value = videoResourceBaseResult
        }
    }

    private object ErrorToast : Consumer<Throwable> {

        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
            showError(throwable)
        }

        private fun showError(throwable: Throwable?) {
            ToastHelper.showToast(throwable!!.message)
        }
    }
}
