package ai.zile.app.schedule.task

import a.a.d.g

/**
 * Error consumer for the event 23 subscription. Every throwable is discarded.
 */
internal object ErrorIgnorer : g<Throwable?> {
    @Throws(Exception::class)
    private fun ignoreError(throwable: Throwable?) {
    }

    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        ignoreError(throwable)
    }
}
