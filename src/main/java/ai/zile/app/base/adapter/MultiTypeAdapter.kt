/*
 * Multi-type RecyclerView adapter that keeps a cache of view types, one per position, in step with
 * an observable list. A callback registered at construction recomputes types through getViewType
 * for changed or inserted items and drops the entries for removed ones. It then forwards the
 * matching notify call. getItemViewType reads the cache, and onCreateViewHolder inflates the
 * layout registered for that type, so each type must be registered first.
 */
package ai.zile.app.base.adapter

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

/**
 * 多类型 Adapter，使用 ObservableList 保证数据更改的同步性
 *
 */
abstract class MultiTypeAdapter<T>(context: Context, list: ObservableArrayList<T>)
    : BindingViewAdapter<T>(context, list) {
    /**
     * Maps each view type to its layout resource, and is filled only through
     * addViewTypeToLayoutMap.
     */
    private val mItemTypeToLayoutMap = ArrayMap<Int, Int>()
    /**
     * getItemViewType indexes this list by position, so it must hold one entry per item, in the
     * same order as the list.
     */
    protected var mCollectionViewType: MutableList<Int> = arrayListOf()

    init {
        list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            override fun onChanged(sender: ObservableList<Any>?) {
                println("9999:onChanged")
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {
                println("9999:onItemRangeChanged")
                sender?.let {
                    for (i in positionStart until positionStart + itemCount) {
                        // Replaces cached types in place; for example, a change at 2 with count 2
                        // recomputes indexes 2 and 3.
                        mCollectionViewType[i] = getViewType(sender[i])
                    }
                }
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {
                println("9999:onItemRangeInserted")
                sender?.let {
                    for (i in positionStart until positionStart + itemCount) {
                        // Inserting at rising indexes shifts later entries right; for example, two
                        // items inserted at 1 fill indexes 1 and 2, and the old entry moves to 3.
                        mCollectionViewType.add(i, getViewType(sender[i]))
                    }
                    notifyItemRangeInserted(positionStart, itemCount)
                }
            }

            override fun onItemRangeMoved(sender: ObservableList<Any>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                println("9999:onItemRangeMoved")
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onItemRangeRemoved(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {
                println("9999:onItemRangeRemoved")
                // Runs from the last removed index down, so earlier removals never shift the
                // indexes still to remove; for example, start 2 with count 3 removes 4, 3, then 2.
                for (i in positionStart + itemCount - 1 downTo positionStart) {
                    if (mCollectionViewType.size == 0) {
                        return
                    }
                    mCollectionViewType.removeAt(i)
                }
                // A list that is now empty gets a full refresh instead of a range removal.
                if (sender == null || sender.isEmpty()) {
                    notifyDataSetChanged()
                } else {
                    notifyItemRangeRemoved(positionStart, itemCount)
                }
            }
        } as ObservableList.OnListChangedCallback<ObservableList<T>>)
    }

    /**
     * 获取 Item 对应的 ViewType
     */
    abstract fun getViewType(item: Any): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, getLayoutRes(viewType), parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * 添加 ViewType
     */
    fun addViewTypeToLayoutMap(viewType: Int?, @LayoutRes layoutRes: Int?) {
        mItemTypeToLayoutMap.put(viewType, layoutRes)
    }

    override fun getItemViewType(position: Int) = mCollectionViewType[position]

    @LayoutRes
    protected fun getLayoutRes(viewType: Int): Int {
        val layoutRes = mItemTypeToLayoutMap[viewType]
        // An unregistered type throws here, while the holder is being created.
        if (layoutRes == null) {
            throw Resources.NotFoundException("$viewType has not registered")
        }
        return layoutRes
    }
}
