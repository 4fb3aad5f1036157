/*
 * Screen listing one content list's tracks as a header row followed by one row per track. With
 * isLocal set, the list comes from a serialized TaskDetail intent extra; otherwise TaskDetailModel
 * fetches it by contentListId. The activity is both the adapter's click presenter and its row
 * decorator, so onItemClick and decorator share items and contentListType. Header taps push the
 * list to a device or open the schedule editor, and an audio track's play icon closes the screen
 * and posts the tracks on RxBus.
 */
package ai.zile.app.schedule.task.detail;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.AudioListBean;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.ScheduleControlEntity2;
import ai.zile.app.schedule.bean.TaskDetail;
import ai.zile.app.schedule.bean.TaskDetailHead;
import ai.zile.app.schedule.databinding.ScheduleActivityTaskDetailBinding;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailBinding;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailHeadBinding;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

/**
 * 任务内容列表详情
 */
@Route(path = "/schedule/task/detail")
public class TaskDetailActivity extends BaseActivity<TaskDetailModel, ScheduleActivityTaskDetailBinding>
        implements ItemClickListener<Object>, ItemDecorator {

    @Autowired
    int contentListId;

    @Autowired
    String scheduleName;

    @Autowired
    String type;

    /**
     * Defaults to true, and the injector keeps this default when the extra is missing, so the
     * local path runs unless the caller passes false.
     */
    @Autowired
    boolean isLocal = true;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_task_detail;
    }

    private TaskDetailAdapter adapter;

    /**
     * Raw list shared with the adapter: position 0 holds the TaskDetailHead and positions 1 onward
     * hold TaskDetail.TaskInfo rows, so a row's position is also its one-based track number.
     */
    ObservableArrayList items = new ObservableArrayList<>();

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        items.clear();
        adapter = new TaskDetailAdapter(mContext, items);
        adapter.setItemDecorator(this);
        adapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(adapter);
    }

    /**
     * Set by loadData on both paths; decorator and onItemClick call equals on it, so they rely on
     * it being set before any track row exists.
     */
    private String contentListType;
    private TaskDetail detail;
    /**
     * Only the local path assigns date, so pushes from a fetched list send a null date.
     */
    private String date;

    @Override
    protected void loadData() {
        items.clear();
        if (isLocal) {
            detail = (TaskDetail) getIntent().getSerializableExtra("detail");
            date = getIntent().getStringExtra("date");
            // The header count is the track total followed by 首; for example, 12 tracks give
            // "12首".
            items.add(new TaskDetailHead(detail.getContentListName(), detail.getTaskInfo().size() + "首"));
            contentListType = detail.getContentListType();
            items.addAll(detail.getTaskInfo());
            showContentView();
        } else {
            viewModel.fetchTodayContent(this, contentListId + "")
                    .observe(this, new Observer() {
                        @Override
                        public void onChanged(Object data) {
                            // The model publishes only on success code 10000, so this runs only
                            // after a successful response.
                            showContent((BilingualTOdayContent) data);
                        }

                        public void showContent(BilingualTOdayContent data) {
                            contentListType = data.getContentListType();
                            items.add(new TaskDetailHead(scheduleName, data.getScheduleTasks().size() + "首"));
                            for (BilingualTOdayContent.ScheduleTasksBean scheduleTasksBean : data.getScheduleTasks()) {
                                // Converts each fetched bean into a TaskInfo by serializing it to
                                // JSON and parsing it back, so only fields whose JSON names match
                                // carry over.
                                TaskDetail.TaskInfo ss = new Gson().fromJson(new Gson().toJson(scheduleTasksBean), TaskDetail.TaskInfo.class);
                                items.add(ss);
                            }
                            showContentView();
                        }
                    });
        }


        // Runs on both paths, so on the remote path the content view shows an empty list until the
        // response arrives and showContent fills it.
        showContentView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init();
    }

    Handler handler = new Handler();
    int selectedIndex = -1;


    @Override
    public void onItemClick(View view, Object item) {
        // These locals shadow the fields of the same names; the local path reads id and type from
        // the passed detail, the remote path from the injected id and the fetched type.
        int contentListId;
        String contentListType;

        if (isLocal) {
            contentListId = Integer.valueOf(this.detail.getContentListId());
            contentListType = this.detail.getContentListType();
        } else {
            contentListId = this.contentListId;
            contentListType = this.contentListType;
        }

        if (item instanceof TaskDetailHead) {
            if (view.getId() == R.id.push) {
                viewModel.pushSchedule(this,
                        new ScheduleControlEntity2(contentListId, contentListType, date));
            } else if (view.getId() == R.id.addSchedule) {

                // For a fetched list the add button just closes this screen.
                if (!isLocal) {
                    finish();
                    return;
                }

                LoginSchedule.ScheduleEventListBean temp = new LoginSchedule.ScheduleEventListBean();
                // Only the exact value "audio" maps to bilingual-audio; every other type maps to
                // bilingual-video.
                String type = this.contentListType.equals("audio") ? "bilingual-audio" : "bilingual-video";
                temp.setFuncType(type);
                // Builds the params JSON by hand; for example, id 42 gives {"contentListId": 42}.
                temp.setParams("{\"contentListId\": " + contentListId + "}");

                ARouter.getInstance().build("/schedule/change/schedule")
                        .withInt("type", 0)
                        .withInt("isSystemSchedule", 1)
                        .withString("formTaskDetailActivityTitile", detail.getContentListName())
                        .withString("formTaskDetailActivityImageUrl", detail.getContentListCoverUrl())
                        .withSerializable("scheduleEventListBean", temp)
                        .withString("funcType", type)
                        .withBoolean("isLogin", true)
                        .navigation();
            }
        } else if (item instanceof TaskDetail.TaskInfo) {
            // Only taps on the play icon of an audio list act; other views and list types are
            // ignored.
            if (this.contentListType.equals("audio")
                    && view.getId() == R.id.palyIcon) {
                // 序号显示在同一行的第一个子视图中，与列表位置一致
                RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
                TextView tv = (TextView) relativeLayout.getChildAt(0);
                // The number shown is the row's adapter position written by decorator; for
                // example, the third track shows 3, and items.get(3) is that track.
                Integer index = Integer.valueOf(tv.getText().toString());
                TaskDetail.TaskInfo item1 = (TaskDetail.TaskInfo) items.get(index);
                adapter.notifyDataSetChanged();
                finish();
                AudioListBean audioList = new AudioListBean();
                // The posted list drops the header, so the index is one lower: track 3 becomes
                // index 2 in the sublist.
                audioList.setIndex(index - 1);
                audioList.pushDeviceBean = new ScheduleControlEntityFromTask(contentListId, contentListType, date);
                audioList.setList(items.subList(1, items.size()));
                RxBus.getInstance().post(28, audioList);
            }
        }
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> vh, int position, int viewType) {
        if (vh.getBinding() instanceof ScheduleItemTaskDetailBinding) {
            ((ScheduleItemTaskDetailBinding) vh.getBinding()).numberView.setText(position + "");
            // Audio lists show a play-state icon chosen by isPlay; other list types hide it with
            // INVISIBLE, so the row keeps its space.
            if (contentListType.equals("audio")) {
                ((ScheduleItemTaskDetailBinding) vh.getBinding()).checkStatusView.setVisibility(View.VISIBLE);
                if (((TaskDetail.TaskInfo) items.get(position)).isPlay()) {
                    ((ScheduleItemTaskDetailBinding) vh.getBinding()).checkStatusView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.play_icon_stay, null));
                } else {
                    ((ScheduleItemTaskDetailBinding) vh.getBinding()).checkStatusView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.play_icon_start, null));
                }
            } else {
                ((ScheduleItemTaskDetailBinding) vh.getBinding()).checkStatusView.setVisibility(View.INVISIBLE);
            }

            // The done marker appears only when completeAt is set; GONE removes its space when the
            // track is unfinished.
            if (((TaskDetail.TaskInfo) items.get(position)).getCompleteAt() == null) {
                ((ScheduleItemTaskDetailBinding) vh.getBinding()).statusView.setVisibility(View.GONE);
            } else {
                ((ScheduleItemTaskDetailBinding) vh.getBinding()).statusView.setVisibility(View.VISIBLE);
            }

        } else if (vh.getBinding() instanceof ScheduleItemTaskDetailHeadBinding) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
