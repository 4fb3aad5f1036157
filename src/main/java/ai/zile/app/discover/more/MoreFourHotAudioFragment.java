/*
 * Shows a pull-to-refresh list of recommended audio albums and opens an album's web page on tap.
 * loadData picks the request: one topic given by contentId, or, when contentId is -1, a two-topic
 * chain chosen by contentType (13 then 10, or 12 then 14). Each first-stage callback rebuilds
 * items and starts the second fetch, whose rows are appended only while appendGeneration still
 * matches. Every callback reads the view model's shared recommend LiveData, which the latest
 * successful fetch overwrites.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.discover.R;
import ai.zile.app.discover.adapter.DiscoverHomeMoreAudioListAdapter;
import ai.zile.app.discover.bean.MoreRecommend;
import ai.zile.app.discover.databinding.DiscoverFragmentFourhotAudioBinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/discover/fragment/home_more_four_hot_audio")
public class MoreFourHotAudioFragment extends BaseFragment<MoreRecommendModel, DiscoverFragmentFourhotAudioBinding> implements ItemClickListener {
    /**
     * Used only when contentId is -1: 1 loads topics 13 and 10, 2 loads 12 and 14, any other value
     * loads nothing.
     */
    @Autowired
    int contentType;
    @Autowired
    int contentId;
    /**
     * Shared with the adapter by reference; the callbacks below change only this list and never
     * call the adapter.
     */
    ObservableArrayList<Object> items = new ObservableArrayList<>();
    private DiscoverHomeMoreAudioListAdapter audioAdapter;
    /**
     * Bumped each time the list is cleared for a two-topic load, so that only the latest
     * second-topic fetch appends its rows.
     */
    private int appendGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.discover_fragment_fourhot_audio;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.recyclerFourHot.setLayoutManager(new LinearLayoutManager(mContext));

        audioAdapter = new DiscoverHomeMoreAudioListAdapter(mContext, items);
        audioAdapter.setItemPresenter(this);
        binding.recyclerFourHot.setAdapter(audioAdapter);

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
        // Any value other than -1, including 0, fetches that single topic; start 0 with count 999
        // asks for one large page, so there is no paging on scroll.
        if (contentId != -1) {
            viewModel.fetchRecommend(getActivity(), contentId, 0, 999).observe(this, this::showRecommendResult);
        } else {
            if(contentType == 1){
                viewModel.fetchRecommend(getActivity(), 13, 0, 999).observe(this, this::showFirstPage);
            } else if(contentType == 2){
                viewModel.fetchRecommend(getActivity(), 12, 0, 999).observe(this, this::showSecondPage);
            }
        }
    }

    /**
     * The spinner stops on both outcomes, but on failure the rows and empty view are left as they
     * were.
     */
    private void showRecommendResult(Boolean isSuccess) {
        binding.refreshFourHot.setRefreshing(false);
        /* success */
        if (isSuccess) {
            items.clear();
            if (!viewModel.recommend.getValue().getList().isEmpty()) {
                /* set items */
                items.add(new Object()); // leading placeholder row
                items.addAll(viewModel.recommend.getValue().getList());
                items.add(new Object()); // trailing placeholder row
                binding.emptyFourHot.setVisibility(View.GONE);
            } else {
                /* items is empty */
                binding.emptyFourHot.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * First stage for contentType 1: topic 13 rows go under one leading placeholder with no
     * trailing one, then topic 10 is requested for appending.
     */
    private void showFirstPage(Boolean isSuccess) {
        binding.refreshFourHot.setRefreshing(false);
        if (isSuccess) {
            items.clear();
            if (!viewModel.recommend.getValue().getList().isEmpty()) {
                /* set items */
                items.add(new Object());
                items.addAll(viewModel.recommend.getValue().getList());
                binding.emptyFourHot.setVisibility(View.GONE);
            } else {
                /* items is empty */
                binding.emptyFourHot.setVisibility(View.VISIBLE);
            }
            // A later load takes a newer generation, so a pending append from an earlier one drops
            // its result: loads A and B take 1 and 2, and A's callback sees 1 != 2 and skips.
            final int generation = ++appendGeneration;
            viewModel.fetchRecommend(getActivity(), 10, 0, 999).observe(this, ok -> {
                if (generation == appendGeneration) appendFirstPage(ok);
            });
        }
    }

    /**
     * An empty or failed second fetch adds nothing and leaves the empty view as the first stage
     * set it.
     */
    private void appendFirstPage(Boolean isSuccess) {
        if (isSuccess) {
            if (!viewModel.recommend.getValue().getList().isEmpty()) {
                /* set items */
                items.add(new Object());
                items.addAll(viewModel.recommend.getValue().getList());
                binding.emptyFourHot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as showFirstPage for contentType 2, with topic 12 first and topic 14 appended.
     */
    private void showSecondPage(Boolean isSuccess) {
        binding.refreshFourHot.setRefreshing(false);
        if (isSuccess) {
            items.clear();
            if (!viewModel.recommend.getValue().getList().isEmpty()) {
                /* set items */
                items.add(new Object());
                items.addAll(viewModel.recommend.getValue().getList());
                binding.emptyFourHot.setVisibility(View.GONE);
            } else {
                /* items is empty */
                binding.emptyFourHot.setVisibility(View.VISIBLE);
            }
            final int generation = ++appendGeneration;
            viewModel.fetchRecommend(getActivity(), 14, 0, 999).observe(this, ok -> {
                if (generation == appendGeneration) appendSecondPage(ok);
            });
        }
    }

    private void appendSecondPage(Boolean isSuccess) {
        if (isSuccess) {
            if (!viewModel.recommend.getValue().getList().isEmpty()) {
                /* set items */
                items.add(new Object());
                items.addAll(viewModel.recommend.getValue().getList());
                binding.emptyFourHot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Placeholder rows are plain Objects and fail this check; album rows open the web route with
     * the album id appended to the audio list URL.
     */
    @Override
    public void onItemClick(View view, Object item) {
        if (item instanceof MoreRecommend.MoreRecommendBean) {
            ARouter.getInstance()
                    .build("/base/web/webview")
                    .withString("url", H5Urls.PageUrls.audioListUrl + "id=" + ((MoreRecommend.MoreRecommendBean) item).getAlbumId())
                    .withBoolean("mIsFixed", true)
                    .withBoolean("toolbardarkmode", true)
                    .navigation();
        }
    }

}
