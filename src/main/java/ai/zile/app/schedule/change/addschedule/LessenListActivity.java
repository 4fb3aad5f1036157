/*
 * Shows the course list for adding a schedule entry and relays the picked lesson back to its
 * caller. loadData asks LessenListModel for a Boolean LiveData; when it reports true, updateList
 * rebuilds the observable items from the model's lessenList, and the adapter displays them.
 * Tapping a course opens the more-lessons screen for a result with request code 1. A RESULT_OK
 * from that screen is passed straight back, and this screen closes.
 */
package ai.zile.app.schedule.change.addschedule;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.LessenListAdapter;
import ai.zile.app.schedule.bean.LessenListBean;
import ai.zile.app.schedule.databinding.ScheduleAddLessenListBinding;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @desc : 选择课程列表.
 */
@Route(path = "/schedule/change/schedule_lessen_list")
public class LessenListActivity extends BaseActivity<LessenListModel, ScheduleAddLessenListBinding> implements ItemPresenter {
    private LessenListAdapter adapter;
    /**
     * A raw list, since it mixes LessenListBean rows with plain Object placeholders; the adapter
     * watches it for changes.
     */
    private ObservableArrayList items = new ObservableArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_add_lessen_list;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LessenListAdapter(mContext, items);
        adapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(adapter);
        // Pull-to-refresh reruns the whole query; each run observes a fresh LiveData.
        bindingView.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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
        // Each call builds a new LiveData in the model, so this observer fires once per request
        // when it completes.
        viewModel.queryLessenList(this).observe(this, success -> updateList(success));
    }

    private void updateList(Boolean success) {
        // Stops the spinner on both outcomes. On failure the items keep their previous contents.
        bindingView.refreshLayout.setRefreshing(false);
        if (success) {
            items.clear();
            // The model stores lessenList just before posting true, so this reads the list from
            // this request.
            if (!viewModel.lessenList.getValue().isEmpty()) {
                bindingView.emptyView.setVisibility(View.GONE);
                // Plain objects bracket the courses and map to the head layout, so 3 courses
                // become 5 rows.
                items.add(new Object());
                items.addAll(viewModel.lessenList.getValue());
                items.add(new Object());
            } else {
                bindingView.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onItemClick(View view, Object item) {
        if (item instanceof LessenListBean) {
            LessenListBean bean = (LessenListBean) item;
            // Passes the course id and name on. Request code 1 is what onActivityResult checks.
            ARouter.getInstance().build("/schedule/change/schedule_lessen_more_list")
                    .withInt("courseId", bean.getId())
                    .withString("title", bean.getName())
                    .navigation(LessenListActivity.this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the more-lessons screen is forwarded, with its Intent
        // unchanged. A cancel leaves this list open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
