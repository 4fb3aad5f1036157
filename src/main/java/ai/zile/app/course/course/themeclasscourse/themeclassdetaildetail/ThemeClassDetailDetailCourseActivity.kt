/*
 * Shows one theme-class lesson: a video player at the top and, under a collapsing app bar that
 * cannot be dragged, either a slide fragment or a menu fragment. The lesson is picked by the
 * intent's position into allData. loadData fetches video and slide data through the view model,
 * builds both fragments with ARouter and shows the slides. nextPage and previousPage post the page
 * on RxBus code 32 and save it with PrefUtils, while code 33 events set the page and swap the
 * fragments. When the player reports onDismiss, playNextLesson moves position forward after three
 * seconds, reloads both data sets and posts codes 34 and 35.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.course.R
import ai.zile.app.course.bean.FreshThemeDetailDetailBean
import ai.zile.app.course.bean.NextThemeDetailDetailMenu
import ai.zile.app.course.bean.ThemeClassDetailCourseBean
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.databinding.CourseActivityThemeClassDetailDetailBinding
import ai.zile.app.course.player.video.HalfPlayer
import ai.zile.app.course.utils.BottomSheetState

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cn.jzvd.Jzvd

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.uber.autodispose.AutoDispose

import io.reactivex.functions.Consumer

import kotlin.math.abs

@Route(path = "/course/course/themeClassDetailDetail")
class ThemeClassDetailDetailCourseActivity :
    BaseActivity<ThemeClassDetailDetailViewModel, CourseActivityThemeClassDetailDetailBinding>() {
    /**
     * Built by loadData and rebuilt by observePptData when it is not yet added; it is shown in
     * fragment_container2.
     */
    private var menuFragment: Fragment? = null

    /**
     * Built once in loadData and added to fragment_container; it is not rebuilt when the lesson
     * changes.
     */
    private var pptFragment: Fragment? = null

    /**
     * The fragment last chosen by switchFragment, or null before the first switch;
     * updateBottomBlock and updateMenuButtons branch on its type.
     */
    private var currentFragment: Fragment? = null

    /**
     * Slide pages of the current lesson; nextPage and previousPage keep currentPage inside its
     * bounds.
     */
    private var pageList: List<ThemeDetailDetailPPT.PptDataBean.PageListBean>? = null

    @Autowired
    @JvmField
    var levelId: String? = null

    @Autowired
    @JvmField
    var displayLevelName: String? = null

    @Autowired
    @JvmField
    var allData: List<ThemeClassDetailCourseBean>? = null

    /**
     * Last app bar state seen by the offset listener; comparing against it makes each view change
     * run once per transition and not on every offset.
     */
    var appBarState: BottomSheetState? = null

    /**
     * Index into allData of the current lesson; it is -1 when the intent has no "position" extra,
     * and playNextLesson increases it.
     */
    private var position: Int? = null

    /**
     * Zero-based slide index, restored per level and lesson from PrefUtils and reset to 0 when it
     * is past the last page.
     */
    private var currentPage: Int = 0

    /**
     * Holds the delayed work: the next lesson after 3000 ms and hiding the menu container after
     * 200 ms. onDestroy clears it.
     */
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent != null) {
            // Read before super.onCreate so position is already set for anything the base class
            // runs during creation.
            position = intent.getIntExtra("position", -1)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the id of allData[position] as an Int. If allData or position is null, it shows a
     * toast and returns 0, so callers then load and save data under lesson 0.
     */
    private fun currentLessonId(): Int {
        if (allData == null || position == null) {
            ToastUtils.showShort("网络发生错误，请退出页面重试")
            return 0
        }
        return allData!![position!!].id.toInt()
    }

    /**
     * A null position falls back to index 0; a missing list, lesson or name gives an empty title.
     */
    private fun getLessonTitle(): String {
        if (allData == null) {
            return ""
        }
        return allData?.get(position ?: 0)?.name ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.course_activity_theme_class_detail_detail
    }

    override fun initView() {
        bindingView.title0.text = getLessonTitle()
        bindingView.titleTop.text = "主题课${getLessonTitle()}"
        bindingView.displayLevelName.text = displayLevelName ?: ""
        bindingView.setActivity(this)
        bindingView.lifecycleOwner = this
        bindingView.backBtn.setOnClickListener {
            finish()
        }
        bindingView.bannerBackBtn.setOnClickListener {
            finish()
        }

        // After the toast, playNextLesson runs 3000 ms later on the handler.
        bindingView.player.setListener(object : HalfPlayer.HalfPlayerListener {
            override fun onDismiss() {
                ToastHelper.showToast("三秒后播放下集~")
                handler.postDelayed({
                    playNextLesson()
                }, 3000)
            }
        })
        // Every progress callback at 60 or above submits a study record for the current lesson.
        bindingView.player.setProgress { progress, _, _ ->
            if (progress >= 60) {
                viewModel.submitStudyRecord(currentLessonId())
            }
        }
        setupAppBarBehavior()
        // An offset of 0 means fully expanded, and an absolute offset of at least totalScrollRange
        // means fully collapsed. With a range of 300, an offset of -300 collapses the bar and
        // shows titleTop and bannerBackBtn in place of backBtn, while -120 counts as intermediate.
        bindingView.appBar.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (verticalOffset == 0) {
                        if (appBarState !== BottomSheetState.EXPANDED) {
                            appBarState = BottomSheetState.EXPANDED
                        }
                    } else if (abs(verticalOffset) >= bindingView.appBar.totalScrollRange) {
                        if (appBarState !== BottomSheetState.COLLAPSED) {
                            bindingView.titleTop.visibility = View.VISIBLE
                            bindingView.bannerBackBtn.visibility = View.VISIBLE
                            bindingView.backBtn.visibility = View.GONE
                            appBarState = BottomSheetState.COLLAPSED
                        }
                    } else {
                        if (appBarState !== BottomSheetState.INTERNEDIATE) {
                            // The views are put back only when leaving the collapsed state; going
                            // from expanded to intermediate changes nothing on screen.
                            if (appBarState === BottomSheetState.COLLAPSED) {
                                bindingView.titleTop.visibility = View.GONE
                                bindingView.bannerBackBtn.visibility = View.GONE
                                bindingView.backBtn.visibility = View.VISIBLE
                            }
                            appBarState = BottomSheetState.INTERNEDIATE
                        }
                    }
                }
            }
        )
        // Code 33 events carry a page index. If pageList or that page's title is null, the handler
        // returns before updateBottomBlock. The subscription ends with scopeProvider, and its
        // errors go to IgnoreErrorConsumer.
        RxBus.getInstance()
            .observe(33, FreshThemeDetailDetailBean::class.java)
            .observeOn(RxSchedulers.ui).`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe({
                currentPage = it.position
                bindingView.pinTitle.text = pageList?.get(currentPage)?.title?.let { it } ?: return@subscribe
                updateBottomBlock()
            }, IgnoreErrorConsumer)
    }

    /**
     * Pins fragment_container2 to the bottom, start and end of the parent. Its height is the app
     * screen height minus allLayout's window y minus 50 dp. For example, a 2000 px screen, y of
     * 800 and 50 dp equal to 150 px give 1050 px.
     */
    fun showFragmentContainer(isShow: Boolean) {
        val set = ConstraintSet()

        val fragmentContainer = bindingView.fragmentContainer2

        set.connect(fragmentContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.connect(fragmentContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        set.connect(fragmentContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

        val location = IntArray(2)
        bindingView.allLayout.getLocationInWindow(location)
        val locationY = location[1]
        val height = ScreenUtils.getAppScreenHeight() - locationY - SizeUtils.dp2px(50f)
        set.constrainHeight(fragmentContainer.id, height)
        set.constrainWidth(fragmentContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        set.applyTo(bindingView.rootLayout)
        fragmentContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    //0:menu,1:ppt
    private fun switchFragment(position: Int) {
        // A position of 0 shows the menu in fragment_container2 and does not hide the current
        // fragment. Any other value shows the slides in fragment_container and hides the current
        // fragment. A null fragment makes `?: return` exit before commit, leaving currentFragment
        // unchanged.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.course_slide_in_bottom,
            R.anim.course_slide_out_bottom
        )
        if (position == 0) {
            showFragmentContainer(true)
            if (menuFragment?.isAdded == true) {
                transaction.show(menuFragment ?: return)
            } else if (currentFragment == null) {
                transaction.add(R.id.fragment_container2, menuFragment ?: return)
            } else {
                transaction.add(R.id.fragment_container2, menuFragment ?: return)
            }
            currentFragment = menuFragment;
        } else {
            // Replaces the animations set above for the slide case only.
            transaction.setCustomAnimations(
                R.anim.course_normal_in_bottom,
                R.anim.course_slide_out_bottom
            )
            if (pptFragment?.isAdded == true) {
                transaction.hide(currentFragment ?: pptFragment ?: return).show(pptFragment ?: return)
            } else {
                if (currentFragment == null) {
                    transaction.add(R.id.fragment_container, pptFragment ?: return)
                } else {
                    transaction.hide(currentFragment ?: return).add(R.id.fragment_container, pptFragment ?: return)
                }
            }
            currentFragment = pptFragment
            // The menu container is hidden 200 ms after the commit and not at once, which leaves
            // the transaction's exit animation on screen until then.
            handler.postDelayed({
                bindingView.fragmentContainer2.visibility = View.GONE
            }, 200)
        }
        transaction.commit()
    }

    /**
     * Toggles between menu and slides. From the menu it shows bottomBlock and switches to the
     * slides; from the slides it hides bottomBlock and switches to the menu. When nothing is shown
     * yet, switchFragment(1) first makes the slides current, so the when then moves on to the
     * menu.
     */
    fun updateBottomBlock() {
        if (currentFragment == null) {
            switchFragment(1)
        }
        currentFragment?.let {
            when (it) {
                is ThemeClassDetailMenuFragment -> {
                    bindingView.bottomBlock.visibility = View.VISIBLE
                    switchFragment(1)
                }
                is ThemeClassDetailPptFragment -> {
                    bindingView.bottomBlock.visibility = View.GONE
                    switchFragment(0)
                }
            }
        }

        updateMenuButtons()
    }

    /**
     * menuPpt is visible while the slides are shown or nothing is, and menuTitle while the menu is
     * shown.
     */
    private fun updateMenuButtons() {
        if (currentFragment == null) {
            bindingView.menuPpt.visibility = View.VISIBLE
            bindingView.menuTitle.visibility = View.GONE
        }
        currentFragment?.let {
            when (it) {
                is ThemeClassDetailMenuFragment -> {
                    bindingView.menuPpt.visibility = View.GONE
                    bindingView.menuTitle.visibility = View.VISIBLE
                }
                is ThemeClassDetailPptFragment -> {
                    bindingView.menuPpt.visibility = View.VISIBLE
                    bindingView.menuTitle.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reuses the app bar's existing behavior or installs a new one. canDrag returning false means
     * a drag on the app bar itself never moves it.
     */
    private fun setupAppBarBehavior() {
        val layoutParams = bindingView.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        val appBarLayoutBehavior = if (behavior is AppBarLayout.Behavior)
            behavior
        else
            AppBarLayout.Behavior()
        appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        layoutParams.behavior = appBarLayoutBehavior
    }

    /**
     * Saves the player position while position still points to the finished lesson. With five
     * lessons at position 4, 4 + 1 >= 5 shows a toast and stops.
     */
    private fun playNextLesson() {
        PrefUtils.savePlayingDuration(currentLessonId(), bindingView.player.currentPositionWhenPlaying, bindingView.player.duration)
        if ((position ?: 0) + 1 >= (allData?.size ?: 0)) {
            ToastUtils.showShort("没有课要播放了")
            return
        }
        position = position?.plus(1)
        // From here on currentLessonId refers to the new lesson, so the page and recent-listening
        // records are keyed by it.
        currentPage = PrefUtils.getRecentStudy(levelId, currentLessonId().toString())
        PrefUtils.setRenctListening(levelId, currentLessonId().toLong())
        observeVideoData()
        observePptData()
        refreshTitles()
    }

    private fun refreshTitles() {
        bindingView.title0.text = getLessonTitle()
        bindingView.titleTop.text = "主题课${getLessonTitle()}"
        bindingView.displayLevelName.text = displayLevelName ?: ""
    }

    /**
     * Clamps currentPage for the new lesson. It posts code 35 with the new data when the menu is
     * already added and builds a new menu fragment otherwise. Code 34 is posted in both cases.
     */
    private fun observePptData() {
        val data = viewModel.loadPptDetail(currentLessonId())
        data?.observe(this, Observer {
            it ?: return@Observer
            pageList = it.data?.pptData?.pageList
            if (currentPage > it.data.pptData.pageList.size - 1) {
                currentPage = 0
            }
            if (menuFragment?.isAdded == true) {
                RxBus.getInstance()
                    .post(
                        35,
                        NextThemeDetailDetailMenu(currentLessonId().toString(), it.data)
                    )
            } else {
                menuFragment =
                    ARouter.getInstance().build("/course/course/themeClassDetailDetailFragmentMenu")
                        .withObject("pptData", it.data)
                        .withString("levelId", levelId)
                        .withString("lessonId", currentLessonId().toString())
                        .navigation() as Fragment
            }
            RxBus.getInstance().post(
                34,
                NextThemeDetailDetailMenu(currentLessonId().toString(), it.data)
            )
            // If the new lesson has no slides, the title is cleared.
            if (currentPage >= it.data.pptData.pageList.size) {
                bindingView.pinTitle.text = ""
            } else {
                bindingView.pinTitle.text = it.data.pptData.pageList[currentPage].title.toString()
            }
        })
    }

    /**
     * Starts the lesson's video at the position PrefUtils saved for that lesson id.
     */
    private fun observeVideoData() {
        val data = viewModel.loadVideoDetail(currentLessonId())
        data?.observe(this, Observer {
            it ?: return@Observer
            val data = it.data
            bindingView.player.setUp(data.videoUrl, "", 0)
            currentLessonId().let {
                bindingView.player.seekToInAdvance = PrefUtils.getPlayingDuration(currentLessonId())
            }
            bindingView.player.startVideo()
        })
    }

    /**
     * Starts the video, then, once the slide data arrives, restores the saved page and builds both
     * fragments. It shows the slides with switchFragment(1), then the content view and
     * bottomBlock.
     */
    override fun loadData() {
        super.loadData()
        observeVideoData()
        val data = viewModel.loadPptDetail(currentLessonId())
        data?.observe(this, Observer {
            it ?: return@Observer
            currentPage = PrefUtils.getRecentStudy(levelId, currentLessonId().toString())
            // With 8 pages and a saved page of 10, 10 > 7 resets the page to 0.
            if (currentPage > it.data.pptData.pageList.size - 1) {
                currentPage = 0
            }
            pageList = it.data?.pptData?.pageList
            menuFragment =
                ARouter.getInstance().build("/course/course/themeClassDetailDetailFragmentMenu")
                    .withObject("pptData", it.data)
                    .withString("levelId", levelId)
                    .withString("lessonId", currentLessonId().toString())
                    .navigation() as Fragment
            pptFragment =
                ARouter.getInstance().build("/course/course/themeClassDetailDetailFragmentPPt")
                    .withObject("pptData", it.data)
                    .withString("levelId", levelId)
                    .withString("lessonId", currentLessonId().toString())
                    .navigation() as Fragment
            if (currentPage >= it.data.pptData.pageList.size) {
                bindingView.pinTitle.text = ""
            } else {
                bindingView.pinTitle.text = it.data.pptData.pageList[currentPage].title.toString()
            }
            switchFragment(1)
            showContentView()
            bindingView.bottomBlock.visibility = View.VISIBLE
        })
    }

    override fun onBackPressed() {
        // When the player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // The position is saved before releasing the player, so playback can resume from it later.
        PrefUtils.savePlayingDuration(
            currentLessonId(),
            bindingView.player.currentPositionWhenPlaying, bindingView.player.duration
        )
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        // Drops pending callbacks so the next-lesson and hide tasks do not run after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun nextPage() {
        // The last index is size - 1, and a null pageList counts as 0, so nothing moves forward.
        // With 8 pages, page 7 gets the toast.
        if (currentPage >= (pageList?.size?.minus(1) ?: 0)) {
            ToastUtils.showShort("已经是最后一页了")
            return
        }
        // Pre-increment, so the code 32 event carries the new page.
        RxBus.getInstance().post(32, FreshThemeDetailDetailBean(++currentPage))
        // A null title returns here, before the page is saved to PrefUtils.
        bindingView.pinTitle.text = pageList?.get(currentPage)?.title?.let { it } ?: return
        PrefUtils.setRecentStudy(levelId, currentLessonId().toString(), currentPage)
    }

    fun previousPage() {
        if (currentPage <= 0) {
            ToastUtils.showShort("已经是第一页了")
            return
        }
        // Pre-decrement, so the event carries the new page; a null title again skips saving.
        RxBus.getInstance().post(32, FreshThemeDetailDetailBean(--currentPage))
        bindingView.pinTitle.text = pageList?.get(currentPage)?.title?.let { it } ?: return
        PrefUtils.setRecentStudy(levelId, currentLessonId().toString(), currentPage)
    }

    /**
     * Receives errors from the code 33 RxBus stream; handleError has an empty body, so they are
     * dropped.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            handleError(throwable)
        }

        fun handleError(throwable: Throwable) {

        }
    }
}
