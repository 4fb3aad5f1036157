/*
 * Shows a lesson's PPT pages as a menu and keeps one page marked as the recent study position,
 * saved per level and lesson with PrefUtils. Navigation injects pptData, levelId and lessonId.
 * loadData copies the pages into items for the adapter, or adds an error bean if there are none.
 * RxBus code 32 events move the marker, code 35 events swap in another lesson and reload, and
 * tapping a row moves the marker and posts on codes 32 and 33.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.adapter.OnIntResultListener
import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.PrefUtils
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ThemeDetailMenuClassAdapter
import ai.zile.app.course.bean.FreshThemeDetailDetailBean
import ai.zile.app.course.bean.NextThemeDetailDetailMenu
import ai.zile.app.course.bean.ThemeClassErrorBean
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.databinding.ThemeClassCourseMenuFragmentBinding
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

@Route(path = "/course/course/themeClassDetailDetailFragmentMenu")
class ThemeClassDetailMenuFragment :
        BaseFragment<ThemeClassDetailDetailViewModel, ThemeClassCourseMenuFragmentBinding>(),
        ItemDecorator, OnIntResultListener {

    @Autowired(name = "pptData")
    @JvmField
    var pptData: ThemeDetailDetailPPT? = null

    @Autowired(name = "levelId")
    @JvmField
    var levelId: String? = null

    @Autowired(name = "lessonId")
    @JvmField
    var lessonId: String? = null

    private var adapter: ThemeDetailMenuClassAdapter? = null

    /**
     * Holds PageListBean entries, or a single ThemeClassErrorBean when the PPT has no pages; the
     * adapter is built over this same list instance.
     */
    private val items = ObservableArrayList<Any>()

    override fun getLayoutId(): Int = R.layout.theme_class_course_menu_fragment

    override fun initView() {
        bindingView.lifecycleOwner = this
        val recyclerView = bindingView.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = ThemeDetailMenuClassAdapter(mContext, items)
        adapter!!.itemDecorator = this
        adapter?.itemPositionClickListener = this
        recyclerView.adapter = adapter
        // Both subscriptions are bound to the fragment's scopeProvider and delivered on the UI
        // scheduler, since they change items.
        RxBus.getInstance()
                .observe(32, FreshThemeDetailDetailBean::class.java)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({ themeClassDetailDetailBean->
                    updateRecentPosition(themeClassDetailDetailBean.position) },ThemeClassDetailMenuIgnoreErrorObserver)

        RxBus.getInstance()
                .observe(35, NextThemeDetailDetailMenu::class.java)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe({ nextThemeDetailDetailMenu->
                    pptData = nextThemeDetailDetailMenu.themeDetailDetailPPT
                    // levelId is kept across this switch, so the next lesson's stored position is
                    // read under the same level.
                    lessonId = nextThemeDetailDetailMenu.lessonId
                    loadData() },ThemeClassDetailMenuLogErrorObserver)
    }

    private object ThemeClassDetailMenuIgnoreErrorObserver : Consumer<Any> {
        @Throws(Exception::class)
        private fun ignoreError(e: Throwable?) {
        }

        override fun accept(t: Any) {
            ignoreError(t as Throwable)
        }
    }

    private object ThemeClassDetailMenuLogErrorObserver : Consumer<Any> {
        @Throws(Exception::class)
        private fun logError(e: Throwable?) {
            e?.printStackTrace()
        }

        override fun accept(t: Any) {
            logError(t as Throwable)
        }
    }

    override fun loadData() {
        super.loadData()
        showContentView()
        items.clear()
        // A missing ppt object, page data or page list leaves items empty, which leads to the
        // error bean below.
        pptData?.pptData?.pageList?.apply {
            items.addAll(this)
        }
        if (items.size > 0) {
            val b =PrefUtils.getRecentStudy(levelId, lessonId)
            // A stored position past the end falls back to the first page: with 5 pages, a stored
            // 7 gives 0, while a stored 3 is kept.
            val position = if (b>items.size-1){
                0
            }else{
                b
            }
            updateRecentPosition(position)
        }else {
            items.add(ThemeClassErrorBean())
        }
    }


    private fun updateRecentPosition(position: Int) {
        items.forEachIndexed { index, any ->
            if (any is ThemeDetailDetailPPT.PptDataBean.PageListBean) {
                // Only the row whose index equals position is flagged and every other page is
                // cleared; the error bean is skipped by the type check.
                any.recentStudy.set(index == position)
            }
        }
        // Saved on every update, including ones from bus events, so the next loadData restores
        // this page for the same level and lesson.
        PrefUtils.setRecentStudy(levelId, lessonId, position)
    }

    override fun onResult(position: Int) {
        updateRecentPosition(position)
        // This fragment also listens on code 32 in initView, so the same position may be applied
        // here again; nothing in this class listens on code 33.
        RxBus.getInstance().post(32, FreshThemeDetailDetailBean(position))
        RxBus.getInstance().post(33, FreshThemeDetailDetailBean(position))
    }

    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, pos: Int, viewType: Int) {
    }
}
