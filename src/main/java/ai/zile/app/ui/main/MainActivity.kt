/*
 * Runs the app's main screen: a view pager of four tab fragments obtained from ARouter, switched
 * by a bottom navigation bar, plus a floating audio-player control whose spin and frame animations
 * follow playback. initView subscribes to numbered RxBus keys that switch tabs, pass track lists
 * to the player dialog, open an album route from JSON and report player status. Each subscription
 * is tied to scopeProvider through AutoDispose. Player status events fill isPlaying, currentIndex
 * and audioList; onResume reads them to restore artwork and animations, and openAudioPlayer passes
 * them to the player route. onResume relies on initView having already created both animators.
 */
package ai.zile.app.ui.main

import ai.zile.app.R
import ai.zile.app.base.analytics.ServiceFacade
import ai.zile.app.base.bean.AudioPlayerEvent
import ai.zile.app.base.bean.AudioPlayerListData
import ai.zile.app.base.bean.AudioPlayerListData.ListBean
import ai.zile.app.base.bus.BusEvent
import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.AppUtils
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.base.view.NoScrollViewPager
import ai.zile.app.course.lesson.cache.LessonCacheManager
import ai.zile.app.databinding.AppActivityMainBinding
import ai.zile.app.incentive.IncentiveFacade
import ai.zile.app.player.backplayer.AudioPlayer
import ai.zile.app.player.backplayer.ManagedMediaPlayer
import ai.zile.app.player.bean.AudioBean
import ai.zile.app.player.main.AudioPlayerDialogFragment
import ai.zile.app.schedule.bean.AudioListBean
import ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean
import ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean.AlbumDetailBean
import ai.zile.app.schedule.bean.TaskDetail
import ai.zile.app.user.baby.BabyInfoModel
import ai.zile.app.user.bean.FavoriteListBean
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.uber.autodispose.AutoDispose
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/app/main/")
class MainActivity : BaseActivity<MainViewModel, AppActivityMainBinding>(), ViewPager.OnPageChangeListener {
    /**
     * A single badge view, inflated on first use and then reused, so at most one badge is shown at
     * a time.
     */
    private var badgeView: View? = null
    /**
     * Set only by player status events with flag 1. Read by onResume, by flag 8 and by onDestroy
     * to decide whether AudioPlayer is released.
     */
    var isPlaying = false
    /**
     * Index into audioList, set by flag 5 events independently of the list itself.
     */
    var currentIndex = 0
    private var playerAnimation: AnimationDrawable? = null
    var audioList: List<ListBean> = ArrayList()
    private val logTag = "alex_MainActivity"
    private var playerDialog: AudioPlayerDialogFragment? = null
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * The no-argument Handler binds to the looper of the constructing thread, here the main
     * thread; it delays the handoffs to playerDialog.
     */
    val handler = Handler()
    /**
     * Builds a new list of four fragments on every read, in the order of the MAIN_* constants.
     * When logged in, each read also starts a baby info query observed with this activity as
     * lifecycle owner.
     */
    val fragments: List<Fragment>
        get() {
            if (PrefUtils.isLogin()) {
                val babyInfoModel = BabyInfoModel(application)
                babyInfoModel.queryBabyInfo(this)
                    .observe(this, BabyInfoObserver(babyInfoModel))
            }
            return arrayListOf(createFragment(MAIN_HOME), createFragment(MAIN_COURSE), createFragment(MAIN_SCHEDULE), createFragment(MAIN_USER))
        }

    /**
     * Always builds the discover home fragment first and replaces it for the three other indices,
     * so MAIN_HOME or any unmatched index returns the home fragment.
     */
    fun createFragment(tabIndex: Int): Fragment {
        var fragment = ARouter.getInstance().build("/discover/fragment/home").navigation() as Fragment
        when (tabIndex) {
            MAIN_COURSE -> fragment = ARouter.getInstance().build("/course/fragment/course").navigation() as Fragment
            MAIN_SCHEDULE -> fragment = ARouter.getInstance().build("/device/fragment/device").navigation() as Fragment
            MAIN_USER -> fragment = ARouter.getInstance().build("/user/fragment/user").navigation() as Fragment
        }
        return fragment
    }

