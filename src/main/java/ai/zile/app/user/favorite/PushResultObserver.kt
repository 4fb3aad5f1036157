/*
 * Handles a push response. Code 10000 toasts success and sets the LiveData to true. Any other code
 * shows a fixed failure toast instead of the server message and leaves the LiveData unset.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.bean.DeviceShadowInfo
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastHelper
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class PushResultObserver<T>(private val data: MutableLiveData<Boolean>) : Consumer<T> {
    override fun accept(t: T) {
        onPushResult(t as BaseResult<DeviceShadowInfo>)
    }

    fun onPushResult(result: BaseResult<DeviceShadowInfo>) {
        if (result.code == 10000) {
            ToastHelper.showToast("推送成功")
            data.value = true
        } else {
            ToastHelper.showToast("设备休眠或断网，无法修改进行推送")
        }
    }
}
