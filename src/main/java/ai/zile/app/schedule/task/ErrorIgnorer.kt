/*
 * Swallows any Throwable, serving as the error handler for TaskFragment's event 23 subscription.
 */
package ai.zile.app.schedule.task

import io.reactivex.functions.Consumer

internal object ErrorIgnorer : Consumer<Throwable?> {
    @Throws(Exception::class)
    private fun ignoreError(throwable: Throwable?) {
    }

    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        ignoreError(throwable)
    }
}
