/*
 * Base adapter for device setting lists that binds each item to its row through data binding.
 * onBindViewHolder puts the item and the shared itemPresenter on the row's binding, flushes
 * pending bindings at once so the row is filled before it is shown, and then lets an optional
 * itemDecorator restyle the bound row.
 */
package ai.zile.app.device.indulge

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.device.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

abstract class DeviceSettingBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) :
    MultiTypeAdapter<T>(context, list) {

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = list[position]
        // Binding variables are set by these ids, so every item layout must declare variables
        // under these ids.
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.itemClickListener, itemPresenter)
        holder.binding.executePendingBindings()
        if (itemDecorator != null) {
            itemDecorator!!.decorator(holder, position, getItemViewType(position))
        }
    }

}
