/*
 * Shows one parent course album: the header text, cover and stars come from intent extras, and the
 * video list comes from the view model's loadDetail LiveData. initView copies the extras into
 * showBean, connects the RecyclerView adapter to listBeans, and subscribes to two RxBus events
 * that mark a video as watched or as most recently studied. loadData then fetches the album, flags
 * recent and watched items, and fills beans and listBeans. beans keeps the fetched list, while
 * listBeans is the adapter's copy and is refilled from beans after each change. An AppBarLayout
 * offset listener swaps the toolbar styling between expanded and collapsed states, and a click
 * opens the video player with the whole list.
 */
package ai.zile.app.course.course.parentcourse.parentcoursedetail

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemClickListener
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.PrefUtils
import com.gyf.immersionbar.ImmersionBar
import ai.zile.app.base.view.CornerTransform
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ParentCourseDetailAdapter
import ai.zile.app.course.bean.ParentCourseDetail.ListBean
import ai.zile.app.course.bean.ParentCourseDetailShowBean
import ai.zile.app.course.databinding.ParentCourseDetailActivityBinding
import ai.zile.app.course.databinding.ParentCourseDetailItemContentBinding
import ai.zile.app.course.utils.BottomSheetState
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.uber.autodispose.AutoDispose

@Route(path = "/course/fragment/parentdetail")
class ParentCourseDetailActivity : BaseActivity<ParentCourseDetailViewModel, ParentCourseDetailActivityBinding>(), ItemClickListener<ListBean>, ItemDecorator {
    /**
     * Holds the intent extras copied in initView; loadData reads albumId, id and stars from it, so
     * initView must run before loadData.
     */
    val showBean: ParentCourseDetailShowBean = ParentCourseDetailShowBean()

