/*
 * Base for the parent-course adapters. Binding a row sets the list item and the adapter's
 * itemPresenter on its binding, then runs the optional itemDecorator for that position and view
 * type.
 */
package ai.zile.app.course.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.course.BindingVariables
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class ParentCourseBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) : MultiTypeAdapter<T>(context, list) {
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // The cast is unchecked. Generics are erased at runtime, so it only changes the static
        // type.
        bindItem(holder as BindingViewHolder<ViewDataBinding>, position)
    }

    open fun bindItem(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val item = list[position] as T?
        holder.binding.run {
            setVariable(BindingVariables.item, item)
            setVariable(BindingVariables.adapter, itemPresenter)
            // Applies the new variables at once, so the row shows the current item before it is
            // laid out.
            executePendingBindings()
        }
        itemDecorator?.decorator(holder, position, getItemViewType(position))
    }
}
