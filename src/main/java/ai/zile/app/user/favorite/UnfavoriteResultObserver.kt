/*
 * Handles the unfavorite response. Code 10000 toasts a fixed confirmation and sets true. Any other
 * code shows a fixed failure toast, ignores the server message and sets nothing.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class UnfavoriteResultObserver<T>(private val data: MutableLiveData<Boolean>) : Consumer<T> {
    override fun accept(t: T) {
        onUnfavoriteResult(t as BaseResult<Int>)
    }

    fun onUnfavoriteResult(result: BaseResult<Int>) {
        if (result.code == 10000) {
            ToastHelper.showToast("取消收藏")
            data.value = true
        } else {
            ToastHelper.showToast("取消收藏失败")
        }
    }
}
