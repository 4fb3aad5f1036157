/*
 * Wraps an ARouter Postcard so that a route opens from a Fragment with startActivityForResult, and
 * the result comes back to that fragment. create builds the postcard for a path. The with* calls
 * add extras and return the same navigator for chaining. navigate then resolves the route, runs
 * the interceptors unless the postcard is a green channel, and starts the activity on the main
 * thread. Callbacks receive onLost, onFound, onInterrupt and onArrival along that flow.
 */
package ai.zile.app.base.ext.router

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import java.io.Serializable

/**
 * 路由跳转/返回数据处理
 */
class RouteNavigator private constructor(private val fragment: Fragment) {

    /**
     * Assigned in create straight after construction, before any with* or navigate call can reach
     * it.
     */
    private lateinit var postcard: Postcard

    companion object Factory {
        private val router: ARouter = ARouter.getInstance()
        /**
         * Shared by every navigator; it moves the activity start onto the main thread when
         * navigate runs on another thread.
         */
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        fun create(fragment: Fragment, path: String): RouteNavigator {
            return RouteNavigator(fragment).apply { postcard = router.build(path) }
        }
    }

    /**
     * Same as navigate with no callback, so a missing route goes to the global degrade service.
     */
    fun navigateForResult(requestCode: Int) {
        navigate(requestCode, null)
    }

    fun navigate(requestCode: Int, callback: NavigationCallback?) {
        try {
            // Fills in the destination class and route data from ARouter's route table, and throws
            // NoRouteFoundException when the path is not registered.
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            if (callback != null) {
                callback.onLost(postcard)
            } else {    // No callback for this invoke, then we use the global degrade service.
                ARouter.getInstance().navigation(DegradeService::class.java)?.onLost(fragment.context, postcard)
            }

            return
        }

        callback?.onFound(postcard)

        // Green-channel postcards skip the interceptors. Otherwise the interceptor service
        // decides: onContinue starts the activity, and onInterrupt only reports to the callback,
        // so nothing is launched.
        if (!postcard.isGreenChannel) {
            ARouter.getInstance().build("/arouter/service/interceptor")
                    .navigation()
                    .also {
                        (it as InterceptorService).doInterceptions(postcard, object :
                                InterceptorCallback {
                            override fun onContinue(postcard: Postcard) {
                                startActivity(requestCode, callback)
                            }

                            override fun onInterrupt(exception: Throwable) {
                                callback?.onInterrupt(this@RouteNavigator.postcard)
                            }
                        })
                    }
        } else {
            startActivity(requestCode, callback)
        }
    }

    private fun startActivity(requestCode: Int, callback: NavigationCallback?) {
        Intent(fragment.activity, postcard.destination).apply {
            putExtras(postcard.extras)

            // Set flags.
            val flags = postcard.flags
            // -1 means the postcard has no flags, so the intent keeps its default flags.
            if (-1 != flags) {
                this.flags = flags
            }

            // Set Action
            val action = postcard.action
            if (!TextUtils.isEmpty(action)) {
                this.action = action
            }
            // Navigation in main looper.
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                mainHandler.post {
                    fragment.startActivityForResult(this, requestCode, postcard.optionsBundle)

                    // The transition is overridden only when both the enter and exit animations
                    // are set.
                    if (-1 != postcard.enterAnim && -1 != postcard.exitAnim) {
                        fragment.activity!!.overridePendingTransition(
                            postcard.enterAnim,
                            postcard.exitAnim
                        )
                    }
                }
            } else {
                fragment.startActivityForResult(this, requestCode, postcard.optionsBundle)

                if (-1 != postcard.enterAnim && -1 != postcard.exitAnim) {
                    fragment.activity!!.overridePendingTransition(
                        postcard.enterAnim,
                        postcard.exitAnim
                    )
                }
            }

            // When the call comes from another thread, this runs right after posting, so onArrival
            // can fire before the activity has actually started.
            callback?.onArrival(postcard)
        }
    }

    /**
     * Each with* call writes into the postcard and returns this; it must come before navigate for
     * the value to reach the intent extras.
     */
    fun withString(key: String, value: String): RouteNavigator {
        postcard.withString(key, value)

        return this
    }

    fun withBoolean(key: String, value: Boolean): RouteNavigator {
        postcard.withBoolean(key, value)

        return this
    }

    fun withInt(key: String, value: Int): RouteNavigator {
        postcard.withInt(key, value)

        return this
    }

    fun withSerializable(key: String, value: Serializable?): RouteNavigator {
        postcard.withSerializable(key, value)

        return this
    }
}
