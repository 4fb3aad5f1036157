/*
 * Error consumer used by dislike through its shared instance. It toasts the throwable's message
 * and then a fixed retry notice, and a null error throws at e!!.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.utils.ToastHelper
import io.reactivex.functions.Consumer

internal class LoadErrorHandler<T> : Consumer<T> {
    override fun accept(t: T) {
        onLoadError(t as Throwable?)
    }

    fun onLoadError(e: Throwable?) {
        ToastHelper.showToast(e!!.message)
        ToastHelper.showToast("数据加载有误请重试2")
    }

    companion object {
        val instance = LoadErrorHandler<Any>()
    }
}
