package ai.zile.app.device.indulge

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

abstract class DeviceSettingBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) :
    MultiTypeAdapter<T>(context, list) {

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = list[position]
        // Binding variables are set by numeric id, so every item layout must declare variables
        // under these ids.
        holder.binding.setVariable(5, item)
        holder.binding.setVariable(2, itemPresenter)
        holder.binding.executePendingBindings()
        // The decorator runs after executePendingBindings, so its view changes sit on top of the
        // bound values.
        if (itemDecorator != null) {
            itemDecorator!!.decorator(holder, position, getItemViewType(position))
        }
    }

}
