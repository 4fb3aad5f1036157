/*
 * Shows the full recommended album list for one topic id from the Intent, with an optional title,
 * pull-to-refresh and a tap that opens the album's web page. loadData asks MoreRecommendModel for
 * the topic, and onRecommendLoaded rebuilds the adapter's shared items list from the model's
 * recommend LiveData between two placeholder rows.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.discover.R;
import ai.zile.app.discover.adapter.DiscoverHomeMoreAudioListAdapter;
import ai.zile.app.discover.bean.MoreRecommend;
import ai.zile.app.discover.databinding.DiscoverActivityMoreRecommendBinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/discover/fragment/home_more_recomment")
public class MoreRecommendActivity extends BaseActivity<MoreRecommendModel, DiscoverActivityMoreRecommendBinding> implements ItemClickListener {
    /**
     * Topic passed to fetchRecommend; stays 0 when the Intent has no "id" extra.
     */
    @Autowired(name = "id")
    int recommendId;
    @Autowired(name = "title")
    String title;

    ObservableArrayList<Object> items = new ObservableArrayList<>();
    private DiscoverHomeMoreAudioListAdapter audioAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_more_recommend;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        // A null or empty title keeps whatever text the layout gives titleView.
        if (!TextUtils.isEmpty(title)) {
            bindingView.titleView.setText(title);
        }
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        audioAdapter = new DiscoverHomeMoreAudioListAdapter(mContext, items);
        audioAdapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(audioAdapter);

        bindingView.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        /* show content view */
        showContentView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Start 0 with count 999 fetches one large page; each call, including every
        // pull-to-refresh, observes a new LiveData.
        viewModel.fetchRecommend(this, recommendId, 0, 999).observe(this, this::onRecommendLoaded);
    }

    /**
     * On failure the list keeps its previous rows; on success with an empty topic the list stays
     * empty, since this screen has no empty view.
     */
    private void onRecommendLoaded(Boolean isSuccess) {
        /* hide refresh wheel */
        bindingView.swipeRefreshLayout.setRefreshing(false);
        /* success result */
        if (isSuccess) {
            items.clear();
            if (!viewModel.recommend.getValue().getList().isEmpty()) {
                /* set items */
                items.add(new Object()); // leading placeholder row
                items.addAll(viewModel.recommend.getValue().getList());
                items.add(new Object()); // trailing placeholder row
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // Asks ImmersionBar for dark status bar icons, passing 0.2 as its alpha argument.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onItemClick(View view, Object item) {
        // Placeholder rows are plain Objects and fail this check, so only album rows open the web
        // view, with the album id appended to the audio list URL.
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