    /**
     * The schedule page has no branch here; its bus notifications are sent only by
     * notifyScheduleTab, from key 5 events.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            MAIN_HOME -> {
                ServiceFacade.getSecondaryService().onDiscoverPageShow()
            }
            MAIN_COURSE -> {
                viewModel.startCountdown(0)
                ServiceFacade.getSecondaryService().onCoursePageShow(0)
            }
            MAIN_USER -> {
                // Posts payload 0 on bus key 14 when the user page is shown; the handling lives
                // with the subscribers.
                RxBus.getInstance().post(
                    14,
                    0
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.app_activity_main

    @SuppressLint("CheckResult")
    override fun initView() {
        bindingView.setActivity(this)
        // Any BusEvent on key 0 finishes the activity. There is no observeOn, so finish runs on
        // the posting thread.
        RxBus.getInstance().observe(
            0,
            BusEvent::class.java
        )
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe{
                finish()
            }

        // Key 5 carries a tab index, which is used both as the menu item position and as the pager
        // page, so the two orders must match. An index outside the menu makes getItem throw.
        RxBus.getInstance().observe(5, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { integer ->
                bindingView.bottomNavigation.menu.getItem(integer).isChecked = true
                selectBottomNavItem(integer)
                findViewById<NoScrollViewPager>(R.id.viewPager).currentItem = integer
                notifyScheduleTab(integer)
            }

        RxBus.getInstance().observe(12, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                viewModel.startCountdown(1)
            }
        // Key 28 turns task entries into ListBean items, copying taskId as well, then hands them
        // to the player dialog with the start index and pushDeviceBean.
        RxBus.getInstance().observe(28, AudioListBean::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { Data: AudioListBean ->
                Log.e(logTag, "showAudioPlayer1")
                val list: MutableList<ListBean> = java.util.ArrayList()
                for (data: TaskDetail.TaskInfo in Data.list) {
                    val listBean = ListBean()
                    listBean.taskId = data.id
                    listBean.audioName = data.contentName
                    listBean.imageUrl = data.imageUrl
                    listBean.audioId = data.contentId
                    listBean.albumId = data.albumId
                    list.add(listBean)
                }
                // The 500 ms delayed lambda reads playerDialog only when it runs, after initView
                // has assigned it further down.
                handler.postDelayed({
                    playerDialog!!.referenceData(list, Data.index, Data.pushDeviceBean)
                }, 500)
            }
        // Favorites are converted like task entries but without taskId. The dialog receives true
        // plus the favorite type.
        RxBus.getInstance().observe(29, FavoriteListBean::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val list: MutableList<ListBean> = java.util.ArrayList()
                for (data in it.list) {
                    val listBean = ListBean()
                    listBean.audioName = data.audioName
                    listBean.imageUrl = data.imageUrl
                    listBean.audioId = data.audioId
                    listBean.albumId = data.albumId
                    list.add(listBean)
                }
                handler.postDelayed({
                    playerDialog!!.referenceData(list, it.index, true, it.favoriteType)
                }, 500)
            }
        // The payload is cast to JSONObject. If a key is missing, JSONException is caught and the
        // later fields keep their defaults, but the bean is still handed to the dialog.
        RxBus.getInstance().observe(27, Any::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val bean = AudioBean()
                try {
                    bean.albumId = (it as JSONObject).getString("albumId")
                    bean.audioIndex = it.getInt("audioIndex")
                    bean.audioId = it.getInt("audioId")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                handler.postDelayed({
                    playerDialog!!.referenceData(bean)
                }, 500)
            }
        RxBus.getInstance().observe(24, String::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { jsonStr ->
                forwardAlbumJson(jsonStr)
            }
        // Player events have no observeOn, so UI work is wrapped in runOnUiThread. It runs only
        // while this activity is current; otherwise onResume brings the control back in sync.
        RxBus.getInstance().observe(37, AudioPlayerEvent::class.java)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { event ->
                Log.d(logTag, "AudioPlayer——Event:" + event.flag + ":" + event.data)
                // Flag 1 carries a status: STARTED or RESUME means playing and any other status
                // means stopped. Flag 5 is the index, 6 the list, and 8 releases the player only
                // if it is playing.
                when (event.flag) {
                    1 -> if (event.data === ManagedMediaPlayer.Status.STARTED
                        || event.data === ManagedMediaPlayer.Status.RESUME
                    ) {
                        isPlaying = true
                        if (AppUtils.isCurrentActivity(this@MainActivity)) {
                            runOnUiThread {
                                // isStarted stays true after pause, so a paused animator is
                                // resumed from its current angle rather than restarted from 0.
                                if (!rotateAnimator!!.isStarted) {
                                    rotateAnimator!!.start()
                                }
                                if (rotateAnimator!!.isPaused) {
                                    rotateAnimator!!.resume()
                                }
                                if (!playerAnimation!!.isRunning) {
                                    playerAnimation!!.start()
                                }
                                bindingView.playerIcon.visibility = View.GONE
                                bindingView.playerIcon2.visibility = View.VISIBLE
                            }
                        }

                    } else {
                        isPlaying = false
                        if (AppUtils.isCurrentActivity(this@MainActivity)) {
                            runOnUiThread {
                                if (rotateAnimator != null) {
                                    if (rotateAnimator!!.isRunning) {
                                        rotateAnimator!!.pause()
                                    }
                                }
                                if (playerAnimation!!.isRunning) {
                                    playerAnimation!!.stop()
                                }
                                bindingView.playerIcon.visibility = View.VISIBLE
                                bindingView.playerIcon2.visibility = View.GONE
                            }
                        }
                    }
                    5 -> currentIndex = event.data as Int
                    6 -> audioList = event.data as List<ListBean>
                    8 -> if (isPlaying) {
                        AudioPlayer.getInstance().release()
                    }
                }
            }
        // The frame animation is the drawable of playerIcon2. The rotator spins audioPlayerBg one
        // full turn per 20 seconds, linearly and without end.
        playerAnimation = bindingView.playerIcon2.drawable as AnimationDrawable?
        rotateAnimator = ObjectAnimator.ofFloat(bindingView!!.audioPlayerBg, "rotation", 0f, 360f)
            .setDuration(20000)
        rotateAnimator!!.interpolator = LinearInterpolator()
        rotateAnimator!!.repeatCount = ObjectAnimator.INFINITE
        // Draws a translucent black circle as the placeholder background until onResume loads
        // track artwork.
        Glide.with(mContext).load(ColorDrawable(0x30000000))
            .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
            .into(bindingView.audioPlayerBg)
        bindingView.viewPager.addOnPageChangeListener(this)
        playerDialog = AudioPlayerDialogFragment()

        IncentiveFacade.getCoinManager().queryCoinBalance()
        IncentiveFacade.getCoinManager().receiveTask()
        LessonCacheManager.getInstance().uploadCache(PrefUtils.getKidId())
        // Consumes all system window insets at rootLayout, so the views below it are not given
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setOnApplyWindowInsetsListener(bindingView.rootLayout, InsetsConsumer)
        }
        // On first login the view model's logout runs before anything else uses the session.
        if (PrefUtils.isFirstLogin()) viewModel.logout()
        // A null tint list makes the menu icons show their own colors instead of a tint.
        bindingView.bottomNavigation.itemIconTintList = null
        // Each countdown value updates the badge on tab index 1, the course tab. A value of 0 or
        // below removes the badge.
        viewModel.startCountdown(0)
            .observe(this, Observer<Int> { t: Int? ->
                updateBadge(1, t!!)
            })

        PrefUtils.setFirstDuyayaTab(false)
        showContentView()
    }

    override fun onResume() {
        super.onResume()
        // currentIndex must be a valid index into audioList. The two are set by separate events
        // (flags 5 and 6), so an index beyond the list skips the image load.
        if (currentIndex in audioList.indices && !TextUtils.isEmpty(audioList[currentIndex].imageUrl)) {
            Glide.with(mContext!!).load(audioList[currentIndex].imageUrl)
                .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(bindingView.audioPlayerBg)
        }
        // Reapplies the playing or stopped state, because status events that arrived while the
        // activity was not current changed only isPlaying.
        if (isPlaying) {
            bindingView.playerIcon.visibility = View.GONE
            bindingView.playerIcon2.visibility = View.VISIBLE
            if (!rotateAnimator!!.isStarted) {
                rotateAnimator!!.start()
            }
            if (rotateAnimator!!.isPaused) {
                rotateAnimator!!.resume()
            }
            if (!playerAnimation!!.isRunning) {
                playerAnimation!!.start()
            }
        } else {
            bindingView.playerIcon.visibility = View.VISIBLE
            bindingView.playerIcon2.visibility = View.GONE
            if (rotateAnimator != null) {
                if (rotateAnimator!!.isRunning) {
                    rotateAnimator!!.pause()
                }
            }
            if (playerAnimation!!.isRunning) {
                playerAnimation!!.stop()
            }
        }
    }

    /**
     * Parses album JSON and opens the schedule change route for it. Gson returns null for empty
     * input, which shows a toast and stops.
     */
    private fun forwardAlbumJson(jsonStr: String) {
        val albumDetailBean = Gson().fromJson(
            jsonStr,
            AlbumDetailBean::class.java
        )
        if (albumDetailBean == null) {
            ToastHelper.showToast("数据有误请重试")
            return
        }
        // Album type 1 maps to "video-album"; any other value maps to "audio-album".
        val funcType = if (albumDetailBean.type == 1) 
            "video-album" else "audio-album"
        
        val bean = ScheduleEventListBean()
        bean.albumDetail = albumDetailBean
        bean.albumId = albumDetailBean.albumId

        ARouter.getInstance()
            .build("/schedule/change/schedule")
            .withInt("type", 0)
            .withInt("isSystemSchedule", 1)
            .withBoolean("isLogin", true)
            .withBoolean("isFromJs", true)
            .withSerializable("scheduleEventListBean", bean)
            .withString("formTaskDetailActivityTitile", albumDetailBean.albumName)
            .withString("formTaskDetailActivityImageUrl", albumDetailBean.imageUrl)
            .withString("funcType", funcType)
            .navigation()
    }

