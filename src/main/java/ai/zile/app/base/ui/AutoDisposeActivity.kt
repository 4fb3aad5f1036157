/*
 * Base activity that sets up the immersive status bar in onCreate and exposes an AutoDispose scope
 * that ends subscriptions at ON_DESTROY; subclasses override initImmersionBar to change the bar.
 */
package ai.zile.app.base.ui

import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * BaseActivity
 */
abstract class AutoDisposeActivity : AppCompatActivity() {

    protected val scopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }

    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, ahead of any subclass code placed after its own super call.
        initImmersionBar()
    }
}
