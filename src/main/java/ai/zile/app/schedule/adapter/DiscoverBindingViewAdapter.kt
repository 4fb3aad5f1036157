package ai.zile.app.schedule.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.discover.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding adapter for the discover module: item and presenter ids come from that module's
 * generated BR class; rows take the presenter as "presenter" or as "adapter".
 */
abstract class DiscoverBindingViewAdapter<T>(context: Context, list: ObservableArrayList<*>) :
    MultiTypeAdapter<Any?>(context, list as ObservableArrayList<Any?>) {

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // Every holder is cast to BindingViewHolder, so a view type must create one or binding
        // throws ClassCastException.
        bindItem(holder as BindingViewHolder<*>, position)
    }

    open fun bindItem(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        // T is erased at runtime, so this cast does not check the item's type.
        val item = list[position] as T
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        holder.binding.setVariable(BR.adapter, itemPresenter)
        // Bindings run now rather than on the next frame, so the row shows the new item before the
        // decorator runs.
        holder.binding.executePendingBindings()
        if (itemDecorator != null) {
            itemDecorator!!.decorator(holder, position, getItemViewType(position))
        }
    }
}
