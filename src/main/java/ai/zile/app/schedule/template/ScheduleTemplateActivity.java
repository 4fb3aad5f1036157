/*
 * Shows a schedule template as a list and lets the user apply it over their existing schedule.
 * loadData first fetches the task status, then uses its planId and levelId to fetch the grouped
 * schedule. showSchedule adds that schedule to the list the adapter shares, between a leading
 * placeholder Object and a trailing Footer. confirmSave asks for confirmation and then saves the
 * ungrouped event list the view model kept in scheduleLiveData. decorator styles each event row by
 * its switch state and content type.
 */
package ai.zile.app.schedule.template;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.bean.TaskStatusBean;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.utils.NetworkUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.databinding.ScheduleActivityTemplateBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTemplateOnedayContentBinding;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/schedule/activity/template")
public class ScheduleTemplateActivity extends BaseActivity<ScheduleTemplateViewModel, ScheduleActivityTemplateBindingImpl> implements ItemDecorator {

    private LinearLayoutManager layoutManager;
    ScheduleTemplateAdapter adapter;
    /**
     * A raw list shared with ScheduleTemplateAdapter. The runtime type of each entry decides which
     * row layout it gets.
     */
    ObservableArrayList items = new ObservableArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_template;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        layoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        adapter = new ScheduleTemplateAdapter(mContext, items);
        adapter.setItemDecorator(this::decorator);
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.relativeLayout.setBackgroundColor(Color.WHITE);
        bindingView.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // The schedule request waits for the task status, because it needs the plan and level ids
        // that the status carries.
        viewModel.getTaskStatus(this).observe(this, this::loadSchedule);
    }

    private void loadSchedule(BaseResult result) {
        // Both ids are read from the same TaskStatusBean and turned into strings. The list that
        // comes back is already split by the view model into workday and weekend groups, each with
        // its title String.
        viewModel.getScheduleList(ScheduleTemplateActivity.this, String.valueOf(((TaskStatusBean) result.getData()).getPlanId())
                , String.valueOf(((TaskStatusBean) result.getData()).getLevelId())).observe(ScheduleTemplateActivity.this, (List scheduleEventListBeans) -> {
            showSchedule(scheduleEventListBeans);
        });
    }


    private void showSchedule(List beans) {
        // A null or empty list shows the error state, and items stays as it was.
        if (beans == null || beans.size() == 0) {
            showError("您还没有课表");
        } else {
            // A plain Object maps to view type 0, the head layout. The beans are title Strings
            // (type 3) and events (type 1), and the Footer is type 2. Together they give the order
            // head, groups, footer.
            items.add(new Object());
            items.addAll(beans);
            items.add(new Footer());
            showContentView();
        }
    }

    /**
     * Set when the user confirms and cleared when the save result arrives. While it is set,
     * confirmSave returns at once, so a second save cannot start during the first.
     */
    boolean saving;

    public void confirmSave() {
        // The network check comes first, so an offline tap only shows a toast and never opens the
        // dialog.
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
                // The flag is raised before the request starts, so taps made while the save is
                // running are ignored.
                saving = true;
                // Sends the list held in scheduleLiveData, which the view model stores before
                // splitting events into groups. An everyday event that appears twice on screen is
                // therefore saved only once.
                viewModel.saveSchedule(viewModel.scheduleLiveData.getValue().getScheduleEventList(),ScheduleTemplateActivity.this).observe(ScheduleTemplateActivity.this, aBoolean -> handleSaveResult(aBoolean));
            }

            private void handleSaveResult(Boolean aBoolean) {
                // The flag is cleared on both outcomes, so a failed save can be tried again. Only
                // a true result closes the screen.
                saving = false;
                if (aBoolean) {
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Posts 19 with value 0 on the RxBus every time the activity finishes, whether after a
        // save or any other way of closing.
        RxBus.getInstance().post(19, 0);
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int itemType) {
        final ViewDataBinding binding = holder.getBinding();
        // Only event rows use this binding. Head, title and footer rows fall through with nothing
        // changed.
        if (binding instanceof ScheduleItemTemplateOnedayContentBinding) {
            final ScheduleItemTemplateOnedayContentBinding viewBinding = (ScheduleItemTemplateOnedayContentBinding) binding;
            // Safe to cast because of the binding check: only items of type 1, the
            // ScheduleEventListBean entries, are bound to this layout.
            LoginSchedule.ScheduleEventListBean scheduleEventListBean = (LoginSchedule.ScheduleEventListBean) items.get(position);
            int scheduleType = scheduleEventListBean.getType();
            // The switch state only changes colors and backgrounds. The name color is the same in
            // both branches, while the time and description colors and both backgrounds differ.
            if (scheduleEventListBean.isSwitchOn()) {
                //开关开启
                viewBinding.timeText.setTextColor(Color.parseColor("#FF6619"));
                viewBinding.timeText.setBackgroundResource(R.drawable.schedule_item_time_bg);
                viewBinding.nameText.setTextColor(Color.parseColor("#999999"));
                viewBinding.descText.setTextColor(Color.parseColor("#2B2D2E"));
                viewBinding.contentLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_bg, null));

            } else {
                //开关关闭
                viewBinding.timeText.setTextColor(Color.parseColor("#000000"));
                viewBinding.timeText.setBackgroundResource(R.drawable.schedule_item_time_false_bg);
                viewBinding.nameText.setTextColor(Color.parseColor("#999999"));
                viewBinding.descText.setTextColor(Color.parseColor("#999999"));
                viewBinding.contentLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_false_bg, null));
            }

            //根据内容类型来判断展示的文案
            if (scheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.ALARM.getName())) {
                //闹钟提醒
                viewBinding.iconView.setImageResource(R.mipmap.schedule_ic_alarm);
                // Alarm rows show the start time and name, and take their description from the
                // tips field of the JSON params.
                viewBinding.timeText.setText(scheduleEventListBean.getStartAt());
                viewBinding.nameText.setText(scheduleEventListBean.getName());
                String params = scheduleEventListBean.getParams();
                String tips = null;
                // If params is not valid JSON, the exception is logged and tips stays null, which
                // clears the description. A missing tips key gives an empty string instead.
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    tips = jsonObject.optString("tips");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                viewBinding.descText.setText(tips);
            } else if (scheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName())
                    || scheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                // The icon depends on whether the funcType name contains "video". The description
                // shows the album name when contentListItemsBean is present and is cleared otherwise.
                viewBinding.iconView.setImageResource(scheduleEventListBean.getFuncType().contains("video") ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_voice);
                // Bilingual rows read the content that getScheduleList attached from the second
                // request, not the params.
                viewBinding.timeText.setText(scheduleEventListBean.getStartAt());
                viewBinding.nameText.setText(scheduleEventListBean.getName());
                if (scheduleEventListBean.getContentListItemsBean() != null) {
                    viewBinding.descText.setText(scheduleEventListBean.getContentListItemsBean().getAlbumName());
                } else {
                    viewBinding.descText.setText(null);
                }
            } else {

                viewBinding.nameText.setText(scheduleEventListBean.getName());
                // Only a type 1 event whose isCourse() returns 3 shows its live time. Every other
                // event shows its start time.
                if (scheduleType == 1 && scheduleEventListBean.isCourse() == 3) {
                    viewBinding.timeText.setText(scheduleEventListBean.getLiveTime());
                } else {
                    viewBinding.timeText.setText(scheduleEventListBean.getStartAt());
                }

                // May be null. Both branches below check it before reading the album name.
                LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetailVOList = scheduleEventListBean.getAlbumDetail();
                //根据内容的类型显示图片
                if (scheduleType == 1 || scheduleType == 4) {
                    //课程或者视频
                    viewBinding.iconView.setImageResource(scheduleType == 1 ? R.mipmap.schedule_ic_course : R.mipmap.schedule_ic_video);
                    // Type 1 shows the album name when albumDetail exists and falls back to the
                    // event name. Type 4 always shows the event name.
                    viewBinding.descText.setText(scheduleType == 1 ? (albumDetailVOList == null ? scheduleEventListBean.getName() : albumDetailVOList.getAlbumName()) : scheduleEventListBean.getName());
                } else {
                    // Every other type gets the voice icon, and its description shows the album name
                    // when albumDetail is present and is cleared otherwise.
                    viewBinding.iconView.setImageResource(R.mipmap.schedule_ic_voice);
                    if (albumDetailVOList != null) {
                        viewBinding.descText.setText(albumDetailVOList.getAlbumName());
                    } else {
                        viewBinding.descText.setText(null);
                    }
                }
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // Fits content to the system windows, hides the navigation bar and asks for a dark status
        // bar font.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


}
