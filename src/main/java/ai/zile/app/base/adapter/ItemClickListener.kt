/*
 * Callback that receives the clicked view together with its bound item.
 */
package ai.zile.app.base.adapter

import android.view.View

/**
 * 点击事件的回调
 *
 */
interface ItemClickListener<in T> {
    fun onItemClick(view: View, item: T)
}
