/*
 * Base RecyclerView adapter over an ObservableList: the item count and getItem read that list
 * directly, and subclasses get a shared inflater plus three optional hooks for clicks, positions
 * and decoration.
 */
package ai.zile.app.base.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewAdapter<T>(context: Context, protected val list: ObservableList<T>) : RecyclerView.Adapter<BindingViewHolder<*>>() {
    protected val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    var itemPresenter: ItemClickListener<in T>? = null
    var itemPositionClickListener: OnIntResultListener? = null
    var itemDecorator: ItemDecorator? = null

    override fun getItemCount(): Int = list.size

    /**
     * 获取数据集中的 Item
     */
    fun getItem(position: Int): T = list[position]
}
