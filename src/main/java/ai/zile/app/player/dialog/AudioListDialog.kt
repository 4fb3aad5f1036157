/*
 * Bottom-anchored, full-width dialog that lists audio tracks and marks the one playing.
 * referenceList fills listDialog, the list the adapter renders, and picks the playing track.
 * onItemClick moves the playing mark on a row click, or asks ItemInfoListener to remove a row on a
 * hide click. decorator, called for each bound row, paints the playing row bold green and every
 * other row normal black. The isPlay flag on each item and beforePlayPosition together hold the
 * selection and must be kept in step.
 */
package ai.zile.app.player.dialog

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemClickListener
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.bean.AudioPlayerListData
import com.gyf.immersionbar.ImmersionBar
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.business_player.R
import com.example.business_player.databinding.PlayerAudioListDialogBinding
import com.example.business_player.databinding.PlayerAudioListItemBinding

class AudioListDialog : Dialog,
    ItemClickListener<AudioPlayerListData.ListBean>, ItemDecorator {
    /**
     * The item last selected in this dialog, compared with equals. referenceList sets it to the
     * selected item, or to null when none is selected, and each click updates it.
     */
    var beforePlayPosition: AudioPlayerListData.ListBean? = null
    var listDialog: ObservableArrayList<AudioPlayerListData.ListBean> =
        ObservableArrayList<AudioPlayerListData.ListBean>()
    var audioListDialogAdapter: AudioListDialogAdapter? = null
    var bindingView: PlayerAudioListDialogBinding? = null
    var itemInfo: ItemInfoListener? = null

    /**
     * Only this constructor sets itemInfo, which onItemClick needs.
     */
    constructor(context: Context, itemInfo: ItemInfoListener) : super(
        context,
        R.style.dialog_animation_bottom
    ) {
        init(context)
        this.itemInfo = itemInfo
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        init(context)
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        init(context)
    }

    /**
     * The context must be an Activity, because it is cast for ImmersionBar; this dialog acts as
     * both the adapter's click presenter and its row decorator.
     */
    private fun init(mContext: Context?) {
        bindingView = DataBindingUtil.inflate(layoutInflater, R.layout.player_audio_list_dialog, null, false)
        bindingView!!.dialog = this
        ImmersionBar.with(mContext as Activity, this).init()
        setContentView(bindingView!!.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val window = window!!
        // A transparent background and zero decor padding let the content reach the screen edges,
        // and the gravity and sizes below pin it to the bottom at full width.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        audioListDialogAdapter = AudioListDialogAdapter(mContext, listDialog)
        audioListDialogAdapter!!.itemDecorator = this
        audioListDialogAdapter!!.itemPresenter = this
        bindingView!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        bindingView!!.recyclerView.adapter = audioListDialogAdapter
    }

    /**
     * The items passed in are the same objects put into listDialog, and their isPlay flags are
     * overwritten. Example: three items with selectedPosition 1 leave only item 1 playing,
     * beforePlayPosition on it and the title 音频列表 (3); a selectedPosition outside 0..2 marks none
     * and leaves beforePlayPosition null.
     */
    fun referenceList(list: List<AudioPlayerListData.ListBean>, selectedPosition: Int, isList: Boolean) {
        listDialog.clear()
        beforePlayPosition = null
        for ((index, listBean) in list.withIndex()) {
            if (selectedPosition == index) {
                listBean.isPlay = true
                beforePlayPosition = listBean
                continue
            }
            listBean.isPlay = false
        }
        listDialog.addAll(list)
        bindingView!!.title.text = "音频列表 (" + list.size + ")"
    }

    override fun onItemClick(v: View, item: AudioPlayerListData.ListBean) {
        // indexOf matches by equals, so when items are equal the first match is used.
        val position = listDialog.indexOf(item)
        if (v.id == R.id.item) {
            // Clicking the row that is already playing does nothing. Example: with item 2 playing,
            // a click on item 0 sets item 0 playing, clears item 2, records item 0 and reports
            // item(0, true).
            if (beforePlayPosition != item) {
                listDialog[position]!!.isPlay = true
                // Setting the element to itself makes ObservableArrayList notify its list-change
                // callbacks for that index, which is how the changed row is asked to redraw.
                listDialog[position] = listDialog[position]
                if (beforePlayPosition != null) {
                    val playTemp = listDialog.indexOf(beforePlayPosition)
                    if (playTemp > -1) {
                        beforePlayPosition!!.isPlay = false
                        listDialog[playTemp] = beforePlayPosition!!
                    }
                }
                beforePlayPosition = item
                itemInfo!!.item(position, true)
            }
        } else if (v.id == R.id.hide) {
            // The title count is read from listDialog after this callback returns, so it changes
            // only if the removal has reached listDialog by then, for example through removeItem.
            // The playing item's current index is then reported with isPlay false.
            itemInfo!!.removeItem(position)
            if (beforePlayPosition != null) {
                val playTemp = listDialog.indexOf(beforePlayPosition)
                if (playTemp > -1) {
                    itemInfo!!.item(playTemp, false)
                }
            }
            bindingView!!.title.text = "音频列表 (" + listDialog.size + ")";
        }
    }

    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, itemViewType: Int) {
        // The cast requires every row to use the audio list item layout.
        val binding = holder.binding as PlayerAudioListItemBinding
        val item = listDialog[position]
        if (item!!.isPlay) {
            binding.audioName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding.audioName.setTextColor(Color.parseColor("#00BE73"))
        } else {
            binding.audioName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.audioName.setTextColor(Color.parseColor("#000000"))
        }
    }

    fun removeItem(position: Int) {
        // Calls on an empty list and positions at or past the end are ignored.
        if (!listDialog.isEmpty() && position < listDialog.size) {
            listDialog.removeAt(position)
        }
    }

    interface ItemInfoListener {
        fun removeItem(position: Int)
        fun item(position: Int, isPlay: Boolean)
    }

    companion object {
        val TAG: String = AudioListDialog::class.java.simpleName

        @JvmStatic
        fun showDialog(
            context: Context, list: List<AudioPlayerListData.ListBean>,
            itemInfoListener: ItemInfoListener
        ): AudioListDialog {
            return AudioListDialog(context, itemInfoListener)
        }
    }

}
