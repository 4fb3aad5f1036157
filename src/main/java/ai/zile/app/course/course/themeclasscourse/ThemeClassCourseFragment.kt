/*
 * Lists theme classes and opens a detail screen for the one tapped. initView wires a RecyclerView
 * adapter over the shared themeClasses list, with this fragment as click presenter and item
 * decorator, and hooks up pull-to-refresh. loadData asks the view model for a fresh LiveData and
 * observes it. A non-null result replaces the list contents and shows the content view, while null
 * only stops the refresh spinner.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemClickListener
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ThemeClassAdapter
import ai.zile.app.course.bean.ThemeClassBean
import ai.zile.app.course.databinding.ThemeClassCourseFragmentBinding

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/course/fragment/themeclass")
class ThemeClassCourseFragment : BaseFragment<ThemeClassCourseViewModel, ThemeClassCourseFragmentBinding>(), ItemClickListener<Any>, ItemDecorator, SwipeRefreshLayout.OnRefreshListener {
    private var adapter: ThemeClassAdapter? = null
    /**
     * The adapter is built over this same list instance, so results are written into it in place
     * rather than by assigning a new list.
     */
    val themeClasses = ObservableArrayList<ThemeClassBean>()

    /**
     * Items are cast without a check, so anything other than a ThemeClassBean reaching here throws
     * ClassCastException.
     */
    override fun onItemClick(view: View, o: Any) {
        navigateToDetail(view, o as ThemeClassBean)
    }

    override fun getLayoutId() = R.layout.theme_class_course_fragment

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = ThemeClassAdapter(mContext, themeClasses)
        adapter!!.itemDecorator = this
        adapter!!.itemPresenter = this
        bindingView.recyclerView.adapter = adapter
        bindingView.swipeLayout.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        // The spinner is cleared in handleResult when a result, null or not, arrives.
        bindingView.swipeLayout.isRefreshing = true
        loadData()
    }

    /**
     * Each call gets a new LiveData from fetchThemeClasses and attaches another observer bound to
     * this fragment's lifecycle.
     */
    override fun loadData() {
        super.loadData()
        viewModel.fetchThemeClasses()?.observe(this as LifecycleOwner, object : Observer<BaseResult<List<ThemeClassBean>>?> {
            override fun onChanged(o: BaseResult<List<ThemeClassBean>>?) {
                handleResult(o)
            }

            private fun handleResult(result: BaseResult<List<ThemeClassBean>>?) {
                if (result == null) {
                    bindingView.swipeLayout.isRefreshing = false
                    return
                }
                // Clearing before addAll makes a refresh replace the old rows instead of appending
                // to them.
                themeClasses.clear()
                themeClasses.addAll(result.data)
                bindingView.swipeLayout.isRefreshing = false
                showContentView()
            }
        })
    }

    fun navigateToDetail(v: View, item: ThemeClassBean) {
        // Extra names match the detail activity's autowired fields. The id is sent as text and
        // parsed back there, a null icon URL is sent as an empty string, and the lesson count is
        // wrapped in brackets, so 12 becomes "(12)".
        ARouter.getInstance().build("/course/course/themeClassDetail")
                .withString("levelId", item.id.toString())
                .withString("iconUrl", item.iconUrl ?: "")
                .withString("title", item.levelName)
                .withString("subTitle", "(" + item.lessonCount + ")")
                .withString("displayLevelName", item.displayLevelName)
                .navigation()
    }

    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>, viewType: Int, position: Int) {
    }
}
