/*
 * Shows a pull-to-refresh list of parent courses, each row with a star rating and an unlock date,
 * and opens a detail screen for the tapped course. Each load observes a LiveData from the view
 * model, then reverses and renumbers the result and copies it into the observable list that backs
 * the adapter. The fragment is also the adapter's click presenter and row decorator, so decorator
 * reads that same list by position. Loads run on swipe refresh and whenever an RxBus event with
 * code 26 arrives.
 */
package ai.zile.app.course.course.parentcourse

import ai.zile.app.base.adapter.BindingViewHolder
import ai.zile.app.base.adapter.ItemClickListener
import ai.zile.app.base.adapter.ItemDecorator
import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.base.utils.ToastHelper
import ai.zile.app.course.R
import ai.zile.app.course.adapter.ParentCourseAdapter
import ai.zile.app.course.bean.ParentCourse
import ai.zile.app.course.databinding.ParentCourseFragmentBinding
import ai.zile.app.course.databinding.ParentCourseItemContentBinding
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.uber.autodispose.AutoDispose
import java.util.ArrayList
import java.util.Date

@Route(path = "/course/fragment/parent")
class ParentCourseFragment: BaseFragment<ParentCourseViewModel, ParentCourseFragmentBinding>(),
    ItemClickListener<Any?>, ItemDecorator, SwipeRefreshLayout.OnRefreshListener{
    private var adapter: ParentCourseAdapter? = null
    private var selectedIndex = 0
    /**
     * Working copy used to reverse and renumber a response before it is published to
     * parentCourseList.
     */
    val courses = ArrayList<ParentCourse.DataBean>()
    /**
     * Backing list for the adapter. It is cleared and refilled in place, so the adapter keeps
     * holding this same instance.
     */
    val parentCourseList: ObservableArrayList<ParentCourse.DataBean> =
        ObservableArrayList()

    /**
     * The item must be a ParentCourse.DataBean; any other type throws ClassCastException here.
     */
    override fun onItemClick(v: View, item: Any?) {
        openDetail(v!!, item as ParentCourse.DataBean)
    }

    override fun getLayoutId(): Int = R.layout.parent_course_fragment

    override fun initView() {
        binding.lifecycleOwner = this
        // 课程
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The fragment registers itself as decorator and presenter, so row binding calls decorator
        // and taps call onItemClick.
        adapter = ParentCourseAdapter(mContext, parentCourseList)
        adapter!!.itemDecorator = this
        adapter!!.itemPresenter = this
        binding.recyclerView.adapter = adapter

        binding.swipeLayout.setOnRefreshListener(this)

        // Each bus event with code 26 reloads the list on the UI thread, and AutoDispose ends the
        // subscription with the fragment's scope.
        RxBus
            .getInstance()
            .observe(26, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                loadData()
            }
    }

    override fun onRefresh() {
        // The spinner is cleared only inside loadData's observer, once a result arrives.
        binding.swipeLayout.isRefreshing = true
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // Each call gets a new LiveData from the view model and observes it with this fragment as
        // lifecycle owner. Only the first page, offset 0 with 20 items, is requested.
        viewModel.fetchCourses(0,20)?.observe(this, Observer {
            courses.clear()
            courses.addAll(it.data)
            // Reversing before renumbering makes index follow display order: a response [A, B, C]
            // is shown as C, B, A with indices 0, 1, 2.
            courses.reverse()
            parentCourseList.clear()
            for ((index, course) in courses.withIndex()){
                course.index = index
            }
            parentCourseList.addAll(courses)
            binding.swipeLayout.isRefreshing = false
            showContentView()
        })
    }

    fun openDetail(v: View, dataBean: ParentCourse.DataBean){
        // Only the row at index 0 is blocked when lockState is 1; rows at other indices open
        // whatever their lockState.
        if (dataBean.index == 0 && dataBean.lockState == 1){
            ToastHelper.showToast(" 暂未开课哦~ ")
            return
        }
        selectedIndex = dataBean.index
        // watchMediaList is copied into an ArrayList<Int> because withIntegerArrayList takes an
        // ArrayList.
        ArrayList<Int>().run {
            addAll(dataBean.watchMediaList)
            ARouter.getInstance()
                .build("/course/fragment/parentdetail")
                .withString("title", dataBean.name)
                .withString("description", "${dataBean.description}·第${dataBean.orderNo+1}周")
                .withString("imgUrl", dataBean.coverUrl)
                .withIntegerArrayList("alreadyItem", this)
                .withInt("stars", dataBean.stars)
                .withInt("albumId", dataBean.albumId)
                .withInt("lessonId", dataBean.id)
                .navigation()
        }
    }

    override fun decorator(
        holder: BindingViewHolder<out ViewDataBinding>,
        position: Int,
        viewType: Int
    ) {
        // Only content rows are decorated; other row bindings are left untouched.
        if (holder.binding is ParentCourseItemContentBinding){
            val binding = holder.binding as ParentCourseItemContentBinding
            // stars is the number of filled stars from the left, 0 to 3. Values outside that range
            // match no branch and leave the three images as they were.
            when(parentCourseList[position].stars){
                0 -> {
                    binding.ivStar1.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_false,
                            null
                        )
                    )
                    binding.ivStar2.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_false,
                            null
                        )
                    )
                    binding.ivStar3.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_false,
                            null
                        )
                    )
                }
                1 -> {
                    binding.ivStar1.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_true,
                            null
                        )
                    )
                    binding.ivStar2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                    binding.ivStar3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                }
                2 -> {
                    binding.ivStar1.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_true,
                            null
                        )
                    )
                    binding.ivStar2.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_true,
                            null
                        )
                    )
                    binding.ivStar3.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.star_false, null))
                }
                3 -> {
                    binding.ivStar1.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_true,
                            null
                        )
                    )
                    binding.ivStar2.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_true,
                            null
                        )
                    )
                    binding.ivStar3.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.star_true,
                            null
                        )
                    )
                }
            }
            // 显示解锁日期
            val date = Date()
            // unlockTime is used as epoch milliseconds. %tm gives a two-digit month and %te gives
            // the day without padding, so 5 March shows as 03.5 followed by 周 and the weekday.
            date.time = parentCourseList[position].unlockTime
            val mouth = String.format("%tm", date)
            val day = String.format("%te", date)
            // substring(2) drops the first two characters of the full weekday name, so for 星期三
            // only 三 remains.
            val week = String.format("%tA", date).substring(2)
            binding.tvDate.text = "$mouth.${day}周$week"
        }
    }
}
