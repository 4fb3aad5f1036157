/*
 * A routed fragment that only switches to its content view when set up. It exposes a `fragments`
 * list, which `CourseTabPagerAdapter` reads to supply its pages.
 */
package ai.zile.app.course.main

import ai.zile.app.base.ui.BaseFragment
import ai.zile.app.course.R
import ai.zile.app.course.course.parentcourse.ParentCourseViewModel
import ai.zile.app.course.databinding.CourseFragmentLayoutBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/course/fragment/course")
class CourseFragment : BaseFragment<ParentCourseViewModel, CourseFragmentLayoutBinding>() {
    /**
     * This is a read-only `List` view, and nothing in the shown code adds to it, so the pager
     * built on it has zero pages.
     */
    val fragments: List<Fragment> = ArrayList()
    private val titles: List<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.course_fragment_layout
    }

    override fun initView() {
        showContentView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
