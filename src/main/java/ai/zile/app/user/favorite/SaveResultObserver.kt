/*
 * Handles the resort response the same way DeleteResultObserver handles dislikes. Code 10000 sets
 * true and toasts fixed success text, and any other code toasts the server message and leaves the
 * LiveData unset.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.user.bean.FavoriteListBean
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class SaveResultObserver<T>(private val data: MutableLiveData<Boolean>) : Consumer<T> {
    override fun accept(t: T) {
        onSaveResult(t as BaseResult<FavoriteListBean>)
    }

    fun onSaveResult(baseResult: BaseResult<FavoriteListBean>) {
        if (baseResult.code == 10000) {
            data.value = true
            ToastHelper.showToast("保存成功")
        } else {
            ToastHelper.showToast(baseResult.message.toString())
        }
    }
}
