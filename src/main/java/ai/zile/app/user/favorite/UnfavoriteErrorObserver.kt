/*
 * Error path for unfavorite. It passes the throwable's message, possibly null, to ToastHelper and
 * sets the LiveData to false.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.utils.ToastHelper
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class UnfavoriteErrorObserver<T>(private val data: MutableLiveData<Boolean>) : Consumer<T> {
    override fun accept(t: T) {
        onUnfavoriteError(t as Throwable)
    }

    fun onUnfavoriteError(throwable: Throwable) {
        ToastHelper.showToast(throwable.message)
        data.value = false
    }
}
