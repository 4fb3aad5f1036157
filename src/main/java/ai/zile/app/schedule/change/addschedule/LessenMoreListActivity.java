/*
 * Shows the lessons of one course, chosen by the courseId and title extras, and returns the tapped
 * lesson to its caller. loadData queries LessenListModel with courseId, and on a true result
 * updateList rebuilds the items with a head placeholder at each end. Tapping a lesson puts it in
 * the result Intent under "data" with RESULT_OK and closes the screen.
 */
package ai.zile.app.schedule.change.addschedule;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.LessenMoreListAdapter;
import ai.zile.app.schedule.bean.LessenListBean;
import ai.zile.app.schedule.databinding.ScheduleAddLessenMoreListBinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/schedule/change/schedule_lessen_more_list")
public class LessenMoreListActivity extends BaseActivity<LessenListModel, ScheduleAddLessenMoreListBinding> implements ItemPresenter {
    private LessenMoreListAdapter adapter;
    private ObservableArrayList items = new ObservableArrayList();
    /**
     * Filled from the Intent by the generated injector. initView and loadData read these fields,
     * so injection must happen first.
     */
    @Autowired
    int courseId;
    @Autowired
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_add_lessen_more_list;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LessenMoreListAdapter(mContext, items);
        adapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // A null or empty title keeps the layout's own title text.
        if(!TextUtils.isEmpty(title)) {
            bindingView.titleText.setText(title);
        }
        showContentView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A courseId of 0 (extra absent) is still sent to the query as is.
        viewModel.queryMoreLessenList(this, courseId).observe(this, success -> updateList(success));
    }

    private void updateList(Boolean success) {
        bindingView.refreshLayout.setRefreshing(false);
        if (success) {
            items.clear();
            if (!viewModel.lessenList.getValue().isEmpty()) {
                bindingView.emptyView.setVisibility(View.GONE);
                // The placeholders at both ends map to the head layout: 4 lessons give 6 rows.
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
        // Taps on placeholder rows are ignored. Only a lesson ends the screen, and
        // LessenListActivity forwards this result Intent unchanged.
        if(item instanceof LessenListBean) {
            LessenListBean bean = (LessenListBean)item;
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
