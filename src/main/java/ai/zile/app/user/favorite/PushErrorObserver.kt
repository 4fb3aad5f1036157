/*
 * Error path for pushSchedule. It toasts the throwable's message and sets the LiveData to false,
 * which the result observer's failure branch never does.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.utils.ToastHelper
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class PushErrorObserver<T>(private val data: MutableLiveData<Boolean>) : Consumer<T> {
    override fun accept(t: T) {
        onPushError(t as Throwable)
    }

    fun onPushError(throwable: Throwable) {
        ToastHelper.showToast(throwable.message)
        data.value = false
    }
}
