/*
 * Base adapter for the user module that binds each list item and the shared itemPresenter into
 * data-binding layouts, then hands the holder to an optional decorator along with its position and
 * view type.
 */
package ai.zile.app.user.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.user.BR
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class UserBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) :
    MultiTypeAdapter<T>(context, list) {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // An unchecked cast so that bindItem receives a holder with a concrete ViewDataBinding.
        holder as BindingViewHolder<ViewDataBinding>
        bindItem(holder, position)
    }

    /**
     * Subclasses can override this to bind more variables; executePendingBindings applies the
     * bindings right away, so the decorator sees the views already updated.
     */
    open fun bindItem(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        holder.binding.setVariable(BR.item, list[position])
        holder.binding.setVariable(BR.itemClickListener, itemPresenter)
        holder.binding.executePendingBindings()
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
