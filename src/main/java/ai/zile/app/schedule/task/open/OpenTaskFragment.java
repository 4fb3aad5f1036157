/*
 * Shows a vertical list of open tasks through OpenTaskAdapter, which is built around this
 * fragment's items list. initView binds the fragment and the lifecycle owner, creates the adapter
 * and registers this class as the item presenter and row decorator. loadData appends a header
 * String, nine empty Task objects and a trailing Integer to that same list, then switches to the
 * content view. It relies on initView having already handed the list to the adapter.
 */
package ai.zile.app.schedule.task.open;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.Task;
import ai.zile.app.schedule.databinding.ScheduleFragmentOpenTaskBinding;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/schedule/fragment/open/ask")
public class OpenTaskFragment extends BaseFragment<OpenTaskViewModel, ScheduleFragmentOpenTaskBinding> implements ItemClickListener<Object>, ItemDecorator {

    public OpenTaskAdapter adapter;
    /**
     * A raw list shared with the adapter. Every row the adapter shows comes from here, so rows are
     * changed through this list.
     */
    ObservableArrayList items = new ObservableArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_fragment_open_task;
    }

    @Override
    protected void showLoading() {
        super.showLoading();
    }

    @Override
    protected void initView() {
        binding.setOpenTaskFragment(this);
        binding.setLifecycleOwner(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is cleared before the adapter is built on it, so the adapter starts with no
        // rows.
        items.clear();
        adapter =  new OpenTaskAdapter(context,items);
        // The decorator below has an empty body, so each row keeps its layout exactly as bound.
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The String maps to view type 0 and gets the head layout.
        items.add("推荐您设置一日流程，开启后会自动提醒孩子");
        items.add(new Task());
        items.add(new Task());
        items.add(new Task());
        items.add(new Task());
        items.add(new Task());
        items.add(new Task());
        items.add(new Task());
        items.add(new Task());
        items.add(new Task());
        // The Integer matches neither Task nor String, so it maps to type 2 and gets the footer
        // layout.
        items.add(1);
        showContentView();
    }

    @Override
    public void onItemClick(View view, Object item) {

    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int itemType) {
    }
}
