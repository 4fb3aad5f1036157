/*
 * Turns a dislike response into a LiveData flag: code 10000 sets it to true and shows a fixed
 * success toast, while any other code only toasts the server message and leaves the flag unset.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.user.bean.FavoriteListBean
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class DeleteResultObserver<T>(private val data: MutableLiveData<Boolean>) : Consumer<T> {
    override fun accept(t: T) {
        onDeleteResult(t as BaseResult<FavoriteListBean>)
    }

    fun onDeleteResult(baseResult: BaseResult<FavoriteListBean>) {
        if (baseResult.code == 10000) {
            data.value = true
            ToastHelper.showToast("删除成功")
        } else {
            ToastHelper.showToast(baseResult.message.toString())
        }
    }
}
