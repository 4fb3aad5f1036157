/*
 * Serves the child fragments of a `CourseFragment` as pager pages through that fragment's child
 * fragment manager.
 */
package ai.zile.app.course.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

class CourseTabPagerAdapter(private val fragment: CourseFragment) : FragmentPagerAdapter(fragment.childFragmentManager) {
    override fun getItem(position: Int): Fragment {
        // The list is read on every call, and an out-of-range position throws.
        return fragment.fragments[position]
    }

    override fun getCount(): Int {
        return fragment.fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Every page gets the same fixed title, whatever the position.
        return "日程表"
    }
}