    /**
     * Only the schedule index posts anything: payload 1 on keys 23 and 19.
     */
    private fun notifyScheduleTab(tabIndex: Int) {
        when (tabIndex) {
            MAIN_SCHEDULE -> {
                RxBus.getInstance().post(23, 1)
                RxBus.getInstance().post(19, 1)
            }
        }
    }

    /**
     * Walks from 0 to position, checking only the item at position and unchecking the ones before
     * it. Items after position are not touched, and a negative position does nothing.
     */
    fun selectBottomNavItem(position: Int) {
        if (position < 0) {
            return
        }
        for (i in 0..position) {
            if (findViewById<BottomNavigationView>(R.id.navigation).visibility == View.VISIBLE) {
                findViewById<BottomNavigationView>(R.id.navigation).menu.getItem(i).isChecked = (position == i)
            }
            if (i == position) {
                break
            }
        }
    }

    /**
     * Maps each menu item ID to its pager page. The schedule and user items report the click
     * before switching.
     */
    fun onBottomNavItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.nav_discover -> {
                findViewById<NoScrollViewPager>(R.id.viewPager).currentItem = MAIN_HOME
            }

            R.id.nav_course -> {
                findViewById<NoScrollViewPager>(R.id.viewPager).currentItem = MAIN_COURSE
            }

