/*
 * Lists the animations for one tab of the four-hot pager and handles taps the same way as the
 * single-list screen. A contentId other than -1 loads that animation type alone. A contentId of -1
 * builds a merged list by querying types 1, 2 and 3 in turn, and each request is started from the
 * previous one's success handler. Each handler reads its result from the model's animoData, which
 * every query overwrites, so the chain must stay sequential. The empty view is shown when the
 * first or only request returns nothing, and any later non-empty part hides it again.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.discover.R;
import ai.zile.app.discover.adapter.DiscoverHomeMoreAnimoListAdapter;
import ai.zile.app.discover.bean.ContentAnimo;
import ai.zile.app.discover.bean.PushDeviceEntity;
import ai.zile.app.discover.databinding.DiscoverFragmentFourhotAnimoBinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 四大热门（动画）
 */
@Route(path = "/discover/fragment/home_more_four_hot_animo")
public class MoreFourHotAnimoFragment extends BaseFragment<MoreAnimoModel, DiscoverFragmentFourhotAnimoBinding> implements ItemClickListener {

    /**
     * -1 selects the merged list, and any other value is the animation type to query.
     */
    @Autowired
    int contentId;


    private String tag = "casey";

    private DiscoverHomeMoreAnimoListAdapter listAdapter;
    /**
     * The list the adapter renders, where plain Object entries are placeholders between groups
     * that onItemClick ignores.
     */
    private ObservableArrayList items = new ObservableArrayList();


    @Override
    protected int getLayoutId() {
        return R.layout.discover_fragment_fourhot_animo;
    }


    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.setLifecycleOwner(this);

        binding.recyclerFourHot.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new DiscoverHomeMoreAnimoListAdapter(mContext, items);
        listAdapter.setItemPresenter(this);
        binding.recyclerFourHot.setAdapter(listAdapter);

        // A refresh restarts from loadData. In merged mode the whole chain runs again, and the
        // type-1 step clears items first.
        binding.refreshFourHot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        showContentView();
    }

    @Override
    public void loadData() {
        super.loadData();

        if (contentId != -1) {
            // A single type is requested as up to 999 entries from offset 0.
            viewModel.queryMoreAnimo(getActivity(), contentId, 0, 999).observe(this, this::onContentLoaded);
        } else {
            // 热门（儿歌+动画）需要拼接
            viewModel.queryMoreAnimo(getActivity(), 1, 0, 999).observe(this, this::onTypeOneLoaded);
        }
    }


    private void onContentLoaded(Boolean aBoolean) {
        binding.refreshFourHot.setRefreshing(false);
        // On failure the old items and the current empty-view state stay as they were.
        if (aBoolean) {
            items.clear();
            if (!viewModel.animoData.getValue().getList().isEmpty()) {
                // Example: 4 entries give items of size 6, with placeholders at both ends.
                items.add(new Object());
                items.addAll(viewModel.animoData.getValue().getList());
                items.add(new Object());
                binding.emptyFourHot.setVisibility(View.GONE);
            } else {
                binding.emptyFourHot.setVisibility(View.VISIBLE);
            }
        }
    }


    private void onTypeOneLoaded(Boolean aBoolean) {
        binding.refreshFourHot.setRefreshing(false);
        if (aBoolean) {
            // Only this first step of the merged chain clears items, and the later steps append to
            // it.
            items.clear();
            if (!viewModel.animoData.getValue().getList().isEmpty()) {
                // No closing placeholder is added here, because the next part's leading
                // placeholder follows.
                items.add(new Object());
                items.addAll(viewModel.animoData.getValue().getList());
                binding.emptyFourHot.setVisibility(View.GONE);
            } else {
                binding.emptyFourHot.setVisibility(View.VISIBLE);
            }
            // Type 2 is requested after any successful type-1 reply, even an empty one, and a
            // failure ends the chain here.
            initViewModel();
        }
    }

    private void initViewModel() {
        viewModel.queryMoreAnimo(getActivity(), 2, 0, 999).observe(this, this::onTypeTwoLoaded);
    }

    private void onTypeTwoLoaded(Boolean aBoolean) {
        binding.refreshFourHot.setRefreshing(false);
        if (aBoolean) {
            // An empty type-2 result adds nothing and leaves the empty view as the type-1 step set
            // it.
            if (!viewModel.animoData.getValue().getList().isEmpty()) {
                items.add(new Object());
                items.addAll(viewModel.animoData.getValue().getList());
                binding.emptyFourHot.setVisibility(View.GONE);
            }
            // Type 3 is requested only once type 2 has succeeded.
            loadTypeThree();
        }
    }

    private void loadTypeThree() {
        viewModel.queryMoreAnimo(getActivity(), 3, 0, 999).observe(this, this::onTypeThreeLoaded);
    }


    private void onTypeThreeLoaded(Boolean aBoolean) {
        binding.refreshFourHot.setRefreshing(false);
        if (aBoolean) {

            // An empty type-3 result adds no entries and no trailing placeholder.
            if (viewModel.animoData.getValue().getList().isEmpty()) {
                return;
            }

            // Example of a full merge: types with 2, 3 and 1 entries give items of size 10. That
            // is a placeholder and 2 entries, then a placeholder and 3 entries, then a
            // placeholder, 1 entry and a closing placeholder.
            items.add(new Object());
            items.addAll(viewModel.animoData.getValue().getList());
            items.add(new Object());

            binding.emptyFourHot.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(View view, Object o) {
        if (o instanceof ContentAnimo.ListBean) {
            ContentAnimo.ListBean bean = (ContentAnimo.ListBean) o;
            // Source 0 pushes the entry to the device, and other sources open the album's video
            // list web page.
            if (bean.getSource() == 0) {
                //推送本地远程
                Map<String, Object> mapTemp = new HashMap<>();
                mapTemp.put("albumId", bean.getAlbumId());
                mapTemp.put("cid", bean.getCid());
                mapTemp.put("createTime", bean.getCreateTime());
                mapTemp.put("deleted", bean.getDeleted());
                mapTemp.put("iconUrl", bean.getIconUrl());
                mapTemp.put("id", bean.getId());
                mapTemp.put("name", bean.getName());
                mapTemp.put("orderNo", bean.getOrderNo());
                mapTemp.put("source", bean.getSource());
                mapTemp.put("type", bean.getType());
                mapTemp.put("updateTime", bean.getUpdateTime());

                PushDeviceEntity entity = new PushDeviceEntity();
                entity.setContent(mapTemp);
                entity.setTarget("cartoon");

                // The push is made with the host activity, and the model reports the outcome with
                // toasts.
                viewModel.pushToDevice(getActivity(), entity);
            } else {
                ARouter.getInstance()
                        .build("/base/web/webview")
                        .withString("url", H5Urls.PageUrls.videoListUrl + "id=" + bean.getAlbumId())
                        .withBoolean("mIsFixed", true)
                        .withBoolean("toolbardarkmode", true)
                        .navigation();
            }
        }
    }
}
