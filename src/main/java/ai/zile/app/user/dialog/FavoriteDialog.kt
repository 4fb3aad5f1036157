/*
 * A dialog anchored to the bottom of the screen that lets the user favorite or unfavorite one
 * FavoriteListBean.ListBean and reports the choice to an ItemInfoListener. The caller creates it,
 * sets the title with setTitleText and the item with setListItem, then shows it. Both click
 * methods read the stored item through a non-null assertion, so setListItem must be called before
 * either click can happen. The dialog passes itself to the layout through setDialog, and the
 * window is made transparent, full width and bottom-aligned.
 */
package ai.zile.app.user.dialog

import ai.zile.app.user.R
import ai.zile.app.user.bean.FavoriteListBean
import ai.zile.app.user.databinding.UserFavoriteDialogBinding
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar

class FavoriteDialog(context: Context, itemInfoListener: ItemInfoListener) :
    Dialog(context, R.style.dialog_animation_bottom) {
    private lateinit var binding: UserFavoriteDialogBinding
    /**
     * Assigned in init after initView runs; initView does not use it.
     */
    private val listener: ItemInfoListener
    private var listItem: FavoriteListBean.ListBean? = null

    companion object {
        private val TAG = FavoriteDialog::class.java.simpleName
        fun create(context: Context, itemInfoListener: ItemInfoListener): FavoriteDialog {
            return FavoriteDialog(context, itemInfoListener)
        }
    }

    init {
        initView(context)
        listener = itemInfoListener
    }

    private fun initView(context: Context?) {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.user_favorite_dialog,
            null,
            false
        )
        binding.setDialog(this)
        // This cast throws ClassCastException unless the context is an Activity.
        ImmersionBar.with(context as Activity, this).init()

        //设置界面底部居中
        setContentView(binding.root)
        setCanceledOnTouchOutside(true) // 外部点击取消
        setCancelable(true)             // 可以取消
        val window = window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    /**
     * Hands the stored item to the listener; the dialog does not dismiss itself afterwards.
     */
    fun onFavoriteClick() {
        listener.onFavorite(listItem!!)
    }

    fun onUnfavoriteClick() {
        listener.onUnfavorite(listItem!!)
    }

    fun setTitleText(text: String) {
        binding.titleText.text = text
    }

    fun setListItem(data1: FavoriteListBean.ListBean) {
        listItem = data1
    }

    /**
     * Callbacks for the two actions, each receiving the item set by setListItem.
     */
    interface ItemInfoListener {
        fun onFavorite(item: FavoriteListBean.ListBean)
        fun onUnfavorite(item: FavoriteListBean.ListBean)
    }
}
