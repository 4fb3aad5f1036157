package ai.zile.app.schedule.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.schedule.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 数据驱动界面的适配器
 * 采用的是DataBinding的模式
 */
abstract class ScheduleBindingViewAdapter<T>(context: Context, list: ObservableArrayList<*>) :
    MultiTypeAdapter(context, list) {

    /**
     * Every holder is cast to BindingViewHolder, so a view type must create one or binding throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder<*>, position)
    }

    open fun bindItem(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        // T is erased at runtime, so this cast does not check the item's type.
        val item = list[position] as T
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        // Bindings run now rather than on the next frame, so the decorator sees the row already
        // bound.
        holder.binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
