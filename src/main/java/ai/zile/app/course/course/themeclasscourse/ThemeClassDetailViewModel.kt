/*
 * Loads a theme level's course list from ThemeClassRepository and exposes it as LiveData. A result
 * consumer and an error consumer both write into that same holder.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.ThemeClassDetailCourseBean
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

class ThemeClassDetailViewModel(application : Application) : BaseViewModel<ThemeClassRepository>(application) {

    override fun getRepository() : ThemeClassRepository {
        return ThemeClassRepository()
    }

    /**
     * Each call creates a new LiveData and a new subscription, so callers must observe the
     * returned instance. AutoDispose disposes the request when this view model's scope ends.
     */
    fun loadThemeClassDetail(levelId : Int): MutableLiveData<BaseResult<List<ThemeClassDetailCourseBean>>> {
        val data = MutableLiveData<BaseResult<List<ThemeClassDetailCourseBean>>>()
        (repository as ThemeClassRepository).getThemeClassDetail(levelId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(ThemeClassDetailResultObserver(data),ThemeClassDetailErrorObserver(data))
        return data
    }

    private class ThemeClassDetailResultObserver(val data: MutableLiveData<BaseResult<List<ThemeClassDetailCourseBean>>>) : Consumer<BaseResult<List<ThemeClassDetailCourseBean>>> {

        @Throws(Exception::class)
        override fun accept(baseResult: BaseResult<List<ThemeClassDetailCourseBean>>) {
                data.setValue(baseResult)
        }
    }

    /**
     * RxJava2 异常处理(自定义Throwable异常处理)
     */
    private class ThemeClassDetailErrorObserver(val data: MutableLiveData<BaseResult<List<ThemeClassDetailCourseBean>>>) : Consumer<Throwable> {

        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            ToastHelper.showToast(e.message)
            ToastHelper.showToast("数据加载有误请重试")
            // Observers get null on failure, after two toasts, so they must treat a null value as
            // a failed load rather than as an empty list.
            data.setValue(null)
        }
    }

}