    /**
     * Receives the cover loaded in initView and sets it as the background of allCL, then loads a
     * color drawable through the same corner transform into allCL.
     */
    private val bgTarget: SimpleTarget<Drawable> = object : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val color = 0x70000000
            bindingView!!.allCL.background = resource
            Glide.with(mContext)
                    .load(ColorDrawable(color))
                    .apply(RequestOptions.bitmapTransform(CornerTransform(mContext, false)))
                    .into(bindingView!!.allCL)
        }
    }

    /**
     * Last state seen by the offset listener; it starts null, so the first callback records a
     * state without restyling the toolbar, since only entering or leaving COLLAPSED restyles it.
     */
    var appBarState: BottomSheetState? = null

    private var adapter: ParentCourseDetailAdapter? = null

    /**
     * The list the adapter shows; it is always refilled whole from beans with clear then addAll,
     * and onItemClick sends it to the player.
     */
    val listBeans: ObservableArrayList<ListBean> = ObservableArrayList()

    /**
     * The list as fetched by loadData; the RxBus handlers change its items and read it with !!, so
     * they rely on loadData having delivered a result first.
     */
    var beans: List<ListBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.parent_course_detail_activity
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).fitsSystemWindows(true).init()
    }

    override fun initView() {
        val intent = intent
        showBean.title1 = intent.getStringExtra("title")
        showBean.title2 = intent.getStringExtra("description")
        showBean.imgURL = intent.getStringExtra("imgUrl")
        showBean.alreadyItem = intent.getIntegerArrayListExtra("alreadyItem")
        showBean.stars = intent.getIntExtra("stars", 0)
        showBean.albumId = intent.getIntExtra("albumId", 0)
        showBean.id = intent.getIntExtra("lessonId", 0)
        bindingView.setActivity(this)
        bindingView.setLifecycleOwner(this)
        bindingView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter gets listBeans itself, so later clear and addAll calls on that list are what
        // it displays.
        adapter = ParentCourseDetailAdapter(mContext, listBeans)
        adapter!!.itemPresenter = this
        adapter!!.itemDecorator = this
        bindingView.recyclerView.adapter = adapter

        //标记已学习的视频
        RxBus.getInstance().observe(26, Int::class.javaObjectType).observeOn(RxSchedulers.ui).`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe { id ->
            beans!!.forEachIndexed { index, item ->
                if (item.videoId == id) {
                    // Flags every item whose videoId equals the event value; index is rewritten to
                    // the item's position, the same value loadData assigned.
                    item.isAlreadyRead = true
                    item.index = index
                }
            }
            // Refilling listBeans raises list change notifications; editing the items of beans
            // alone does not change the list itself.
            listBeans.clear()
            listBeans.addAll(beans!!)
            // Stars are recomputed after the refill, so the count includes the newly flagged
            // video.
            updateStarRating()
        }

        // The cover goes to bgTarget rather than to a view, so it can become the background of
        // allCL.
        Glide.with(mContext).load(showBean.imgURL)
                .apply(RequestOptions.bitmapTransform(CornerTransform(mContext, false)))
                .into(bgTarget)

        bindingView.backBtn.setOnClickListener {
            finish()
        }
        bindingView.bannerBackBtn.setOnClickListener {
            finish()
        }

        // Only the item whose videoId equals the event value gets recentStudy true, and all others
        // are cleared; the id is then stored under this lesson's id, where loadData reads it back.
        RxBus.getInstance().observe(36, Int::class.javaObjectType).observeOn(RxSchedulers.ui).`as`(AutoDispose.autoDisposable(scopeProvider)).subscribe { integer ->
            beans!!.forEach { listBean -> listBean.recentStudy.set(listBean.videoId == integer) }
            //更新最近学习状态
            PrefUtils.setRenctListening(showBean.id.toString(), integer.toLong())
        }

        // The toolbar changes only when the state changes: on entering COLLAPSED, and on leaving
        // COLLAPSED for INTERNEDIATE or EXPANDED. Offset 0 is expanded; an offset at or past
        // totalScrollRange is collapsed.
        bindingView.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                if (appBarState != BottomSheetState.EXPANDED) {
                    if (appBarState == BottomSheetState.COLLAPSED) {
                        bindingView.toolbar.setBackgroundColor(Color.TRANSPARENT)
                        bindingView.textViewCollapsedTitle.visibility = View.GONE
                        bindingView.bannerBackBtn.visibility = View.GONE
                        bindingView.backBtn.visibility = View.VISIBLE
                    }
                    appBarState = BottomSheetState.EXPANDED
                }
            } else if (Math.abs(verticalOffset) >= bindingView.appBar.totalScrollRange) {
                if (appBarState != BottomSheetState.COLLAPSED) {
                    appBarState = BottomSheetState.COLLAPSED
                    bindingView.toolbar.setBackgroundColor(Color.WHITE)
                    bindingView.textViewCollapsedTitle.visibility = View.VISIBLE
                    bindingView.bannerBackBtn.visibility = View.VISIBLE
                    bindingView.backBtn.visibility = View.GONE
                }
            } else {
                if (appBarState != BottomSheetState.INTERNEDIATE) {
                    if (appBarState == BottomSheetState.COLLAPSED) {
                        bindingView.toolbar.setBackgroundColor(Color.TRANSPARENT)
                        bindingView.textViewCollapsedTitle.visibility = View.GONE
                        bindingView.bannerBackBtn.visibility = View.GONE
                        bindingView.backBtn.visibility = View.VISIBLE
                    }
                    appBarState = BottomSheetState.INTERNEDIATE
                }
            }
        })
    }

    /**
     * Converts the share of read items to stars using an integer percent: 1 of 3 gives 33 and one
     * star, 2 of 3 gives 66 and two, 2 of 5 gives 40 and two; 0 percent sets nothing, and because
     * setStarCount only fills stars, none is emptied.
     */
    private fun updateStarRating() {
        val percent = listBeans.count { it.isAlreadyRead } * 100 / listBeans.size
        if (percent in 1..33) setStarCount(1) else if (percent in 34..66) setStarCount(2) else if (percent in 67..100) setStarCount(3)
    }

    override fun loadData() {
        super.loadData()
        // Shows the stars passed in the intent before the list arrives; a missing extra yields 0,
        // which fills none.
        setStarCount(showBean.stars)
        // A null result is skipped; errors never reach this observer, because the view model only
        // toasts them.
        viewModel.loadDetail(showBean.albumId)?.observe(this, Observer { result ->
            if (result == null) {
                return@Observer
            }
            // Video id stored for this lesson by the event-36 handler; the matching item is
            // flagged as recently studied.
            val integer = PrefUtils.getRenctListening(showBean.id.toString())
            result.data.list.forEach { it ->
                if (integer.toInt() == it.videoId) {
                    it.recentStudy.set(true)
                }
            }
            // Each item's index is its list position, which a click passes on to the player.
            result.data.list.forEachIndexed { index, item -> item.index = index }
            // Requires the alreadyItem extra: marks the videos already watched.
            showBean.alreadyItem!!.forEach { alreadyItem ->
                if (result != null) {
                    if (result.data != null) {
                        if (result.data!!.list != null) {
                            result.data!!.list?.forEachIndexed { index: Int, item: ListBean ->
                                if (alreadyItem == item.videoId) {
                                    item.isAlreadyRead = true
                                }
                            }
                        }
                    }
                }
            }
            // beans keeps the fetched list for the RxBus handlers; listBeans receives the same
            // item objects, so flags set through beans show up in both.
            beans = result.data?.list
            listBeans.clear()
            listBeans.addAll(beans!!)
            showContentView()
        })
    }


    /**
     * Fills the first starCount stars in order; values outside 1 to 3 change nothing, and no
     * branch resets a star to empty.
     */
    private fun setStarCount(starCount: Int) {
        when (starCount) {
            1 -> bindingView.starFirst.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
            2 -> {
                bindingView.starFirst.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                bindingView.starSecond.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
            }
            3 -> {
                bindingView.starFirst.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                bindingView.starSecond.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
                bindingView.starThird.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_true, null))
            }
        }
    }

    /**
     * Opens the player with the whole displayed list and the clicked item's index, which matches
     * its position because loadData set index from list order.
     */
    override fun onItemClick(v: View, item: ListBean) {
        ARouter.getInstance().build("/course/player/videoplayer")
                .withParcelableArrayList("listBean", listBeans as ArrayList<out Parcelable>)
                .withInt("lessonId", showBean.id) //lessonID
                .withInt("currentIndex", item.index)
                .navigation()
    }

    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, index: Int, viewType: Int) {
        if (holder.binding is ParentCourseDetailItemContentBinding) {
            val binding = holder.binding as ParentCourseDetailItemContentBinding
        }
    }


}
