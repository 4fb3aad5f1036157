/*
 * Discards any Throwable; TaskFragment uses it as the error handler of its event 31 subscription.
 */
package ai.zile.app.schedule.task

import io.reactivex.functions.Consumer

internal object ErrorIgnorer2 : Consumer<Throwable?> {
    @Throws(Exception::class)
    private fun ignoreError(throwable: Throwable?) {
    }

    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        ignoreError(throwable)
    }
}
