/*
 * Error consumer used by resort through its shared instance. It shows the throwable's message and
 * then the same retry text as LoadErrorHandler, and a null error throws at e!!.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.utils.ToastHelper
import io.reactivex.functions.Consumer

internal class LoadErrorHandler2<T> : Consumer<T> {
    override fun accept(t: T) {
        onLoadError2(t as Throwable?)
    }

    fun onLoadError2(e: Throwable?) {
        ToastHelper.showToast(e!!.message)
        ToastHelper.showToast("数据加载有误请重试2")
    }

    companion object {
        val instance = LoadErrorHandler2<Any>()
    }
}
