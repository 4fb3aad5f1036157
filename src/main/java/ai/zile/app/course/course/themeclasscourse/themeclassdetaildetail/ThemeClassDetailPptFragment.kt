/*
 * Displays one page of a lesson's PPT as a vertical list of page sections. The adapter is built
 * over `pageItems`, and every load rewrites that list on the UI thread. `loadData` opens the page
 * saved by `PrefUtils.getRecentStudy`, or a `ThemeClassErrorBean` placeholder when that page has
 * no sections. Two RxBus subscriptions, tied to the fragment's scope, drive later changes: event
 * 32 jumps to a page index, and event 34 swaps in another lesson's PPT and reloads.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ThemeDetailPptClassAdapter
import ai.zile.app.course.bean.FreshThemeDetailDetailBean
import ai.zile.app.course.bean.NextThemeDetailDetailMenu
import ai.zile.app.course.bean.ThemeClassErrorBean
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.databinding.ThemeClassCourseMenuFragmentBinding
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

@Route(path = "/course/course/themeClassDetailDetailFragmentPPt")
class ThemeClassDetailPptFragment : BaseFragment<ThemeClassDetailDetailViewModel, ThemeClassCourseMenuFragmentBinding>() {
    @Autowired
    @JvmField
    public var pptData: ThemeDetailDetailPPT? = null

    @Autowired
    @JvmField
    public var levelId: String? = null

    @Autowired
    @JvmField
    public var lessonId: String? = null

    private var pageAdapter: ThemeDetailPptClassAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.theme_class_course_menu_fragment
    }

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // `pageItems` is declared further down, but as a property initializer it already exists
        // when `initView` runs.
        pageAdapter = ThemeDetailPptClassAdapter(mContext, pageItems)
        bindingView.recyclerView.adapter = pageAdapter

        // Bus event 32: show the page with the given index
        RxBus.getInstance().observe(32,
            FreshThemeDetailDetailBean::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this.getScopeProvider2()))
            .subscribe(object : Consumer<FreshThemeDetailDetailBean> {
                override fun accept(data: FreshThemeDetailDetailBean) {
                    loadPage(data.position)
                }
            }, ErrorIgnoringConsumer)

        // Bus event 34: switch to another lesson's PPT and reload
        RxBus.getInstance().observe(34,
            NextThemeDetailDetailMenu::class.java)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this.getScopeProvider2()))
            .subscribe(object : Consumer<NextThemeDetailDetailMenu> {
                override fun accept(data: NextThemeDetailDetailMenu) {
                    // Only `pptData` and `lessonId` change, so `levelId` keeps its old value for
                    // the recent-study lookup.
                    pptData = data.themeDetailDetailPPT
                    lessonId = data.lessonId
                    loadData()
                }
            }, PrintingErrorConsumer)
    }

    private fun loadPage(page: Int) {
        // The upper bound is the last index, so with 5 pages, 5 is rejected and 4 passes. With no
        // page list the bound becomes `Int.MAX_VALUE`, so any non-negative page passes, and `get`
        // on null simply yields nothing.
        if (page < 0 || page > (pptData?.pptData?.pageList?.let { it.size - 1 } ?: Int.MAX_VALUE)) {
            ToastUtils.showShort("页码数不对")
            return
        }
        // A rejected page leaves the old items; an accepted one always clears them first, even if
        // the new page is empty.
        pageItems.clear()
        val p = pptData?.pptData?.pageList?.get(page)
        p?.pageSections?.let { pageItems.addAll(it) }
        // Unlike `loadData`, an empty page adds no error placeholder here.
        if (pageItems.size > 0) {
            showContentView()
        }
    }

    private val pageItems = ObservableArrayList<Any>()

    override fun loadData() {
        super.loadData()
        showContentView()
        pageItems.clear()
        // With an empty page list the limit is -1, so any stored index of 0 or more resets to 0. A
        // negative stored index is not reset, but `getOrNull` then returns null and the error item
        // is shown.
        var i = PrefUtils.getRecentStudy(levelId, lessonId)
        if (i > (pptData?.pptData?.pageList?.let { it.size - 1 } ?: Int.MAX_VALUE)) {
            i = 0
        }
        val p = pptData?.pptData?.pageList?.getOrNull(i);
        p?.pageSections?.let { pageItems.addAll(it) }
        // This placeholder keeps the list from rendering blank when the PPT, page or sections are
        // missing.
        if (pageItems.size <= 0) {
            val error = ThemeClassErrorBean()
            pageItems.add(error)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
        }
    }

    private object PrintingErrorConsumer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable?) {
            t?.printStackTrace()
        }
    }
}
