/*
 * Base adapter for player lists: each row's binding receives the item and the shared itemPresenter
 * under the item and presenter variables, pending bindings are flushed at once, and then an
 * optional itemDecorator may restyle the bound row.
 */
package ai.zile.app.player.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.example.business_player.BR

abstract class PlayerBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) :
    MultiTypeAdapter<T>(context, list) {

    /**
     * 视图绑定
     */
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = list[position]
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, itemPresenter)
        holder.binding.executePendingBindings()
        if (itemDecorator != null) itemDecorator!!.decorator(holder, position, getItemViewType(position))
    }

}
