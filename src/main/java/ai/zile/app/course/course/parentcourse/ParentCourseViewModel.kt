/*
 * Fetches one page of parent courses through ParentCourseRepository and returns the response in a
 * new LiveData on each call. Successful responses are forwarded into that LiveData, while failures
 * only show a toast, so observers receive nothing on error.
 */
package ai.zile.app.course.course.parentcourse

import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.ParentCourse
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

class ParentCourseViewModel(application: Application): BaseViewModel<Marker>(application){
    override fun getRepository(): Marker = createRepository()

    protected fun createRepository() = ParentCourseRepository()

    /**
     * AutoDispose binds the subscription to this view model, so it is disposed when the view
     * model's scope ends. The cast relies on getRepository returning the ParentCourseRepository
     * built by createRepository.
     */
    fun fetchCourses(offset: Int, limit: Int):MutableLiveData<BaseResult<List<ParentCourse.DataBean>>>{
        val data = MutableLiveData<BaseResult<List<ParentCourse.DataBean>>>()
        (repository as ParentCourseRepository).fetchLessons(offset, limit)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(ResultForwarder(data), ErrorToast)
        return data
    }

    private class ResultForwarder(
        val data: MutableLiveData<BaseResult<List<ParentCourse.DataBean>>>
    ) : Consumer<BaseResult<List<ParentCourse.DataBean>>> {
        override fun accept(t: BaseResult<List<ParentCourse.DataBean>>) {
            data.value = t
        }
    }

    private object ErrorToast : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            ToastHelper.showToast(t!!.message)
        }
    }
}
