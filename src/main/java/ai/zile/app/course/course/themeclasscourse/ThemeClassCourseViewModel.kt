/*
 * Loads the theme class list through ThemeClassRepository and hands the outcome to the UI as
 * LiveData. Each fetch returns its own LiveData immediately, before any result exists. The success
 * consumer later sets the result on it. The error consumer shows toasts and sets null, which
 * observers treat as a failed load.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.api2.Marker
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.ThemeClassBean

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.uber.autodispose.AutoDispose

import io.reactivex.functions.Consumer

class ThemeClassCourseViewModel(application: Application) : BaseViewModel<Marker>(application) {
    /**
     * The repository from createRepository must also be a Marker, or this cast throws.
     */
    override fun getRepository(): Marker {
        return createRepository() as Marker
    }

    fun fetchThemeClasses(): MutableLiveData<BaseResult<List<ThemeClassBean>>?> {
        val data = MutableLiveData<BaseResult<List<ThemeClassBean>>?>()
        (repository as ThemeClassRepository).getThemeClasses().`as`(AutoDispose.autoDisposable(this)).subscribe(SuccessConsumer(data), ErrorConsumer(data))
        return data
    }

    private class SuccessConsumer internal constructor(private val data: MutableLiveData<BaseResult<List<ThemeClassBean>>?>) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(o: Any) {
            // The emitted item is cast unchecked to the list result type.
            postResult(o as BaseResult<List<ThemeClassBean>>)
        }

        private fun postResult(baseResult: BaseResult<List<ThemeClassBean>>) {
            data.setValue(baseResult)
        }
    }

    private class ErrorConsumer internal constructor(private val data: MutableLiveData<BaseResult<List<ThemeClassBean>>?>) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(o: Any) {
            onError(o as Throwable)
        }

        private fun onError(e: Throwable) {
            // The exception message is shown first, then a fixed retry prompt.
            ToastHelper.showToast(e.message)
            ToastHelper.showToast("数据加载有误请重试")
            // A null value tells observers that loading failed
            data.setValue(null)
        }
    }

    /**
     * Returns a new repository on every call.
     */
    protected fun createRepository(): ThemeClassRepository {
        return ThemeClassRepository()
    }
}
