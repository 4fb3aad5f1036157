/*
 * Shows the lessons of one theme class level; it is opened by route, with its five string fields
 * filled by ARouter autowiring. initView sets up the list, the back buttons, the header image and
 * an app bar listener that swaps the title and back buttons as the bar collapses. Each resume
 * reloads the lessons and rebuilds items: a header, then the lessons or an error placeholder. The
 * lesson whose id matches the one PrefUtils returns for this level is flagged. Tapping a lesson
 * stores its id, moves the flag and opens the lesson screen with the whole list and a position.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemClickListener
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ThemeClassDetailAdapter
import ai.zile.app.course.bean.ThemeClassDetailCourseBean
import ai.zile.app.course.bean.ThemeClassDetailCourseHeaderBean
import ai.zile.app.course.bean.ThemeClassErrorBean
import ai.zile.app.course.databinding.CourseActivityThemeClassDetailBinding
import ai.zile.app.course.utils.BottomSheetState

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout

@Route(path = "/course/course/themeClassDetail")
class ThemeClassDetailCourseActivity : BaseActivity<ThemeClassDetailViewModel, CourseActivityThemeClassDetailBinding>(), ItemClickListener<Any>, ItemDecorator {
    /**
     * Kept as text: parseLevelId turns it into the number sent to the view model, and the raw text
     * is the key passed to PrefUtils.
     */
    @JvmField
    @Autowired
    var levelId: String? = null

    @JvmField
    @Autowired
    var iconUrl: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var subTitle: String? = null

    @JvmField
    @Autowired
    var displayLevelName: String? = null

    private var adapter: ThemeClassDetailAdapter? = null
    /**
     * Mixed rows for the adapter: index 0 is always the header bean, followed by lesson beans or
     * one ThemeClassErrorBean.
     */
    val items = ObservableArrayList<Any>()
    override fun getLayoutId(): Int {
        return R.layout.course_activity_theme_class_detail
    }

    /**
     * Last seen app bar state, compared on each offset change so views are toggled only when the
     * state changes.
     */
    var appBarState: BottomSheetState? = null
    /**
     * Lessons from the last non-null result, without the header row. They are used by indexOf and
     * passed whole to the lesson screen.
     */
    var courseList: List<ThemeClassDetailCourseBean>? = null

    override fun initView() {
        bindingView.title.text = "主题应用课" + displayLevelName
        bindingView.setActivity(this)
        bindingView.lifecycleOwner = this
        bindingView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = ThemeClassDetailAdapter(mContext, items)
        adapter!!.itemDecorator = this
        adapter!!.itemPresenter = this
        bindingView.recyclerView.adapter = adapter
        bindingView.backBtn.setOnClickListener {
            finish()
        }
        bindingView.backRoundBtn.setOnClickListener {
            finish()
        }
        // Show the toolbar title and plain back button only while the app bar is fully collapsed
        bindingView.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    if (appBarState !== BottomSheetState.EXPANDED) {
                        appBarState = BottomSheetState.EXPANDED
                    }
                } else {
                    // Offsets are zero or negative, so the bar counts as collapsed once it has
                    // scrolled its whole range. With a range of 300, an offset of -300 is
                    // collapsed and -120 is intermediate.
                    if (Math.abs(verticalOffset) >= bindingView.appBar.totalScrollRange) {
                        if (appBarState !== BottomSheetState.COLLAPSED) {
                            appBarState = BottomSheetState.COLLAPSED
                            bindingView.title.visibility = View.VISIBLE
                            bindingView.backBtn.visibility = View.VISIBLE
                            bindingView.backRoundBtn.visibility = View.GONE
                        }
                    } else {
                        if (appBarState !== BottomSheetState.INTERNEDIATE) {
                            // Views are restored only when leaving the collapsed state; going from
                            // expanded to intermediate changes nothing visible.
                            if (appBarState === BottomSheetState.COLLAPSED) {
                                bindingView.title.visibility = View.GONE
                                bindingView.backBtn.visibility = View.GONE
                                bindingView.backRoundBtn.visibility = View.VISIBLE
                            }
                            appBarState = BottomSheetState.INTERNEDIATE
                        }
                    }
                }
            }
        })
        Glide.with(mContext).load(iconUrl).into(bindingView.imageBack)
    }

    /**
     * Null or blank text gives 0, and "12" gives 12. Text that is not an integer makes toInt throw
     * NumberFormatException.
     */
    private fun parseLevelId(): Int {
        if (levelId.isNullOrBlank()) {
            return 0
        } else {
            return levelId?.toInt() ?: 0
        }
    }

    override fun onResume() {
        // Loading here refreshes the list and the flag after returning from a lesson, and each
        // resume observes a new LiveData.
        super.onResume()
        viewModel
                .loadThemeClassDetail(parseLevelId())
                ?.observe(this, object : Observer<BaseResult<List<ThemeClassDetailCourseBean>>?> {
                    override fun onChanged(r: BaseResult<List<ThemeClassDetailCourseBean>>?) {
                        handleResult(r)
                    }

                    private fun handleResult(result: BaseResult<List<ThemeClassDetailCourseBean>>?) {
                        // A null result means the load failed, so the current rows stay as they
                        // are.
                        if (result == null) {
                            return
                        }
                        // Read before the rebuild, then compared with each lesson id to set the
                        // recent flag.
                        val lastId = PrefUtils.getRenctListening(levelId)
                        items.clear()
                        courseList = result.data
                        items.add(ThemeClassDetailCourseHeaderBean(title, subTitle, displayLevelName))
                        if (result.data.size > 0) {
                            for (bean in result.data) {
                                if (lastId == bean.id) {
                                    bean.recentStudy.set(true)
                                }
                            }
                            items.addAll(result.data)
                        } else {
                            // An empty lesson list still yields two rows: the header and this
                            // placeholder.
                            items.add(ThemeClassErrorBean())
                        }
                        showContentView()
                    }
                })
    }

    override fun onItemClick(v: View, item: Any) {
        // Clicks on the header or the placeholder row are ignored.
        if (item is ThemeClassDetailCourseBean) {
            val bean = item
            val id = bean.id
            // The id is stored under levelId, the key handleResult reads on the next resume;
            // markRecentStudy then updates the rows already shown.
            PrefUtils.setRenctListening(levelId, bean.id)
            markRecentStudy(bean.id)
            ARouter.getInstance().build("/course/course/themeClassDetailDetail")
                    .withString("levelId", levelId)
                    .withString("displayLevelName", displayLevelName)
                    .withObject("allData", courseList)
                    .withInt("position", indexOf(bean))
                    .navigation()
        }
    }

    /**
     * Returns the position in courseList, which is one less than the index in items because of the
     * header: the third lesson gives 2, though it sits at index 3. The rows in items are the same
     * objects as in courseList, so a clicked lesson is found. Without a loaded list the result is
     * -1.
     */
    private fun indexOf(bean: ThemeClassDetailCourseBean): Int {
        if (courseList == null) return -1
        for ((index, value) in courseList!!.withIndex()) {
            if (bean == value) {
                return index
            }
        }
        return -1
    }

    private fun markRecentStudy(id: Long) {
        for (item in items) {
            if (item is ThemeClassDetailCourseBean) {
                // The lesson with the clicked id gets true, and all other lessons get false.
                item.recentStudy.set(item.id.toLong() == id)
            }
        }
    }

    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, viewType: Int, position: Int) {}
}
