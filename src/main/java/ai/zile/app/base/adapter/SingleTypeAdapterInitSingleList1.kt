/*
 * Forwards each ObservableList change to the matching notify call on a SingleTypeAdapter, so that
 * its RecyclerView follows the list this callback is added to.
 */
package ai.zile.app.base.adapter

import androidx.databinding.ObservableList

internal class SingleTypeAdapterInitSingleList1(private val adapter: SingleTypeAdapter<*>) : ObservableList.OnListChangedCallback<ObservableList<*>>() {

    override fun onChanged(contributorViewModels: ObservableList<*>) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(contributorViewModels: ObservableList<*>, fromPosition: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(fromPosition, itemCount)
    }

    override fun onItemRangeInserted(contributorViewModels: ObservableList<*>, fromPosition: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(fromPosition, itemCount)
    }

    override fun onItemRangeMoved(contributorViewModels: ObservableList<*>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(contributorViewModels: ObservableList<*>, fromPosition: Int, itemCount: Int) {
        // When the removal leaves the list empty, a full refresh replaces the range notification.
        if (contributorViewModels.isEmpty()) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeRemoved(fromPosition, itemCount)
        }
    }
}
