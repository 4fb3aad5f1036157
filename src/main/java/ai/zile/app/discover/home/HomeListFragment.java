/*
 * Builds the discover home screen from two lists inside one scroll view: a head list of cartoon
 * and album category rows, and a list of albums for one chosen category. Loading runs as a chain.
 * loadData asks the view model for cartoon data, and that callback refills homeItems and then asks
 * for recommendations. The recommend callback appends album rows and, when there are more than
 * three categories, selects the third and loads its albums into moreAudioItems. Bus events also
 * start album loads and pushes of a cartoon item to a bound device. Clicks are routed by the
 * clicked object's type, otherwise by view id.
 */
package ai.zile.app.discover.home;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.discover.R;
import ai.zile.app.discover.adapter.DiscoverHomeHeadListAdapter;
import ai.zile.app.discover.adapter.DiscoverHomeMoreAudioListAdapter;
import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.HomeAlbumsInfo;
import ai.zile.app.discover.bean.HomeAnimoInfo;
import ai.zile.app.discover.bean.MoreRecommend;
import ai.zile.app.discover.bean.PushDeviceEntity;
import ai.zile.app.discover.databinding.DiscoverFragmentHomelistBinding;

import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现-主页列表
 */
@Route(path = "/discover/fragment/home")
public class HomeListFragment extends BaseFragment<HomeViewModel, DiscoverFragmentHomelistBinding> implements ItemClickListener {

    private DiscoverHomeHeadListAdapter headListAdapter;
    private DiscoverHomeMoreAudioListAdapter moreAudioAdapter;
    /**
     * homeItems mixes HomeAnimoInfo, HomeAlbumsInfo and ContentRecommend rows; the cartoon
     * callback refills it and then asks for the recommend rows, which are appended after.
     */
    ObservableArrayList homeItems = new ObservableArrayList();
    /**
     * Holds the album rows of the currently chosen category; onMoreAudioLoaded replaces its whole
     * content on each successful load.
     */
    ObservableArrayList moreAudioItems = new ObservableArrayList();
    /**
     * Set on each successful recommend load (possibly to null) and passed on to the story screen
     * from onItemClick.
     */
    ContentRecommend contentRecommend;

    @Override
    protected int getLayoutId() {
        return R.layout.discover_fragment_homelist;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.setLifecycleOwner(this);

        initViewModel();
        binding.recyclerHomeHead.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        headListAdapter = new DiscoverHomeHeadListAdapter(mContext, homeItems);
        headListAdapter.setItemDecorator((holder, itemType, position) -> applyItemDecoration(holder, itemType, position));
        // The fragment is passed as an ItemClickListener; onItemClick below tells the rows apart
        // by the clicked object's type.
        headListAdapter.setItemPresenter(this);
        binding.recyclerHomeHead.setAdapter(headListAdapter);
        // Nested scrolling is off on both lists so that the enclosing NestedScrollView does the
        // scrolling.
        binding.recyclerHomeHead.setNestedScrollingEnabled(false);

        binding.recyclerHomeMoreAudio.setLayoutManager(new LinearLayoutManager(mContext));
        moreAudioAdapter = new DiscoverHomeMoreAudioListAdapter(mContext, moreAudioItems);
        moreAudioAdapter.setItemDecorator((holder, itemType, position) -> applyItemDecoration(holder, itemType, position));
        moreAudioAdapter.setItemPresenter(this);
        binding.recyclerHomeMoreAudio.setAdapter(moreAudioAdapter);
        binding.recyclerHomeMoreAudio.setNestedScrollingEnabled(false);
    }

