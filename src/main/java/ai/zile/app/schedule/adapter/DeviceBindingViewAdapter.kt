/*
 * Base data-binding adapter for device screens. Each row binding gets its list item and the shared
 * itemPresenter through the device module's BR ids. The binding is then flushed, and the row goes
 * to the optional itemDecorator with its view type.
 */
package ai.zile.app.schedule.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.device.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

abstract class DeviceBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) :
        MultiTypeAdapter<T>(context, list) {

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    open fun bindItem(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val item = list[position]
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        // This forces the binding now rather than on the next frame, so a recycled row shows its
        // new item and the decorator sees updated views.
        holder.binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
