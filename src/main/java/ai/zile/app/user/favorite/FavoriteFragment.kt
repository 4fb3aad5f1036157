/*
 * Shows the user's favorited songs (type 1) or stories (any other type) as a list with a header
 * row, and lets the user play, push to a device, schedule, reorder by drag, or bulk-delete
 * entries. The list lives in items: slot 0 is the header bean and every later slot is a
 * FavoriteListBean.ListBean, so loops start at 1 and a size of 1 means there are no songs. Edit
 * mode is opened, confirmed or cancelled through RxBus channel 30. enterSortMode and
 * enterDeleteMode then pick a mode, and decorator redraws each row from the sortMode and
 * deleteMode flags. Reorders and deletions go through the view model, and the list is later
 * rebuilt by loadData.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemClickListener
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.bean.AudioPlayerListData
import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.base.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import ai.zile.app.user.R
import ai.zile.app.user.bean.DislikeListBean
import ai.zile.app.user.bean.FavoriteBean
import ai.zile.app.user.bean.FavoriteItemHeadBean
import ai.zile.app.user.bean.FavoriteListBean
import ai.zile.app.user.bean.LoginSchedule
import ai.zile.app.user.bean.ResortBean
import ai.zile.app.user.bean.ScheduleControlEntity3
import ai.zile.app.user.databinding.UserFavoriteFragmentLayoutBinding
import ai.zile.app.user.databinding.UserFavoriteItemBinding
import ai.zile.app.user.databinding.UserFavoriteItemHeadBinding
import ai.zile.app.user.dialog.FavoriteDialog
import ai.zile.app.user.favorite.touchhelper.TouchHelper
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

@Route(path = "/user/fragment/favorite")
class FavoriteFragment : BaseFragment<FavoriteViewModel, UserFavoriteFragmentLayoutBinding>(), ItemClickListener<Any>, ItemDecorator {

    /**
     * Created in initView; the drag listener and every notify call dereference it with !!, so they
     * rely on initView having run first.
     */
    var adapter: FavoriteAdapter? = null
    /**
     * Read from the fragment arguments in loadData. 1 selects songs and any other value selects
     * stories; it also picks the 6 or 7 category code used for pushing, scheduling and playing.
     */
    var type: Int = 0
    /**
     * Set only by edit-start event 1 on the bus and cleared by cancelEdit and submitSort; while
     * true, row taps and the three-dot menu are ignored.
     */
    var sorting = false  //排序中
    private var deleteMode = false//删除单歌
    private var sortMode = false  //排序单歌
    /**
     * Tracks whether every song row is checked; onSelectAllClick toggles it and
     * updateSelectAllState recomputes it from the rows.
     */
    private var allSelected = false //全选标记
    /**
     * Built lazily on the first showActionDialog call and reused afterwards.
     */
    var actionDialog: FavoriteDialog? = null
    val items = ObservableArrayList<Any>()
    /**
     * Drag-reorder callback fed into ItemTouchHelper in initView; moves are only animated by the
     * adapter here, and the reordered list is copied back into items when the helper reports it.
     */
    val touchHelper: TouchHelper = TouchHelper(object : TouchHelper.ItemTouchListener {
        override fun onItemMoved(fromPosition: Int, toPosition: Int) {
            adapter!!.notifyItemMoved(fromPosition, toPosition)
        }

        // Replaces the contents rather than the list object, so the adapter, which holds items,
        // keeps seeing the same instance.
        override fun onItemsChanged(newItems: java.util.ArrayList<Any>) {
            items.clear()
            items.addAll(newItems)
        }
    })
    /**
     * One header bean reused across reloads; loadData refills its type, name and count each time
     * and puts it back at slot 0.
     */
    var headBean: FavoriteItemHeadBean = FavoriteItemHeadBean()
    override fun onResume() {
        super.onResume()
        // Passed in on every resume so the drag helper works with the current activity.
        touchHelper.setActivity(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_favorite_fragment_layout
    }

    override fun initView() {
        bindingView.setFragment(this)
        bindingView.lifecycleOwner = this

        //监听下拉列表编辑事件
        RxBus.getInstance().observe(30, Int::class.javaObjectType).observeOn(RxSchedulers.ui).`as`(AutoDispose.autoDisposable(scopeProvider2)).subscribe {
            // Channel 30 carries edit commands as integers: 1 opens the edit bar, 2 confirms and
            // submits the new order, and 3 cancels. cancelEdit itself posts 4 on the same channel.
            // Dragging is switched off before either the confirm or the cancel handler runs.
            when (it) {
                //进入编辑模式
                1 -> {
                    sorting = true
                    bindingView.CLEditor.visibility = View.VISIBLE
                    bindingView.favoriteEditPop.visibility = View.VISIBLE
                    bindingView.favoriteDelectPop.visibility = View.GONE
                }
                //编辑确认
                2 -> {
                    touchHelper.setDragEnabled(false)
                    submitSort()
                }
                //编辑取消
                3 -> {
                    touchHelper.setDragEnabled(false)
                    cancelEdit()
                }
            }
        }

        bindingView.swipRefreshLayout.setOnRefreshListener {
            loadData()
        }
        val mLayoutManager = LinearLayoutManager(context)
        bindingView.recyclerView.layoutManager = mLayoutManager
        adapter = FavoriteAdapter(context, items)
        adapter!!.itemDecorator = this
        adapter!!.itemPresenter = this
        bindingView.recyclerView.adapter = adapter

        val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(touchHelper)
        itemTouchHelper.attachToRecyclerView(bindingView.recyclerView)

    }

    override fun loadData() {
        super.loadData()
        // Reading type here rather than in initView means each pull-to-refresh reads the argument
        // again; the !! requires arguments to be set.
        type = arguments!!.getInt("type")//1:歌曲 其他：故事
        headBean.type = type
        headBean.name = if (type == 1) "我收藏的儿歌" else "我收藏的故事"
        val liveData = viewModel.getFavoriteList(type)
        liveData!!.observe(this, Observer {
            // The list is rebuilt from scratch on every emission, header first and then the songs.
            // For example, three songs give items of size 4 and a header total of "共3首".
            items.clear()
            if (it != null && it.size > 0) {
                headBean.total = "共" + it.size + "首"
                items.add(headBean)
                items.addAll(it)
                // The drag helper only receives the list when it has songs; an empty result leaves
                // it holding the previous list.
                touchHelper.setItems(items)
            } else {
                headBean.total = "共0首"
                items.add(headBean)
            }
            // Fresh beans bring their own check marks, so the delete button and select-all box are
            // recomputed after each reload.
            updateDeleteButton()
            updateSelectAllState()
            bindingView.swipRefreshLayout.isRefreshing = false//停止刷新
            this.showContentView()
        })
    }

    //进入排序模式
    fun enterSortMode() {
        // Hiding CLEditor and rebinding all rows lets decorator swap each row icon for the drag
        // handle while dragging is on.
        sortMode = true
        bindingView.CLEditor.visibility = View.GONE
        touchHelper.setDragEnabled(true)
        adapter!!.notifyDataSetChanged()
    }

    //进入删除模式
    fun enterDeleteMode() {
        deleteMode = true
        bindingView.favoriteDelectPop.visibility = View.VISIBLE
        bindingView.favoriteEditPop.visibility = View.GONE
        // Each entry into delete mode starts with select-all cleared, and its box and label reset
        // to the unselected look, whatever the earlier state.
        this.allSelected = false
        bindingView.favoriteDelectCheckBox.background = activity.getDrawable(R.drawable.check_box_b)
        bindingView.selectAll.text = "全选"
        adapter!!.notifyDataSetChanged()
    }

    //全选按钮点击事件
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun onSelectAllClick(v: View) {
        // A size of 1 means only the header row, so there is nothing to select.
        if (items.size == 1) return //没数据禁止点击
        if (!allSelected) {
            //全选操作
            setAllChecked(true)
            allSelected = true
            v.background = activity.getDrawable(R.drawable.check_box)
            bindingView.selectAll.text = "取消全选"
        } else {
            //取消全选
            setAllChecked(false)
            allSelected = false
            v.background = activity.getDrawable(R.drawable.check_box_b)
            bindingView.selectAll.text = "全选"
        }
        // Refreshes the delete button's color and clickability from the new check marks.
        updateDeleteButton()
    }

    //全选或取消全选
    private fun setAllChecked(checked: Boolean) {
        // Walks only from index 1, so the header bean is never cast; each cast assumes every later
        // slot is a song bean.
        if (items.size == 1) return
        for (i in 1 until items.size) {
            val item = items[i] as FavoriteListBean.ListBean
            item.isCheck = checked
        }
        adapter!!.notifyDataSetChanged()
    }

    fun cancelEdit() {
        // Captured before the flags are reset, because only a cancelled sort reloads the server
        // order to undo local drags; a cancelled delete just clears its check marks.
        val wasSorting = sortMode
        sorting = false
        deleteMode = false
        sortMode = false
        bindingView.CLEditor.visibility = View.GONE
        // Posts 4 on channel 30 before the empty-list early return, so listeners hear that edit
        // mode ended even when there are no songs.
        RxBus.getInstance().post(30, 4)
        if (items.size == 1) return
        setAllChecked(false)
        if (wasSorting) loadData()
    }

    fun submitSort() {
        sorting = false
        deleteMode = false
        sortMode = false
        bindingView.CLEditor.visibility = View.GONE
        if (items.size == 1) return
        setAllChecked(false)
        // A local ResortBean, separate from the header field of the same name.
        val headBean = ResortBean()
        // Maps each song's audioId to its 1-based row after dragging: items [header, A(id 10),
        // B(id 20)] produce {"10":"1","20":"2"}.
        for (index in 1 until items.size) {
            val item = items[index] as FavoriteListBean.ListBean
            headBean.map[item.audioId.toString()] = index.toString()
        }
        // The map is sent as a JSON object in the request body. The fragment does not reload
        // afterwards, so the list keeps its locally dragged order.
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            JSONObject(headBean.map).toString()
        )
        viewModel.resort(body)
    }

    fun deleteSelected() {
        // Checked rows are gathered first and removed in a second pass, so removals don't shift
        // the indices the first loop walks.
        val toDeleteItems = ArrayList<Any>()
        for (index in 1 until items.size) {
            if ((items[index] as FavoriteListBean.ListBean).isCheck) {
                toDeleteItems.add(items[index])
            }
        }
        val headBean = DislikeListBean()
        for (item in toDeleteItems) {
            val temp = item as FavoriteListBean.ListBean
            headBean.audioIds.add(temp.audioId)
            // Rows vanish at once; the server call below triggers a full reload only if it reports
            // success.
            items.remove(item)
        }
        val liveData = viewModel.dislike(headBean)
        liveData!!.observe(this, Observer {
            if (it) {
                loadData()
            }
        })
        // Runs right after the local removal, before the server answers, so the buttons reflect
        // the remaining rows.
        updateDeleteButton()
        updateSelectAllState()
    }

    //更新删除按钮
    private fun updateDeleteButton() {
        // Stops at the first checked song. Any checked row turns the delete label red and
        // clickable; with none checked it stays grey and unclickable.
        for (i in 1 until items.size) {
            val item = items[i] as FavoriteListBean.ListBean
            if (item.isCheck) {
                bindingView.del.setTextColor(Color.parseColor("#FE6060"))
                bindingView.del.isClickable = true
                return
            }
        }
        bindingView.del.setTextColor(Color.parseColor("#C6C6C6"))
        bindingView.del.isClickable = false
    }

    //checkbox的选择状态
    private fun updateSelectAllState() {
        // An empty list counts as not all selected; otherwise one unchecked song is enough to
        // clear the flag.
        if (items.size <= 1) { //没数据，选择无效
            this.allSelected = false
        } else {
            this.allSelected = true
            for (i in 1 until items.size) {
                val item = items[i] as FavoriteListBean.ListBean
                if (!item.isCheck) {
                    this.allSelected = false
                }
            }
        }

        // Sets the select-all box and label to match the computed flag.
        if (allSelected) {
            this.allSelected = true
            bindingView.favoriteDelectCheckBox.background = activity.getDrawable(R.drawable.check_box)
            bindingView.selectAll.text = "取消全选"
        } else {
            this.allSelected = false
            bindingView.favoriteDelectCheckBox.background = activity.getDrawable(R.drawable.check_box_b)
            bindingView.selectAll.text = "全选"
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, viewType: Int) {
        if (holder.binding is UserFavoriteItemBinding) {
            val holderBinding = holder.binding as UserFavoriteItemBinding
            // The row's adapter position is written into its text. The header sits at 0, so the
            // first song shows 1, and the click handlers parse this number back to find the row in
            // items.
            holderBinding.timeText.text = position.toString()
            // Only the last row of the list shows its divider.
            if (position == items.size - 1) {
                holderBinding.divider.visibility = View.VISIBLE
            }else{
                holderBinding.divider.visibility = View.GONE
            }
            // Delete mode wins if both flags are set. It hides the icon and number and shows a
            // checkbox that reflects the bean's check mark.
            if (deleteMode) {
                holderBinding.avatarImage.visibility = View.INVISIBLE
                holderBinding.timeText.visibility = View.INVISIBLE
                holderBinding.checkBox.visibility = View.VISIBLE
                val item = items[position] as FavoriteListBean.ListBean
                holderBinding.checkBox.isChecked = item.isCheck
                if (item.isCheck) {
                    holderBinding.checkBox.background = activity.getDrawable(R.drawable.check_box2)
                } else {
                    holderBinding.checkBox.background = activity.getDrawable(R.drawable.check_box_b2)
                }
            } else if (sortMode) {
                holderBinding.avatarImage.setImageDrawable(activity.getDrawable(R.mipmap.more2))
                holderBinding.avatarImage.visibility = View.VISIBLE
                holderBinding.timeText.visibility = View.VISIBLE
                holderBinding.checkBox.visibility = View.GONE
            } else {
                holderBinding.avatarImage.setImageDrawable(activity.getDrawable(R.mipmap.more))
                holderBinding.avatarImage.visibility = View.VISIBLE
                holderBinding.timeText.visibility = View.VISIBLE
                holderBinding.checkBox.visibility = View.GONE
            }
        } else if (holder.binding is UserFavoriteItemHeadBinding) {
            val headBinding = holder.binding as UserFavoriteItemHeadBinding
            // The header icon follows type: the song icon for 1, the story icon otherwise.
            if (type == 1) {
                headBinding.typeIcon.setImageDrawable(activity.getDrawable(R.mipmap.icon_song))
            } else {
                headBinding.typeIcon.setImageDrawable(activity.getDrawable(R.mipmap.icon_story))
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onItemClick(view: View, data: Any) {
        if (view.id == R.id.push) {    //推送到设备
            if (items.size == 1) return
            // Going by the toasts, a device version of -1 means the device is asleep or offline,
            // and versions below 311811 are refused as too old.
            if (PrefUtils.getDeviceVersion() == -1) {
                ToastHelper.showToast("设备休眠或断网，无法推送")
                return
            }
            if (PrefUtils.getDeviceVersion() < 311811) {
                ToastHelper.showToast("设备版本过低,升级后再试喔~")
                return
            }

            //6:儿歌 7:故事
            val entity = ScheduleControlEntity3(0, if (type == 1) 6 else 7)
            // First argument 0 here, while the per-song menu passes the tapped song's row minus 1;
            // the second is 6 for songs and 7 for stories.
            viewModel.pushSchedule(context as FragmentActivity, entity)
        } else if (view.id == R.id.addSchedule) {    //添加定时
            if (items.size == 1) return
            // The scheduling screen takes its title and image from the first song in the list.
            val headData = items[1] as FavoriteListBean.ListBean
            val bean = LoginSchedule.ScheduleEventListBean()
            bean.funcType = "audio-album"
            bean.type = if (type == 1) 6 else 7
            bean.name = if (type == 1) "我收藏的儿歌" else "我收藏的故事"
            val str = Gson().toJson(bean)
            ARouter.getInstance().build("/schedule/change/schedule")
                .withInt("type",0)//类型
                .withInt("isSystemSchedule",1)
                .withString("formTaskDetailActivityTitile",headData.audioName)//图片标题
                .withString("formTaskDetailActivityImageUrl",headData.imageUrl)//图片地址
                .withSerializable("scheduleEventListBeanstr",str)//定时参数
                .withString("funcType", "audio-album")//定时类型
                .withBoolean("isLogin",true)//是否登录
                .withBoolean("isFromFavorite",true)
                .navigation()
        } else if (view.id == R.id.RLitem) {    //点击Item
            if (sorting || deleteMode || sortMode) return
            // Reads the row number from the row's first child TextView. Subtracting 1 drops the
            // header, so tapping the row showing 3 starts the player at list index 2.
            val index = ((view as RelativeLayout).getChildAt(0) as TextView).text.toString().toInt()
            val bean = FavoriteListBean()
            bean.index = index-1
            val list = items.subList(1, items.size)
            val abump = java.util.ArrayList<FavoriteListBean.ListBean>()
            for (itemChild in list) {
                abump.add(itemChild as FavoriteListBean.ListBean)
            }
            bean.favoriteType = if (type == 1) 6 else 7
            bean.list = abump

            // Copies the playback fields of every song into the player's own list type in the same
            // order, so the index above still points at the tapped song.
            val amp = java.util.ArrayList<AudioPlayerListData.ListBean>()
            for (hookBean in bean.list) {
                val temp: AudioPlayerListData.ListBean = AudioPlayerListData.ListBean()
                temp.audioName = hookBean.audioName
                temp.imageUrl = hookBean.imageUrl
                temp.audioId = hookBean.audioId
                temp.albumId = hookBean.albumId
                temp.audioUrl = hookBean.audioUrl
                amp.add(temp)
            }
            val playerListData = AudioPlayerListData()
            playerListData.index = bean.index
            playerListData.list = amp

            ARouter.getInstance().build("/player/path_audio_player")
                .withInt("favoriteType", bean.favoriteType)
                .withSerializable("AudioPlayerListData", playerListData)
                .withTransition(R.anim.public_translate_bottom_in, 0)
                .navigation(context)
        } else if (view.id == R.id.check) {    //点击checkbox
            val checkBox = view as CheckBox
            val relativeLayout = checkBox.parent as RelativeLayout
            val textView = relativeLayout.getChildAt(0) as TextView
            // Here the row number is used directly as an items index, since it already counts the
            // header.
            val index = textView.text.toString().toInt()
            val item = items[index] as FavoriteListBean.ListBean
            if (item.isCheck) {
                item.isCheck = false
                checkBox.background = activity.getDrawable(R.drawable.check_box_b2)
            } else {
                item.isCheck = true
                checkBox.background = activity.getDrawable(R.drawable.check_box2)
            }
            updateDeleteButton()
            updateSelectAllState()
        } else if (view.id == R.id.palyIcon) {    //三个点
            if (sorting || deleteMode || sortMode) return
            val item = data as FavoriteListBean.ListBean
            val relativeLayout = view.parent as RelativeLayout
            val textView = relativeLayout.getChildAt(0) as TextView
            // Stores the row number, header included, on the bean so the dialog callbacks can find
            // the song. onFavorite subtracts 1 for the device, and onUnfavorite removes the entry
            // at that items index.
            val index = textView.text.toString().toInt()
            item.index = index
            showActionDialog(item)
        }
    }

    private fun showActionDialog(data: FavoriteListBean.ListBean) {
        hideKeyboard()
        // Created once; the listener captured here is reused for every later song, and each song's
        // data arrives through setListItem.
        if (actionDialog == null) {
            actionDialog = FavoriteDialog.create(context!!, object : FavoriteDialog.ItemInfoListener {
                override fun onFavorite(data1: FavoriteListBean.ListBean) {
                    if (PrefUtils.getDeviceVersion() == -1) {
                        ToastHelper.showToast("设备休眠或断网，无法推送")
                        return
                    }
                    if (PrefUtils.getDeviceVersion() < 311811) {
                        ToastHelper.showToast("设备版本过低,升级后再试喔~")
                        return
                    }
                    //6:儿歌 7:故事
                    val entity = ScheduleControlEntity3(data1.index-1, if (type == 1) 6 else 7)
                    viewModel.pushSchedule(context as FragmentActivity, entity)
                    actionDialog!!.cancel()
                }

                override fun onUnfavorite(data1: FavoriteListBean.ListBean) {
                    val bean = FavoriteBean()
                    bean.albumId = data1.albumId
                    bean.audioId = data1.audioId
                    // Removed locally before the server call; on success the adapter is refreshed
                    // and the list reloaded.
                    items.removeAt(data1.index)
                    val liveData = viewModel.unfavorite(bean)
                    liveData!!.observe(this@FavoriteFragment, Observer {
                        if (it) {
                            adapter!!.notifyDataSetChanged()
                            loadData()
                        }
                    })
                    actionDialog!!.cancel()
                }
            })
        }

        // Set again on each call, so closing the dialog tears down the ImmersionBar bound to it.
        actionDialog!!.setOnDismissListener { dialog -> if (actionDialog != null) ImmersionBar.destroy(getActivity()!! as Activity, (actionDialog!!) as Dialog) }
        // Does nothing while the dialog is already open; the title and item are set only after
        // show.
        if (!actionDialog!!.isShowing) {
            actionDialog!!.show()
            actionDialog!!.setTitleText(data.audioName.toString())
            actionDialog!!.setListItem(data)
            ImmersionBar.with(getActivity()!! as Activity, (actionDialog!!) as Dialog).keyboardEnable(true).init()
        }
    }

    private fun hideKeyboard() {
        // Hides any open soft keyboard from the activity window before the dialog appears.
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
