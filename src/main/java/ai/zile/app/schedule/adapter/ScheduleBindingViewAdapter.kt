/*
 * Base data-binding adapter for the schedule module, using that module's BR ids. Each row binding
 * gets its item and the shared itemPresenter, is flushed at once, then goes to the optional
 * itemDecorator with its position and view type.
 */
package ai.zile.app.schedule.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.schedule.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

/**
 * 数据驱动界面的适配器
 * 采用的是DataBinding的模式
 */
abstract class ScheduleBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) :
    MultiTypeAdapter<T>(context, list) {
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Open so subclasses can set extra variables before calling super. setVariable ignores ids
     * that a row's layout does not declare, so every layout can receive the same calls.
     */
    open fun bindItem(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val item = list[position]
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        holder.binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
