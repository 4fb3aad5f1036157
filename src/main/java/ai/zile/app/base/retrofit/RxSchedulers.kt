/*
 * Gives named RxJava schedulers; each getter returns the library's shared instance, and database
 * uses the single-thread scheduler so work runs in order.
 */
package ai.zile.app.base.retrofit

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * RxSchedulers
 */
object RxSchedulers {
    val io: Scheduler
        get() = Schedulers.io()

    val ui: Scheduler
        get() = AndroidSchedulers.mainThread()

    /**
     * 数据库所用的单线程
     */
    val database: Scheduler
        get() = Schedulers.single()
}
