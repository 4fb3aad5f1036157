/*
 * Shows the list of schedule events loaded through CustomScheduleViewModel and lets the user add
 * or edit them on the /schedule/change/schedule route. initView connects the RecyclerView to a
 * LoginScheduleAdapter that reads from the same items list. The adapter calls back into decorator
 * to style each row and into onItemClick when a row is tapped. loadData observes a fresh LiveData
 * from loadSchedule, and showSchedule either shows the empty view or refills items. Both
 * navigation calls use request code 1, and onActivityResult either reloads or removes the event
 * stored in selectedEvent, so a delete result depends on onItemClick having set it.
 */
package ai.zile.app.schedule.custom;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.databinding.ScheduleCustomFragmentBinding;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleContentBinding;
import ai.zile.app.schedule.login.LoginScheduleAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

@Route(path = "/schedule/fragment/custom/schedule")
public class CustomScheduleFragment extends BaseFragment<CustomScheduleViewModel, ScheduleCustomFragmentBinding> implements ItemClickListener, ItemDecorator {
    /**
     * The adapter built in initView holds this same list instance, so rows are read from here. The
     * list is a raw type, so decorator casts each element back to ScheduleEventListBean.
     */
    ObservableArrayList items = new ObservableArrayList<LoginSchedule.ScheduleEventListBean>();
    public LoginScheduleAdapter adapter;
    /**
     * Holds the event last tapped in onItemClick. A "delete" result in onActivityResult removes
     * this object from items.
     */
    private LoginSchedule.ScheduleEventListBean selectedEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_custom_fragment;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);// 设置 LifecycleOwner 才能在livedata数据更新时 UI自动更新

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Clears the list before the adapter wraps it, so a repeated initView on the same fragment
        // instance starts with no rows.
        items.clear();
        adapter = new LoginScheduleAdapter(context, items);
        // decorator runs for each bound row to set icons, colors and media texts. The presenter
        // receives taps through onItemClick.
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);

        container.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Each call creates a new LiveData in the ViewModel and observes it with this fragment's
     * lifecycle. onActivityResult calls this again after an add or an edit, so each reload
     * observes another new LiveData.
     */
    @Override
    public void loadData() {
        // 观察
        viewModel.loadSchedule().observe(this, schedule -> {
            showSchedule(schedule);
        });
    }

    private void showSchedule(LoginSchedule schedule) {
        // A null schedule, a null list and an empty list all count as empty. In that case items is
        // left unchanged and only the empty view is shown.
        if (null == schedule || null == schedule.getScheduleEventList() || schedule.getScheduleEventList().size() == 0) {
            binding.relativeEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.relativeEmpty.setVisibility(View.GONE);
            // Refills the list in place because the adapter holds this exact instance.
            // notifyDataSetChanged then rebinds every row.
            items.clear();
            items.addAll(schedule.getScheduleEventList());
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches, so the fragment switches to its content view whether or not there
        // are rows.
        showContentView();
    }

    /**
     * Opens the edit screen with type 0 for a result under request code 1, the same code
     * onItemClick uses. onActivityResult does not tell the two apart by request code.
     */
    public void onAddScheduleClick() {
        ServiceFacade.getQuinaryService().trackAddScheduleClick();
        RouteNavigator.Factory.create(this, "/schedule/change/schedule")
                .withInt("type", 0)
                .withInt("isSystemSchedule", 1)
                .navigateForResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A missing or empty option and "add" both reload from the
        // server, while "delete" removes selectedEvent locally without a reload.
        if (resultCode == Activity.RESULT_OK) {
            String option = data.getStringExtra("option");
            if (TextUtils.isEmpty(option)) {
                showLoading();
                loadData();
            } else if ("delete".equals(option)) {
                // remove(Object) drops the first element equal to selectedEvent, and nothing
                // changes if none matches. The empty view appears once the last row is gone.
                items.remove(selectedEvent);
                if (items.size() == 0) {
                    binding.relativeEmpty.setVisibility(View.VISIBLE);
                }
            } else if ("add".equals(option)) {
                showLoading();
                loadData();
            }
        }
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        final ViewDataBinding binding = holder.getBinding();
        if (binding instanceof ScheduleItemLoginScheduleContentBinding) {
            ScheduleItemLoginScheduleContentBinding b = (ScheduleItemLoginScheduleContentBinding) binding;
            LoginSchedule.ScheduleEventListBean scheduleEventListBean = (LoginSchedule.ScheduleEventListBean) items.get(position);

            // The off mask covers every row whose switch is off.
            b.offMaskView.setVisibility(scheduleEventListBean.isSwitchOn() ? View.GONE : View.VISIBLE);
            b.startTimeText.setText(scheduleEventListBean.getStartAt());

            int type = scheduleEventListBean.getType();
            // The type picks the icon and the on color for the time and type texts, and every type
            // switched off uses #CACACA for both. Type 3 uses the custom off icon when off. Any
            // unlisted type falls to default: for example, type 6 with its switch on gets the
            // custom icon and #FF7C3E.
            switch (type) {
                case 2://起床
                    if (scheduleEventListBean.isSwitchOn()) {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_getup);
                        b.startTimeText.setTextColor(Color.parseColor("#73A4FF"));
                        b.typeText.setTextColor(Color.parseColor("#73A4FF"));
                    } else {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_getup_off);
                        b.startTimeText.setTextColor(Color.parseColor("#CACACA"));
                        b.typeText.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                case 3://洗漱
                    if (scheduleEventListBean.isSwitchOn()) {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_washing);
                        b.startTimeText.setTextColor(Color.parseColor("#73A4FF"));
                        b.typeText.setTextColor(Color.parseColor("#73A4FF"));
                    } else {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_custom_off);
                        b.startTimeText.setTextColor(Color.parseColor("#CACACA"));
                        b.typeText.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                case 5://睡觉
                    if (scheduleEventListBean.isSwitchOn()) {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_sleep);
                        b.startTimeText.setTextColor(Color.parseColor("#B163F2"));
                        b.typeText.setTextColor(Color.parseColor("#B163F2"));
                    } else {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_sleep_off);
                        b.startTimeText.setTextColor(Color.parseColor("#CACACA"));
                        b.typeText.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                case 4://游戏
                    if (scheduleEventListBean.isSwitchOn()) {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_game);
                        b.startTimeText.setTextColor(Color.parseColor("#FF7C3E"));
                        b.typeText.setTextColor(Color.parseColor("#FF7C3E"));
                    } else {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_game_off);
                        b.startTimeText.setTextColor(Color.parseColor("#CACACA"));
                        b.typeText.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                case 1://学习/视频
                    if (scheduleEventListBean.isSwitchOn()) {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_learn);
                        b.startTimeText.setTextColor(Color.parseColor("#FF6A55"));
                        b.typeText.setTextColor(Color.parseColor("#FF6A55"));
                    } else {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_learn_off);
                        b.startTimeText.setTextColor(Color.parseColor("#CACACA"));
                        b.typeText.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
                default://自定义
                    if (scheduleEventListBean.isSwitchOn()) {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_custom);
                        b.startTimeText.setTextColor(Color.parseColor("#FF7C3E"));
                        b.typeText.setTextColor(Color.parseColor("#FF7C3E"));
                    } else {
                        b.typeIcon.setImageResource(R.mipmap.schedule_ic_custom_off);
                        b.startTimeText.setTextColor(Color.parseColor("#CACACA"));
                        b.typeText.setTextColor(Color.parseColor("#CACACA"));
                    }
                    break;
            }

            LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetail = scheduleEventListBean.getAlbumDetail();
            // The cover is loaded through Glide with rounded corners of radius 10, and only when
            // album detail exists. For types 1 and 4, the switch that follows also sets a default
            // image resource on the same view.
            if (null != albumDetail) {
                Glide.with(context)
                        .load(albumDetail.getImageUrl())
                        .apply(bitmapTransform(new RoundedCorners(10)))
                        .into(b.coverImage);
            }

            // Types 1 and 4 are labelled video and named with the event's own name. All other
            // types are labelled audio and named with the album name, and mediaNameText is not set
            // at all when albumDetail is null.
            switch (type) {
                case 1://学习/视频
                case 4://游戏
                    b.mediaTypeIcon.setImageResource(scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_off);
                    b.coverImage.setImageResource(R.mipmap.schedule_ic_image_defualt);
                    b.mediaTypeText.setText("视频");
                    b.mediaNameText.setText(scheduleEventListBean.getName());
                    break;
                default:
                    b.mediaTypeIcon.setImageResource(scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_voice : R.mipmap.schedule_ic_voice_off);
                    b.mediaTypeText.setText("音频");
                    if (null != albumDetail) {
                        b.mediaNameText.setText(albumDetail.getAlbumName());
                    }
                    break;
            }

            // The media texts use their own pair of on colors, and rows switched off reuse
            // #CACACA.
            if (scheduleEventListBean.isSwitchOn()) {
                b.mediaNameText.setTextColor(Color.parseColor("#475460"));
                b.mediaTypeText.setTextColor(Color.parseColor("#2B2D2E"));
            } else {
                b.mediaNameText.setTextColor(Color.parseColor("#CACACA"));
                b.mediaTypeText.setTextColor(Color.parseColor("#CACACA"));
            }
        }
    }

    @Override
    public void onItemClick(View view, Object o) {
        // Only ScheduleEventListBean items react. The bean is stored in selectedEvent before
        // navigating so a later delete result can remove it, and it is passed as a serializable
        // with type 1 and request code 1.
        if (o instanceof LoginSchedule.ScheduleEventListBean) {
            selectedEvent = (LoginSchedule.ScheduleEventListBean) o;
            ServiceFacade.getQuinaryService().trackScheduleClick(false, selectedEvent.getName());
            RouteNavigator.Factory.create(this, "/schedule/change/schedule")
                    .withInt("type", 1)
                    .withInt("isSystemSchedule", 1)
                    .withSerializable("scheduleEventListBean", selectedEvent)
                    .navigateForResult(1);
        }
    }
}