    private void initViewModel() {

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        binding.homeScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 只有滚动到顶部时才允许下拉刷新
                if (scrollY <= 0) {
                    binding.refreshLayout.setEnabled(true);
                } else {
                    binding.refreshLayout.setEnabled(false);
                }
            }
        });
        // 接收分类id并加载专辑
        RxBus.getInstance().observe(38, Integer.class).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(alaId -> onAlbumsIdLoaded(alaId));
        // 接受动画item
        RxBus.getInstance().observe(39, HomeAnimoInfo.AnimoBean.class).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(av -> pushAnimo(av));
    }

    /**
     * Called for each Integer category id received on the bus in initViewModel; it forwards to
     * loadAlbums, which replaces moreAudioItems when the query succeeds.
     */
    private void onAlbumsIdLoaded(Integer alaId) throws Exception {
        loadAlbums(alaId);
    }

    private void pushAnimo(HomeAnimoInfo.AnimoBean animoBean) throws Exception {
        // Without a stored device id, the push is dropped after a toast and nothing reaches the
        // view model.
        if (TextUtils.isEmpty(PrefUtils.getDuyayaDeviceId())) {
            ToastHelper.showToast("未绑定杜丫丫");
            return;
        }
        // Copies the bean's fields one by one into a map keyed by field name; HashMap keeps null
        // values as entries, so absent fields are still sent as keys.
        Map<String, Object> map = new HashMap<>();
        map.put("albumId", animoBean.getAlbumId());
        map.put("cid", animoBean.getCid());
        map.put("createTime", animoBean.getCreateTime());
        map.put("deleted", animoBean.getDeleted());
        map.put("imageUrl", animoBean.getImageUrl());
        map.put("iconUrl", animoBean.getIconUrl());
        map.put("id", animoBean.getId());
        map.put("name", animoBean.getName());
        map.put("orderNo", animoBean.getOrderNo());
        map.put("source", animoBean.getSource());
        map.put("type", animoBean.getType());
        map.put("updateTime", animoBean.getUpdateTime());

        PushDeviceEntity pushDeviceEntity = new PushDeviceEntity();
        pushDeviceEntity.setContent(map);
        pushDeviceEntity.setTarget("cartoon");
        viewModel.pushDevice(getActivity(), pushDeviceEntity);
    }

    @Override
    public void loadData() {
        // The refresh spinner stops at once, before any data returns, so a pull gesture does not
        // wait for the requests.
        binding.refreshLayout.setRefreshing(false);
        // A null view model skips the whole load chain, because the recommend and album loads
        // start only from its callbacks.
        if (viewModel != null) {
            //动画类型更多
            viewModel.queryAnimoData(getActivity(), 2).observe(this, aba -> onAnimoLoaded(aba));
        }
    }


    /**
     * On success the whole homeItems list is cleared and refilled with the cartoon rows; the
     * recommend rows are asked for only then, so they always come after them. The LiveData value
     * must be non-null, and categories without animations are skipped.
     */
    private void onAnimoLoaded(Boolean loaded) {
        // A false result leaves homeItems as it was and ends the chain, so no recommend request is
        // made.
        if (loaded) {
            homeItems.clear();
            List<HomeAnimoInfo> list = viewModel.animoData.getValue();
            // An empty list leaves homeItems empty, but the content view is still shown and
            // recommendations are still requested.
            if (!list.isEmpty()) {
                for (HomeAnimoInfo info : list) {
                    if (!info.getAnimations().isEmpty()) {
                        homeItems.add(info);
                    }
                }
            }
            showContentView();
            //Recommend list first two + four + animo。 first type id
            viewModel.queryRecommend(getActivity(), 4).observe(this, abb -> onRecommendLoaded(abb));
        }
    }


    private void onRecommendLoaded(Boolean loaded) {
        if (loaded) {
            // A null value ends the handler with homeItems holding only the cartoon rows.
            contentRecommend = viewModel.recommendData.getValue();
            if (null == contentRecommend) return;
            // The second category is added only when the list has at least two.
            if (!contentRecommend.getList().isEmpty()) {
                List<ContentRecommend.ListBean> list = contentRecommend.getList();

                //first two
                HomeAlbumsInfo info1 = new HomeAlbumsInfo();
                // Each of the first two categories becomes a HomeAlbumsInfo row carrying id, name
                // and albums, so onItemClick opens it as an album category.
                info1.setId(list.get(0).getId());
                info1.setName(list.get(0).getName());
                info1.setAlbums(list.get(0).getAlbums());
                homeItems.add(info1);


                if (list.size() > 1) {
                    HomeAlbumsInfo info2 = new HomeAlbumsInfo();
                    info2.setId(list.get(1).getId());
                    info2.setName(list.get(1).getName());
                    info2.setAlbums(list.get(1).getAlbums());
                    homeItems.add(info2);
                }

                //add four recommend
                if (contentRecommend.getList().size() > 3) {
                    // Runs only with more than three categories. With five categories: rows for
                    // indexes 0 and 1 are added, then this recommend block, then index 2 is
                    // selected and its albums are loaded. With exactly three, only the two rows
                    // are added and no album load starts.
                    homeItems.add(contentRecommend);

                    // 选中第三个分类并加载其专辑
                    list.get(2).setSelected(true);
                    // The third category is marked inside the same contentRecommend object added
                    // above, and its id drives the album load into moreAudioItems.
                    loadAlbums(list.get(2).getId());
                }
            }
        }
    }

    private void loadAlbums(int id) {
        // Every album load, whether from the bus or from onRecommendLoaded, ends in
        // onMoreAudioLoaded.
        viewModel.queryMoreRecommend(getActivity(), id, 0, 999).observe(this, rb -> onMoreAudioLoaded(rb));
    }

    private void onMoreAudioLoaded(Boolean loaded) {
        if (loaded) {
            // On success the old rows are cleared first, so an empty result leaves the list empty
            // rather than showing the previous category.
            moreAudioItems.clear();
            if (!viewModel.moreRecommendData.getValue().getList().isEmpty()) {
                moreAudioItems.addAll(viewModel.moreRecommendData.getValue().getList());
            }
        }
    }

    @Override
    public void onItemClick(View v, Object viewMode) {
        // Rows are told apart by the clicked object's type: cartoon categories, album categories
        // and single albums each open their own screen, and anything else falls back to the
        // clicked view's id.
        if (viewMode instanceof HomeAnimoInfo) {
            ARouter.getInstance()
                    .build("/discover/fragment/home_more_animo")
                    .withInt("type", ((HomeAnimoInfo) viewMode).getType())
                    .withString("title", ((HomeAnimoInfo) viewMode).getName())
                    .navigation();
        } else if (viewMode instanceof HomeAlbumsInfo) {
            ARouter.getInstance()
                    .build("/discover/fragment/home_more_recomment")
                    .withInt("id", ((HomeAlbumsInfo) viewMode).getId())
                    .withString("title", ((HomeAlbumsInfo) viewMode).getName())
                    .navigation();
        } else if (viewMode instanceof MoreRecommend.MoreRecommendBean) {
            ARouter.getInstance()
                    .build("/base/web/webview")
                    .withString("url", H5Urls.PageUrls.audioListUrl + "id=" + (((MoreRecommend.MoreRecommendBean) viewMode).getAlbumId()))
                    .withBoolean("mIsFixed", true)
                    .withBoolean("toolbardarkmode", true)
                    .navigation();
        } else {
            // These view ids are the four shortcut entries; types 1, 2 and 3 go with the song,
            // story and cartoon titles on the shared more-four-hot screen.
            if (v.getId() == R.id.home_hot_song) {
                //儿歌
                ARouter.getInstance()
                        .build("/discover/fragment/home_more_four_hot")
                        .withInt("type", 1)
                        .withString("title", "儿歌")
                        .navigation();
            } else if (v.getId() == R.id.home_hot_story) {
                //故事
                ARouter.getInstance()
                        .build("/discover/fragment/home_more_four_hot")
                        .withInt("type", 2)
                        .withString("title", "故事")
                        .withSerializable("audio", contentRecommend)
                        .navigation();
            } else if (v.getId() == R.id.home_hot_animo) {
                //动画
                ARouter.getInstance()
                        .build("/discover/fragment/home_more_four_hot")
                        .withInt("type", 3)
                        .withString("title", "动画")
                        .navigation();
            } else if (v.getId() == R.id.home_hot_recommend_booklist) {
                // The book list entry opens a fixed web page in the shared web view, with the same
                // flags as the album page.
                String url = "https://mp.weixin.qq.com/s/p2zkLFNUKMEaNA_BAKFJxQ";
                ARouter.getInstance()
                        .build("/base/web/webview")
                        .withString("url", url)
                        .withBoolean("mIsFixed",true)
                        .withBoolean("toolbardarkmode", true)
                        .navigation();
            }
        }
    }

    /**
     * 刷新tab
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // headListAdapter is set in initView, so this check keeps loadData from running before the
        // view is built; after that, each time the tab becomes visible the whole chain reloads.
        if (getUserVisibleHint() && headListAdapter != null) {
            loadData();
        }
    }

    private void applyItemDecoration(BindingViewHolder<? extends ViewDataBinding> holder, int viewType, int position) {
    }
}