            R.id.nav_schedule -> {
                ServiceFacade.getSecondaryService().onScheduleTabClick()
                findViewById<NoScrollViewPager>(R.id.viewPager).currentItem = MAIN_SCHEDULE
            }

            R.id.nav_user -> {
                ServiceFacade.getSecondaryService().onUserTabClick()
                findViewById<NoScrollViewPager>(R.id.viewPager).currentItem = MAIN_USER
            }
            else -> {
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Exposes the frame animation created in initView; it is null before initView runs.
     */
    fun getPlayerAnimation(): AnimationDrawable? {
        return playerAnimation
    }

    /**
     * Opens the full player at currentIndex of audioList, with a slide-in from the bottom and no
     * exit animation.
     */
    fun openAudioPlayer() {
        val dataBean = AudioPlayerListData()
        dataBean.index = currentIndex
        dataBean.list = audioList
        ARouter.getInstance()
            .build("/player/path_audio_player")
            .withSerializable("AudioPlayerListData", dataBean)
            .withTransition(R.anim.public_translate_bottom_in, 0)
            .navigation(this)
    }

    /**
     * Stops the rotation and releases the dialog. The shared AudioPlayer is released only if
     * playback was on.
     */
    override fun onDestroy() {
        rotateAnimator?.cancel()
        if (playerDialog != null) {
            playerDialog!!.release()
        }
        if (isPlaying) {
            AudioPlayer.getInstance().release()
        }
        super.onDestroy()
    }

    /**
     * Counts from 1 to 99 are shown as text, for example 5 shows "5". Any count above 99, for
     * example 150, shows only the dot view. A tab index beyond the menu's item views is ignored.
     */
    private fun updateBadge(tabIndex: Int, msgCount: Int) {
        if (msgCount <= 0 || msgCount == 0) {
            removeBadge(tabIndex)
            return
        }
        val bottomNavigationBar: BottomNavigationMenuView = bindingView.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        if (tabIndex >= bottomNavigationBar.childCount) {
            return
        }
        // Detaches badgeView from this item before adding it again, so repeated updates to the
        // same tab do not add the same view to a parent it already has.
        removeBadge(tabIndex)
        val itemView: BottomNavigationItemView = bottomNavigationBar.getChildAt(tabIndex) as BottomNavigationItemView
        if (badgeView == null) {
            badgeView = LayoutInflater.from(this).inflate(R.layout.app_layout_badge, itemView, false)
        }
        val tvMsgCount: TextView = badgeView!!.findViewById(R.id.textViewMsgCount)
        val point: TextView = badgeView!!.findViewById(R.id.textViewPoint)
        if (msgCount > 99) {
            tvMsgCount.visibility = View.GONE
            point.visibility = View.VISIBLE
        } else {
            tvMsgCount.text = msgCount.toString()
            tvMsgCount.visibility = View.VISIBLE
            point.visibility = View.GONE
        }
        itemView.addView(badgeView)
    }

    /**
     * Removes the shared badge view from the given tab item. An index beyond the item views does
     * nothing.
     */
    private fun removeBadge(tabIndex: Int) {
        val bottomNavigationBar: BottomNavigationMenuView = bindingView.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        if (tabIndex >= bottomNavigationBar.childCount) {
            return
        }
        val itemView: BottomNavigationItemView = bottomNavigationBar.getChildAt(tabIndex) as BottomNavigationItemView
        if (badgeView != null) {
            itemView.removeView(badgeView)
        }
    }

    /**
     * When the query reports a kid but both the name and the English name are null or empty, opens
     * the baby info page. The model's babyInfo value must already be set.
     */
    @Suppress("UNCHECKED_CAST")
    private class BabyInfoObserver(private val babyInfoModel: BabyInfoModel) : Observer<Boolean> {

        override fun onChanged(hasKid: Boolean?) {
            checkBabyInfo(hasKid!!)
        }

        fun checkBabyInfo(hasKid: Boolean) {
            if (hasKid && (babyInfoModel.babyInfo.value!!.name?.length ?: 0) == 0 &&
                (babyInfoModel.babyInfo.value!!.englishName?.length ?: 0) == 0
            ) {
                ARouter.getInstance().build("/user/baby/babyinfo")
                    .withString("from", "MainActivity")
                    .navigation()
            }
        }
    }

    /**
     * Stateless listener shared by every instance. It returns the insets marked as consumed.
     */
    private object InsetsConsumer : OnApplyWindowInsetsListener {
        @TargetApi(21)
        override fun onApplyWindowInsets(
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            return insets.consumeSystemWindowInsets() // consume all insets
        }
    }

    /**
     * Tab indices, in both pager order and bottom menu order; bus key 5 relies on the two orders
     * being the same.
     */
    companion object {
        private const val MAIN_HOME = 0
        private const val MAIN_COURSE = 1
        private const val MAIN_SCHEDULE = 2
        private const val MAIN_USER = 3
    }
}
