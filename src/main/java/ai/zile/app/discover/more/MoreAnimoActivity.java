/*
 * Shows one scrolling list of animations of a single type, loaded through MoreAnimoModel, and
 * handles taps on its entries. initView connects the adapter to the shared items list and connects
 * pull-to-refresh to loadData. loadData asks the model for the list and gets back a Boolean
 * LiveData. onLoadResult then rebuilds items from the model's animoData. A tapped entry is either
 * pushed to the device or opened as a web page, depending on its source.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.discover.R;
import ai.zile.app.discover.adapter.DiscoverHomeMoreAnimoListAdapter;
import ai.zile.app.discover.bean.ContentAnimo;
import ai.zile.app.discover.bean.PushDeviceEntity;
import ai.zile.app.discover.databinding.DiscoverActivityMoreAnimoBinding;

import android.text.TextUtils;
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
 *首页-动画-更多
 */
@Route(path = "/discover/fragment/home_more_animo")
public class MoreAnimoActivity extends BaseActivity<MoreAnimoModel, DiscoverActivityMoreAnimoBinding> implements ItemClickListener {

    /**
     * Filled from the "type" extra and passed unchanged as the type argument of queryMoreAnimo.
     */
    @Autowired
    int animoType;

    /**
     * Filled from the "title" extra and null when it is absent.
     */
    @Autowired
    String title;

    private DiscoverHomeMoreAnimoListAdapter listAdapter;
    /**
     * The same list object the adapter renders, so changing it here changes the screen. It holds
     * plain Object placeholders around the ContentAnimo.ListBean entries, and onItemClick ignores
     * those placeholders.
     */
    private ObservableArrayList items = new ObservableArrayList();


    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_more_animo;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        // A null or empty title leaves the text that the layout already sets.
        if (!TextUtils.isEmpty(title)) {
            bindingView.titleView.setText(title);
        }

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        listAdapter = new DiscoverHomeMoreAnimoListAdapter(mContext, items);
        // Taps on list rows come back to onItemClick below.
        listAdapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(listAdapter);

        // Pull-to-refresh repeats the whole load, and onLoadResult stops the spinner.
        bindingView.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        showContentView();
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Offset 0 with size 999 asks for the whole list as one page. Each call returns a new
        // LiveData, so every refresh observes only its own request.
        viewModel.queryMoreAnimo(this, animoType, 0, 999).observe(this, this::onLoadResult);
    }


    private void onLoadResult(Boolean aBoolean) {
        // The spinner is stopped on both success and failure.
        bindingView.swipeRefreshLayout.setRefreshing(false);
        if (aBoolean) {
            // Items are replaced only on success, so a failed refresh leaves the previous list on
            // screen.
            items.clear();
            // Example: 3 entries give items of size 5, a placeholder, the 3 entries, then a
            // placeholder. An empty result leaves items empty, with no placeholders.
            if (!viewModel.animoData.getValue().getList().isEmpty()) {
                items.add(new Object());
                items.addAll(viewModel.animoData.getValue().getList());
                items.add(new Object());
            }
        }

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onItemClick(View view, Object o) {
        if (o instanceof ContentAnimo.ListBean) {
            ContentAnimo.ListBean bean = (ContentAnimo.ListBean) o;
            // Source 0 sends the entry to the device. Any other source opens the album's video
            // list page, built by appending "id=" and the albumId to videoListUrl.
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

                // The returned LiveData is not observed here, and the model reports the outcome
                // with toasts.
                viewModel.pushToDevice(this, entity);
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
