/*
 * Data-binding adapter that gives a ViewPager a new ViewPagerAdapter over the bound fragments each
 * time its attributes are applied.
 */
@file:JvmName("ViewPagerBindingKt")

package ai.zile.app.base.binding

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

@BindingAdapter(value = ["bind_viewPager_fragmentManager", "bind_viewPager_fragments",
    "bind_viewPager_offScreenPageLimit"],
    requireAll = false)
fun bindViewPager(viewPager: ViewPager, fragmentManager: FragmentManager, fragments: List<Fragment>,
                  offScreenPageLimit: Int?) {
    viewPager.adapter = ViewPagerAdapter(fragmentManager, fragments)
    // A missing limit attribute arrives as null and falls back to keeping one page on each side.
    viewPager.offscreenPageLimit = offScreenPageLimit ?: 1
}
