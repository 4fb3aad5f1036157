/*
 * Shows a tabbed pager of sub-categories for one content group chosen by contentType, with each
 * tab's page obtained as a fragment through the router. initView fills subTitles from contentType:
 * fixed lists for groups 1 and 3, and for group 2 the categories carried in the serialized "audio"
 * extra. It then attaches the pager adapter and links the tab layout. Each tab's id is handed to
 * its page fragment, with -1 marking the recommended tab. Any other contentType leaves subTitles
 * empty and the pager without pages.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.MoreFourHotSubTitle;
import ai.zile.app.discover.databinding.DiscoverActivityMoreFourHotBinding;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 四大热门的更多
 */
@Route(path = "/discover/fragment/home_more_four_hot")
public class MoreFourHotActivity extends BaseActivity<MoreFourHotModel, DiscoverActivityMoreFourHotBinding> {
    /**
     * Selects both the tab set built in initView and, in getItem, the route used for pages: 3
     * routes to the animation fragment, and any other value to the audio fragment.
     */
    @Autowired
    int contentType;

    @Autowired
    String title;

    public String logTag = "casey_MoreFourHotActivity";

    /**
     * Tabs in pager order, where each index is the position used by getItem and getPageTitle.
     */
    private List<MoreFourHotSubTitle> subTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_more_four_hot;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        if (!TextUtils.isEmpty(title)) {
            bindingView.titleView.setText(title);
        }

        switch (contentType) {
            case 1:
                // Every group starts with a recommended tab of id -1, and MoreFourHotAnimoFragment
                // treats -1 as the merged list of types 1, 2 and 3.
                subTitles.add(new MoreFourHotSubTitle("推荐", -1));
                subTitles.add(new MoreFourHotSubTitle("英语儿歌", 13));
                subTitles.add(new MoreFourHotSubTitle("中文儿歌", 10));
                break;

            case 2:
                subTitles.add(new MoreFourHotSubTitle("推荐", -1));
                // Group 2 needs the "audio" extra to hold a ContentRecommend, because its list is
                // read directly below.
                ContentRecommend contentLayered = (ContentRecommend) getIntent().getSerializableExtra("audio");
                List<ContentRecommend.ListBean> tempList = contentLayered.getList();
                for (ContentRecommend.ListBean keysAllBean : tempList) {
                    // Ids 10 and 13 are skipped and the rest are appended in list order. Example:
                    // ids [10, 5, 13, 7] give the tabs: recommended, 5, 7.
                    if (keysAllBean.getId() == 10 || keysAllBean.getId() == 13) {
                        continue;
                    }
                    subTitles.add(new MoreFourHotSubTitle(keysAllBean.getName(), keysAllBean.getId()));
                }
                break;

            case 3:
                subTitles.add(new MoreFourHotSubTitle("推荐", -1));
                // The animation fragment uses these ids as the type in its queryMoreAnimo call.
                subTitles.add(new MoreFourHotSubTitle("热门动画", 1));
                subTitles.add(new MoreFourHotSubTitle("儿歌动画", 2));
                subTitles.add(new MoreFourHotSubTitle("英语动画", 3));
                break;
            default:
                break;
        }

        SubTitlePagerAdapter mSectionsPagerAdapter = new SubTitlePagerAdapter(getSupportFragmentManager());
        bindingView.viewPager.setAdapter(mSectionsPagerAdapter);
        // Tab labels come from the adapter's getPageTitle.
        bindingView.tabLayout.setupWithViewPager(bindingView.viewPager);

        showContentView();
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }


    /**
     * Maps each pager position to the tab at the same index of subTitles.
     */
    private class SubTitlePagerAdapter extends FragmentPagerAdapter {

        public SubTitlePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Group 3 opens the animation fragment with only the tab id. Other groups open the
            // audio fragment with both the group type and the tab id.
            if (contentType == 3) {
                return (Fragment) ARouter.getInstance().build("/discover/fragment/home_more_four_hot_animo")
                        .withInt("id", subTitles.get(position).getId())
                        .navigation();
            } else {
                return (Fragment) ARouter.getInstance().build("/discover/fragment/home_more_four_hot_audio")
                        .withInt("type", contentType)
                        .withInt("id", subTitles.get(position).getId())
                        .navigation();
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // pages are kept instead of being destroyed
        }

        @Override
        public int getCount() {
            // Zero pages when contentType matched none of the cases.
            return subTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return subTitles.get(position).getName();
        }
    }

}
