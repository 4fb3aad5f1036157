/*
 * Shows a schedule as a RecyclerView list and saves the user's edits back to the server. loadData
 * asks the view model for the merged schedule, and showSchedule fills the shared items list that
 * the adapter renders and decorator binds. items always starts with a placeholder header and, once
 * loaded, ends with a Footer. Clicking an event remembers it in selectedEvent; a later result from
 * another screen replaces or removes that event in both items and viewModel.scheduleData. Clicking
 * the footer uploads scheduleData's event list, and the screen finishes only when the save
 * succeeds.
 */
package ai.zile.app.schedule.login;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.databinding.ScheduleItemTemplateScheduleContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLoginScheduleBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * @Desc 收听日程
 */
@Route(path = "/schedule/login/schedule")
public class LoginScheduleActivity extends BaseActivity<LoginScheduleViewModel, ScheduleLoginScheduleBinding> implements ItemClickListener<Object>, ItemDecorator {
    /**
     * Filled from the intent by the ARouter Autowired companion before the activity uses it.
     */
    @Autowired
    String bindCode;
    LoginScheduleAdapter adapter;
    /**
     * Layout: index 0 is a plain Object (header, view type 0), then one entry per event, then one
     * Footer. An event at items index n is therefore at index n - 1 in scheduleData's event list.
     */
    ObservableArrayList items = new ObservableArrayList();
    /**
     * Set by onItemClick and read in onActivityResult to find which row the returned result
     * belongs to.
     */
    private LoginSchedule.ScheduleEventListBean selectedEvent;
    private LinearLayoutManager layoutManager;
    /**
     * 滑动的高度
     */
    private int scrollOffset;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_login_schedule;
    }

    @Override
    protected void initView() {
        Log.e("robin", "启动模版");
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        layoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        adapter = new LoginScheduleAdapter(mContext, items);
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is estimated from the first visible row only: with position 2, height
                // 200 px and top -50 px, scrollOffset is 2*200 + 50 = 450.
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = layoutManager.findViewByPosition(position);
                int itemHeight = firstVisibleItem.getHeight();
                int itemTop = firstVisibleItem.getTop();
                scrollOffset = (position * itemHeight - itemTop);
                // The title bar turns white with the title shown only while scrolling down past
                // dp_69, and turns back only while scrolling up below it, so at dy == 0 or on the
                // other side nothing changes.
                if (dy > 0 && scrollOffset > getResources().getDimension(R.dimen.dp_69)) {
                    bindingView.titleLayout.setBackgroundColor(Color.WHITE);
                    bindingView.tvTitle.setVisibility(View.VISIBLE);
                }
                if (dy < 0 && scrollOffset < getResources().getDimension(R.dimen.dp_69)) {
                    bindingView.titleLayout.setBackgroundColor(Color.TRANSPARENT);
                    bindingView.tvTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Clearing first and then adding a placeholder keeps the header at index 0 even if
        // loadData runs again.
        items.clear();
        items.add(new Object());
        // Each call observes a fresh LiveData, so results from earlier loads are not delivered
        // again.
        viewModel.loadSchedule().observe(this, this::showSchedule);
    }

    private void showSchedule(LoginSchedule schedule) {
        // On a null or empty list, items keeps only the header and the error view is shown.
        if (schedule.getScheduleEventList() == null || schedule.getScheduleEventList().size() == 0) {
            showError( "您还没有课表");
        } else {
            items.addAll(schedule.getScheduleEventList());
            // The Footer goes last, which makes items.size() - 2 the index of the last event;
            // decorator relies on this.
            items.add(new Footer());
            showContentView();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posts code 19 with payload 0 on every finish, whether the activity closes after a save
        // or in any other way.
        RxBus.getInstance().post(19, 0);
    }

    @Override
    public void onItemClick(View view, Object o) {
        if (o instanceof Footer) {
            // Only the Footer row starts a save. A click on an event row records it as the selected event.
            saveSchedule();
        } else if (o instanceof LoginSchedule.ScheduleEventListBean) {
            selectedEvent = (LoginSchedule.ScheduleEventListBean) o;
        }
    }

    public void saveSchedule() {
        // When offline, the request is skipped and the user only gets the network-error toast.
        if(!NetworkUtils.isNetworkAvailable(mContext)){
            ToastHelper.showToast(getResources().getString(R.string.base_network_error));
            return;
        }
        // The list uploaded is scheduleData's, which is the copy made before course details were
        // merged, plus any edits from onActivityResult. It is not the displayed items. The
        // activity is passed so the request transformer can bind to it.
        viewModel.saveSchedule(viewModel.scheduleData.getValue().getScheduleEventList(), this)
                .observe(this, this::onSaveResult);
    }

    private void onSaveResult(Boolean saved) {
        // On false the screen stays open; the view model has already shown the error message as a
        // toast.
        if (saved) {
            Log.e("robin", "应用成功了" );
            finish();
        }
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding viewBinding = holder.getBinding();
        // Only event rows use this binding, so the header and footer rows are left untouched here.
        if (viewBinding instanceof ScheduleItemTemplateScheduleContentBindingImpl) {
            ScheduleItemTemplateScheduleContentBindingImpl binding = (ScheduleItemTemplateScheduleContentBindingImpl) viewBinding;
            // The adapter holds the same items list, so position indexes it directly.
            LoginSchedule.ScheduleEventListBean item = (LoginSchedule.ScheduleEventListBean) items.get(position);
            // Events whose switch is off are covered by the mask view.
            if (item.isSwitchOn()) {
                binding.viewMask.setVisibility(View.GONE);
            } else {
                binding.viewMask.setVisibility(View.VISIBLE);
            }
            int type = item.getType();
            // isCourse() == 3 is set by the view model when today's lesson is live; those rows
            // show the "HH:mm/HH:mm" liveTime instead of startAt.
            if (type == 1 && item.isCourse() == 3) {
                binding.tvTime.setText(item.getLiveTime());
            } else {
                binding.tvTime.setText(item.getStartAt());
            }
            LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail = item.getAlbumDetail();
            // Type 1 gets the course icon and type 4 the video icon; every other type falls into
            // the voice-icon branch below.
            if (type == 1 || type == 4) {
                binding.ivType.setImageResource(type == 1 ? R.mipmap.schedule_ic_course : R.mipmap.schedule_ic_video);
                if (albumDetail != null) {
                    Glide.with(mContext).load(albumDetail.getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(binding.ivCover);
                } else {
                    binding.ivCover.setImageResource(R.mipmap.schedule_ic_image_defualt);
                }
                // A type 1 row shows the album name when album details exist and otherwise the
                // event name; a type 4 row always shows the event name.
                binding.tvName.setText(type == 1 ? albumDetail == null ? item.getName() : albumDetail.getAlbumName() : item.getName());
            } else {
                binding.ivType.setImageResource(R.mipmap.schedule_ic_voice);
                if (albumDetail != null) {
                    binding.tvName.setText(albumDetail.getAlbumName());
                    Glide.with(mContext).load(albumDetail.getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(binding.ivCover);
                } else {
                    // Text and cover are reset explicitly because a recycled view may still hold
                    // the previous row's values.
                    binding.tvName.setText(null);
                    binding.ivCover.setImageResource(R.mipmap.schedule_ic_image_defualt);
                }
            }
            // courseTime is filled by the view model only for a course that has not opened yet.
            if (type == 1 && !TextUtils.isEmpty(item.getCourseTime())) {
                binding.tvCourseTime.setVisibility(View.VISIBLE);
                binding.tvCourseTime.setText(item.getCourseTime());
            } else {
                binding.tvCourseTime.setVisibility(View.GONE);
            }
            // size() - 2 is the last event because the Footer sits at size() - 1.
            if (position == items.size() - 2) {
                //隐藏最后一个虚线
                binding.dashLine.setVisibility(View.INVISIBLE);
            } else {
                binding.dashLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // The navigation bar is hidden and the status bar uses dark text so it can be read over
        // the light title area.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. With no "option" extra, the edited event comes back in
        // "data"; with option "delete", the selected event is removed.
        if (resultCode == Activity.RESULT_OK) {
            String option = data.getStringExtra("option");
            if (TextUtils.isEmpty(option)) {
                LoginSchedule.ScheduleEventListBean scheduleItem = (LoginSchedule.ScheduleEventListBean) data.getSerializableExtra("data");
                // indexOf uses equals(), and position - 1 maps the row into the event list. For
                // example, a selected event at items index 3 updates list index 2.
                int position = items.indexOf(selectedEvent);
                items.set(position, scheduleItem);
                List<LoginSchedule.ScheduleEventListBean> list = viewModel.scheduleData.getValue().getScheduleEventList();
                list.set(position - 1, scheduleItem);
                viewModel.scheduleData.getValue().setScheduleEventList(list);
                // The adapter is notified of this single changed row explicitly.
                adapter.notifyItemChanged(position);
            } else if ("delete".equals(option)) {
                int position = items.indexOf(selectedEvent);
                items.remove(selectedEvent);
                // A position of 0 or -1 (not found) leaves scheduleData's list unchanged.
                if (position > 0) {
                    viewModel.scheduleData.getValue().getScheduleEventList().remove(position - 1);
                }
            }
        }
    }
}
