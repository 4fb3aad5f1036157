/*
 * Shows a bilingual schedule as a list of rows and lets the user edit or delete entries, then
 * apply the whole list. loadData first asks the view model for a check plan. If the check result
 * is false, it resets the rows to a head placeholder and loads content. The arrival of content
 * then triggers the schedule load, whose rows are appended along with a Footer. If the check
 * result is true, it routes to the main screen instead. Row clicks open the change-schedule screen
 * for a result, and onActivityResult writes the edited or deleted bean back into both the row list
 * and the view model's scheduleLiveData list, which applySchedule later sends to the server.
 */
package ai.zile.app.schedule.bilingual;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.analytics.events.EventTracker2;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.AddSchedule;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.CheckPlan;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.databinding.ScheduleBilingualScheduleBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleContentBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/schedule/bilingual/schedule")
public class BilingualScheduleActivity extends BaseActivity<BilingualScheduleViewModel, ScheduleBilingualScheduleBinding> implements ItemClickListener<Object>, ItemDecorator {
    private LinearLayoutManager layoutManager;//布局管理器
    BilingualScheduleAdapter adapter;
    /**
     * Rows in display order: a plain Object head placeholder, String section labels, schedule
     * beans and a trailing Footer. The adapter picks each row's layout from the item's class.
     */
    ObservableArrayList items = new ObservableArrayList();
    /**
     * The bean whose row was last tapped for editing. onActivityResult looks it up in both the row
     * list and the saved list to replace or remove it.
     */
    private ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean selectedEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_bilingual_schedule;
    }

    @Override
    protected void initView() {
        bindingView.setBilingualScheduleActivity(this);
        // Lets the layout's data-binding expressions observe LiveData under this activity's
        // lifecycle.
        bindingView.setLifecycleOwner(this);
        layoutManager = new LinearLayoutManager(this);
        bindingView.scheduleList.setLayoutManager(layoutManager);
        adapter = new BilingualScheduleAdapter(mContext, items);
        // Registers decorator below so it runs each time the adapter binds a row.
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);

        bindingView.scheduleList.setAdapter(adapter);
        bindingView.scheduleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        bindingView.titleLayout.setBackgroundColor(Color.WHITE);
        bindingView.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // Subscribed before the check plan is requested, because loadContent only fills this
        // shared LiveData and the schedule request starts from its observer.
        viewModel.contentLiveData.observe(this, this::onContentLoaded);
        viewModel.loadCheckPlan(this).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                BaseResult<CheckPlan> result = (BaseResult<CheckPlan>) o;
                handleCheckPlan(result);
            }

            public void handleCheckPlan(BaseResult<CheckPlan> result) {
                // A false check result keeps the user here and starts the content-then-schedules
                // chain; a true one leaves for the main route.
                if (!result.getData().isCheckResult()) {
                    items.clear();
                    // The bare Object falls to view type 0 in the adapter, so it renders as the
                    // head row above the schedule rows added later.
                    items.add(new Object());
                    viewModel.loadContent(BilingualScheduleActivity.this, null);
                } else {
                    ARouter.getInstance().build("/app/main/").navigation();
                    RxBus.getInstance().post(5, 2);
                }
            }
        });
    }

    private void onContentLoaded(BilingualContent content) {
        // The content value itself is not read here; it only triggers the schedule request, whose
        // rows come from loadSchedules.
        viewModel.loadSchedules(this).observe(this, this::showSchedules);
    }

    private void showSchedules(List list) {
        // A null or empty list shows the error view with the no-schedule message and adds neither
        // rows nor a Footer, leaving only the head placeholder.
        if (list == null || list.size() == 0) {
            showError("您还没有课表");
            return;
        }

        // The list already contains the workday and weekend labels with their beans, built in
        // loadSchedules, so only the Footer is added here.
        items.addAll(list);
        items.add(new Footer());
        showContentView();
    }

    @Override
    public void onItemClick(View view, Object item) {
        if (item instanceof LoginSchedule.ScheduleEventListBean) {
            // Taps on the send-video view inside a row are ignored here; any other tap in a
            // schedule row opens that event for editing.
            if (view.getId() != R.id.ivSendVideo) {
                EventTracker2 tracker = ServiceFacade.getQuinaryService();
                LoginSchedule.ScheduleEventListBean bean = (LoginSchedule.ScheduleEventListBean) item;
                tracker.trackScheduleClick(true, bean.getName());
                selectedEvent = bean;
                // Request code 1 brings the result back to onActivityResult. isSystemSchedule is
                // passed as 0 for a system schedule and 1 otherwise.
                ARouter.getInstance()
                        .build("/schedule/change/schedule")
                        .withInt("type", 1)
                        .withInt("isSystemSchedule", bean.isSysSchedule() ? 0 : 1)
                        .withSerializable("scheduleEventListBean", selectedEvent)
                        .withString("funcType", bean.getFuncType())
                        .withBoolean("isLogin", true)
                        .withBoolean("isInitialSchedule", true)
                        .navigation(this, 1);
            }
        } else if (item instanceof AddSchedule) {
            // Started without a request code, so creating a schedule from this row returns nothing
            // to onActivityResult.
            ARouter.getInstance()
                    .build("/schedule/change/schedule")
                    .withInt("type", 0)
                    .withInt("isSystemSchedule", 1)
                    .navigation();
        }
    }

    /**
     * True from the dialog's confirm until the save result arrives, so applySchedule ignores taps
     * while a save is pending.
     */
    boolean saving;

    /**
     * Sends the view model's full scheduleLiveData list, including edits made through
     * onActivityResult, once the user confirms in a dialog. The network check runs before the
     * pending-save check, so offline taps always show the network toast.
     */
    public void applySchedule() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastHelper.showToast(getResources().getString(R.string.base_network_error));
            return;
        }
        if (saving) {
            return;
        }

        SelectTipsDialog.showSelectTipsWithButtons(mContext, "确定", "取消", "应用后将会覆盖之前的日程", null, new SelectTipsDialog.DefaultSelectTipsListener() {
            @Override
            public void onConfirm() {
                saving = true;
                // Each confirm creates a new result LiveData; handleResult sees true only after
                // the save request succeeded.
                viewModel.saveSchedules(viewModel.scheduleLiveData.getValue().getScheduleEventList(), BilingualScheduleActivity.this).observe(BilingualScheduleActivity.this, this::handleResult);
            }

            private void handleResult(Boolean aBoolean) {
                saving = false;
                // On false, the view model has already toasted the error; the user stays here with
                // saving cleared and can retry.
                if (aBoolean) {
                    ARouter.getInstance().build("/app/main/").navigation();
                    RxBus.getInstance().post(5, 2);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof ScheduleItemScheduleContentBinding) {
            ScheduleItemScheduleContentBinding binding1 = (ScheduleItemScheduleContentBinding) binding;
            binding1.tvBadge.setVisibility(View.VISIBLE);
            LoginSchedule.ScheduleEventListBean ScheduleEventListBean = (LoginSchedule.ScheduleEventListBean) items.get(position);
            int type = ScheduleEventListBean.getType();
            //切换显示背景
            if (ScheduleEventListBean.isSwitchOn()) {
                binding1.tvTime.setTextColor(Color.parseColor("#FF6619"));
                binding1.tvTime.setBackgroundResource(R.drawable.schedule_item_time_bg);
                binding1.tvTitle.setTextColor(Color.parseColor("#999999"));
                binding1.tvSubtitle.setTextColor(Color.parseColor("#2B2D2E"));
                binding1.rootLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_bg, null));
                binding1.tvBadge.setVisibility(View.VISIBLE);
                binding1.ivSwitchOff.setVisibility(View.GONE);
            } else {
                binding1.tvTime.setTextColor(Color.parseColor("#000000"));
                binding1.tvTime.setBackgroundResource(R.drawable.schedule_item_time_false_bg);
                binding1.tvTitle.setTextColor(Color.parseColor("#999999"));
                binding1.tvSubtitle.setTextColor(Color.parseColor("#999999"));
                binding1.rootLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_false_bg, null));
                binding1.tvBadge.setVisibility(View.GONE);
                binding1.ivSwitchOff.setVisibility(View.VISIBLE);
            }
            // Subtitle text depends on funcType. Alarms read it from params, bilingual audio and
            // video read it from the content item attached by the view model, and all other types
            // use the event's type code and album detail.
            if (ScheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.ALARM.getName())) {
                binding1.ivIcon.setImageResource(R.mipmap.schedule_ic_alarm);
                binding1.tvTime.setText(ScheduleEventListBean.getStartAt());
                binding1.tvTitle.setText(ScheduleEventListBean.getName());
                // tips stays null when params is not valid JSON, which clears the subtitle;
                // optString yields an empty string when the key is absent.
                String tips = null;
                try {
                    JSONObject jsonObject = new JSONObject(ScheduleEventListBean.getParams());
                    tips = jsonObject.optString("tips");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                binding1.tvSubtitle.setText(tips);
            } else if (ScheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName())
                    || ScheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                // The icon depends on whether the funcType string contains "video", so the video
                // type gets the video icon and the audio type the voice icon.
                binding1.ivIcon.setImageResource(ScheduleEventListBean.getFuncType().contains("video") ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_voice);
                binding1.tvTime.setText(ScheduleEventListBean.getStartAt());
                binding1.tvTitle.setText(ScheduleEventListBean.getName());
                // loadSchedules sets contentListItemsBean only when a matching first item came
                // back, so it can be null here.
                if (ScheduleEventListBean.getContentListItemsBean() != null) {
                    binding1.tvSubtitle.setText(ScheduleEventListBean.getContentListItemsBean().getAlbumName());
                } else {
                    binding1.tvSubtitle.setText(null);
                }
            } else {
                binding1.tvTitle.setText(ScheduleEventListBean.getName());
                // Type 1 with isCourse() equal to 3 shows the live time instead of the start time.
                if (type == 1 && ScheduleEventListBean.isCourse() == 3) {
                    binding1.tvTime.setText(ScheduleEventListBean.getLiveTime());
                } else {
                    binding1.tvTime.setText(ScheduleEventListBean.getStartAt());
                }
                LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail = ScheduleEventListBean.getAlbumDetail();
                // Type 1 gets the course icon and the album name, falling back to the event name
                // when albumDetail is null. Type 4 gets the video icon and the event name. Any
                // other type gets the voice icon and the album name, or no subtitle.
                if (type == 1 || type == 4) {
                    binding1.ivIcon.setImageResource(type == 1 ? R.mipmap.schedule_ic_course : R.mipmap.schedule_ic_video);
                    binding1.tvSubtitle.setText(type == 1 ? (albumDetail == null ? ScheduleEventListBean.getName() : albumDetail.getAlbumName()) : ScheduleEventListBean.getName());
                } else {
                    binding1.ivIcon.setImageResource(R.mipmap.schedule_ic_voice);
                    if (albumDetail != null) {
                        binding1.tvSubtitle.setText(albumDetail.getAlbumName());
                    } else {
                        binding1.tvSubtitle.setText(null);
                    }
                }
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            String option = data.getStringExtra("option");
            ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean bean = (ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean) data.getSerializableExtra("data");
            int index = items.indexOf(selectedEvent);
            List<ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean> scheduleEventList = viewModel.scheduleLiveData.getValue().getScheduleEventList();
            // The saved list holds the same bean objects as the rows, which also hold the head,
            // the day labels and repeated everyday beans, so the bean is looked up there itself.
            int eventIndex = scheduleEventList.indexOf(selectedEvent);
            if (TextUtils.isEmpty(option)) {
                // Both lists are updated at the indices found above, so the row and the saved list
                // stay in step for the next applySchedule.
                items.set(index, bean);
                scheduleEventList.set(eventIndex, bean);
                adapter.notifyItemChanged(index);
            } else if ("delete".equals(option)) {
                // Removed by object from the rows but by index from the saved list, which is why
                // both indices were looked up before branching.
                items.remove(selectedEvent);
                scheduleEventList.remove(eventIndex);
            }
            // Writes the list back onto the current LoginSchedule through its setter. setValue is
            // not called, so observers of scheduleLiveData are not notified.
            viewModel.scheduleLiveData.getValue().setScheduleEventList(scheduleEventList);
        }
    }
}
