/*
 * Base for the theme-class adapters. Binding puts the item into the layout's bean variable and
 * itemPresenter into adapter. It then runs the optional itemDecorator and, when a position
 * listener is set, makes the whole row clickable.
 */
package ai.zile.app.course.adapter

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.MultiTypeAdapter
import ai.zile.app.course.BindingVariables
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

abstract class ThemeClassBindingViewAdapter<T>(context: Context, list: ObservableArrayList<T>) :
        MultiTypeAdapter<T>(context, list) {
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        bindItem(holder as BindingViewHolder<ViewDataBinding>, position)
    }

    open fun bindItem(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val item = list[position] as T?
        holder.binding.run {
            // Layouts used here must declare bean rather than item as in
            // ParentCourseBindingViewAdapter. setVariable returns false and sets nothing for a
            // variable the layout lacks.
            setVariable(BindingVariables.bean, item)
            setVariable(BindingVariables.adapter, itemPresenter)
            executePendingBindings()
        }
        itemDecorator?.decorator(holder, position, getItemViewType(position))
        if (itemPositionClickListener != null) {
            // The position is captured when the row is bound. The listener is read again on each
            // click, and every click is also reported to SensorsDataAutoTrackHelper.
            holder.itemView.setOnClickListener { view -> itemPositionClickListener?.onResult(position); SensorsDataAutoTrackHelper.trackViewOnClick(view) }
        }
    }
}
