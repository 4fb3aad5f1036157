/*
 * Feeds a favorite-list response into LiveData: code 10000 posts the response's list as the new
 * value, and any other code toasts the server message and leaves the LiveData untouched.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.user.bean.FavoriteListBean
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class FavoriteListObserver<T>(private val data: MutableLiveData<MutableList<FavoriteListBean.ListBean>>) :
    Consumer<T> {
    override fun accept(t: T) {
        onFavoriteList(t as BaseResult<FavoriteListBean>)
    }

    fun onFavoriteList(baseResult: BaseResult<FavoriteListBean>) {
        if (baseResult.code == 10000) {
            data.value = baseResult.getData().list
        } else {
            ToastHelper.showToast(baseResult.message.toString())
        }
    }
}
