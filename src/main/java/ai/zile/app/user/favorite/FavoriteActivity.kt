/*
 * Hosts two favorite lists in a ViewPager with custom-view tabs and coordinates their edit mode.
 * initView creates both fragments from one ARouter route with type 1 and 2, binds the pager and
 * tabs, and sends tab changes to applyTabStyle. Edit state travels on RxBus key 30. edit posts 1
 * or 2, applyTabStyle posts 3, and an incoming 4 resets the title, whose text is the state that
 * edit reads.
 */
package ai.zile.app.user.favorite

import ai.zile.app.base.bus.RxBus
import ai.zile.app.base.retrofit.RxSchedulers
import ai.zile.app.base.analytics.ServiceFacade
import ai.zile.app.base.ui.BaseActivity
import ai.zile.app.user.R
import ai.zile.app.user.databinding.UserFavoriteLayoutBinding
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

@Route(path = "/user/activity/favorite")
class FavoriteActivity : BaseActivity<FavoriteViewModel, UserFavoriteLayoutBinding>() {

    /**
     * Holds the list fragments in tab order; the adapter and the tab loop both index into it, so
     * it must line up with titles.
     */
    var fragments = arrayListOf<Fragment>()
        private set
    private var currentPage = 0
    private var titles = arrayListOf<String>()
    private var selectedTab = 0

    override fun getLayoutId(): Int {
        return R.layout.user_favorite_layout
    }

    override fun initView() {
        bindingView.setActivity(this)
        bindingView.setLifecycleOwner(this)
        titles.add("儿歌")
        titles.add("故事")
        // Both fragments use the same route and differ only in the type extra. The card's extras
        // are copied into arguments by hand so the fragment receives them.
        val card1 = ARouter.getInstance().build("/user/fragment/favorite")
            .withInt("type", 1)
        val fav1 = card1.navigation()
        fragments.add((fav1 as Fragment).apply { arguments = card1.extras })
        val card2 = ARouter.getInstance().build("/user/fragment/favorite")
            .withInt("type", 2)
        val fav2 = card2.navigation()
        fragments.add((fav2 as Fragment).apply { arguments = card2.extras })
        // setupWithViewPager builds one tab per adapter page, so the adapter must be set first for
        // getTabAt(i) below to be non-null.
        bindingView.viewPager.adapter = pagerAdapter
        bindingView.tabLayout.setupWithViewPager(bindingView.viewPager)
        // Each tab's custom view takes its text from titles at the same index; titles and
        // fragments both hold two entries.
        for (i in fragments.indices) {
            bindingView.tabLayout.getTabAt(i)!!
                .setCustomView(R.layout.user_main_tablayout_item)
            val tabView =
                bindingView.tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab)!!
            tabView.text = titles[i]
        }
        bindingView.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = bindingView.tabLayout.selectedTabPosition
                applyTabStyle(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        bindingView.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }

        })
        bindingView.viewPager.currentItem = currentPage
        // The listener handles only later changes, so the starting styles are set here: tab 0
        // selected, tab 1 not.
        applyTabStyle(bindingView.tabLayout.getTabAt(0)!!, true)
        applyTabStyle(bindingView.tabLayout.getTabAt(1)!!, false)
        // Observes key 30 on the UI scheduler until the activity scope ends. Value 4 puts the
        // title back to the edit label, and every other value is ignored.
        RxBus.getInstance().observe(30, Int::class.javaObjectType)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(object : Consumer<Int> {
                override fun accept(integer: Int) {
                    if (integer == 4) {
                        bindingView.titleText.text = "编辑"
                    }

                }
            })
        showContentView()
    }

    /**
     * Click handler for the title. Its current text decides the toggle, and the text is flipped
     * after posting so the next click goes the other way.
     */
    fun edit(v: View) {
        val textView = v as TextView
        // Tell the favorite lists to enter (1) or leave (2) edit mode
        if (textView.text == "编辑") {
            RxBus.getInstance().post(30, 1)
            textView.text = "保存"
        } else {
            RxBus.getInstance().post(30, 2)
            textView.text = "编辑"
        }
    }

    /**
     * Styles one tab as selected or not. Each call with a custom view also resets the title, posts
     * 3 and notifies the quinary service, so one tab switch does all three twice.
     */
    private fun applyTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        if (tab.customView == null) {
            return
        }
        bindingView.titleText.text = "编辑"
        RxBus.getInstance().post(30, 3)
        val text = tab.customView!!.findViewById<TextView>(R.id.tv_tab)!!
        val line = tab.customView!!.findViewById<View>(R.id.imageViewIndicator)!!
        if (selected) {
            text.isSelected = true
            line.visibility = View.VISIBLE
            text.typeface = Typeface.DEFAULT_BOLD
            text.setTextColor(resources.getColor(R.color.device_unbind_text_color))
        } else {
            line.visibility = View.INVISIBLE
            text.isSelected = false
            text.typeface = Typeface.DEFAULT
            text.setTextColor(resources.getColor(R.color.schedule_time_text_color))
        }
        ServiceFacade.getQuinaryService().notifyTabChanged()
    }

    /**
     * Pages come straight from fragments, so the count is 2 once initView fills it. Every page
     * reports the same title, but the tabs show their titles through custom views.
     */
    private val pagerAdapter: FragmentPagerAdapter =
        object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return "收藏表"
            }
        }
}
