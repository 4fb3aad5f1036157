/*
 * Hook that lets a caller adjust a bound holder, given its adapter position and view type.
 */
package ai.zile.app.base.adapter

import androidx.databinding.ViewDataBinding

/**
 * 装饰者
 * @see ai.zile.app.base.adapter.BindingViewAdapter.itemDecorator
 */
interface ItemDecorator {
    fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, type: Int)
}
