/*
 * Shows the day-by-day tasks of one schedule content list and lets the user switch progress to a
 * chosen day. The list id, name and type arrive as autowired route extras. initView builds the
 * RecyclerView around the shared tasks list, loadData fills that list from the view model's
 * LiveData, and decorator binds each row from it by position. Tapping a task asks for confirmation
 * and reports the chosen day through the view model. On success it returns the task to the caller
 * as the activity result and finishes.
 */
package ai.zile.app.schedule.change.progress;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.databinding.ScheduleActivityChangeScheduleProgressBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleProgressBinding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/schedule/bilingual/list")
public class ChangeScheduleProgressActivity extends BaseActivity<ChangeScheduleProgressModel, ScheduleActivityChangeScheduleProgressBinding> implements ItemClickListener<Object>, ItemDecorator {

    /**
     * Filled from the "contentListId" extra. It is sent as a string when loading content and as an
     * int when changing progress.
     */
    @Autowired
    int contentListId;
    @Autowired
    String scheduleName;
    @Autowired(name = "type")
    String scheduleType;

    /**
     * Shared by reference with the adapter, so a position in decorator indexes the same items the
     * adapter was given. It is cleared in both initView and loadData.
     */
    ObservableArrayList tasks = new ObservableArrayList();
    private ScheduleProgressAdapter adapter;
    private Object todayContent;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_change_schedule_progress;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        tasks.clear();
        adapter = new ScheduleProgressAdapter(mContext, tasks);
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);

        bindingView.recyclerView.setAdapter(adapter);
        bindingView.titleView.setText(scheduleName);
    }

    @Override
    protected void loadData() {
        // Cleared first so a repeated load does not append the same tasks twice. Each emitted
        // content appends its whole task list.
        tasks.clear();
        // The int id is turned into a string for the request, e.g. 42 becomes "42".
        viewModel
                .loadTodayContent(this, contentListId+"")
                .observe(this, new Observer(){
                    @Override
                    public void onChanged(Object o) {
                        showContent((BilingualTOdayContent) o);
                    }

                    public void showContent(BilingualTOdayContent content) {
                        tasks.addAll(content.getScheduleTasks());
                        todayContent = content;
                        showContentView();
                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Items of the task type go through a confirm dialog whose body names the task's album. Any
     * other item is cast to a content-list bean and set as the result at once, without finishing.
     */
    @Override
    public void onItemClick(View view, Object o) {

        if (o instanceof BilingualTOdayContent.ScheduleTasksBean) {
            BilingualTOdayContent.ScheduleTasksBean task = (BilingualTOdayContent.ScheduleTasksBean) o;

            SelectTipsDialog.showSelectTipsWithButtons(mContext, "确定", "取消", "切换进度至",
                    task.getAlbumName(), new SelectTipsDialog.DefaultSelectTipsListener() {

                        // Puts the task's string form under "data", sets RESULT_OK and closes the
                        // screen. The Boolean is not read, because the model only ever emits true.
                        private void returnResult(BilingualTOdayContent.ScheduleTasksBean bean, Boolean result) {
                            Intent intent = new Intent();
                            intent.putExtra("data", "" + bean);

                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            // The model's LiveData only gets a value when the server returns the
                            // success code. On failure a toast is shown and the screen stays open.
                            viewModel.changeProgress(ChangeScheduleProgressActivity.this, contentListId, task.getDayNo())
                                    .observe(ChangeScheduleProgressActivity.this, result -> returnResult(task, result));
                        }
                    });
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", (BilingualContent.BilingualContentListsBean) o);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Fills a row only when its binding is a progress-item binding and the item at that position
     * is a task. Other cases are left as they are.
     */
    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding binding = holder.getBinding();

        if (binding instanceof ScheduleItemScheduleProgressBinding) {
            if (tasks.get(position) instanceof BilingualTOdayContent.ScheduleTasksBean) {
                BilingualTOdayContent.ScheduleTasksBean bean = (BilingualTOdayContent.ScheduleTasksBean) tasks.get(position);
                ScheduleItemScheduleProgressBinding itemBinding = (ScheduleItemScheduleProgressBinding) binding;

                // The day label wraps the day number, e.g. day 3 reads 第3天.
                itemBinding.dayText.setText("第" + bean.getDayNo() + "天");
                itemBinding.titleText.setText(bean.getContentName());
                itemBinding.descText.setText(bean.getAlbumName());

                // Completed days show the check mark
                if (bean.getCompleteAt() == null) {
                    itemBinding.checkStatusText.setVisibility(View.GONE);
                } else {
                    itemBinding.checkStatusText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
