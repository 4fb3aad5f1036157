/*
 * Fetches the album detail through ParentCourseDetailRepository and exposes it as LiveData.
 * loadDetail returns a new LiveData on each call and subscribes to the repository's Flowable with
 * AutoDispose bound to this view model. A result is set as the LiveData's value, while an error
 * only shows a toast with its message and leaves the LiveData without a value.
 */
package ai.zile.app.course.course.parentcourse.parentcoursedetail

import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.ParentCourseDetail
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

class ParentCourseDetailViewModel(application: Application) : BaseViewModel<Marker>(application) {

    fun createRepository(): ParentCourseDetailRepository {
        return ParentCourseDetailRepository()
    }

    override fun getRepository(): Marker {
        return createRepository()
    }

    /**
     * getRepository always builds a ParentCourseDetailRepository, so the cast below holds.
     */
    fun loadDetail(albumID: Int): MutableLiveData<BaseResult<ParentCourseDetail>>? {
        val detail = MutableLiveData<BaseResult<ParentCourseDetail>>()
        (repository as ParentCourseDetailRepository).fetchDetail(albumID)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(ResultConsumer(detail), ErrorConsumer())
        return detail
    }

    private class ResultConsumer(private val data: MutableLiveData<BaseResult<ParentCourseDetail>>) : Consumer<BaseResult<ParentCourseDetail>> {
        override fun accept(baseResult: BaseResult<ParentCourseDetail>) {
            postResult(baseResult)
        }

        private fun postResult(baseResult: BaseResult<ParentCourseDetail>) {
            // LiveData's setValue must run on the main thread, so results are expected to arrive
            // there.
            data.value = baseResult
        }
    }

    private class ErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            showError(throwable)
        }

        private fun showError(throwable: Throwable) {
            ToastHelper.showToast(throwable.message)
        }

    }
}
