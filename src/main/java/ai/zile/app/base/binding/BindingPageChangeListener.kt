/*
 * ViewPager listener that ignores scroll events and passes only the selected page index to the
 * callback.
 */
package ai.zile.app.base.binding

import androidx.viewpager.widget.ViewPager

class BindingPageChangeListener(private val callback: PageSelectedCallback) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) = callback.accept(position)
}
