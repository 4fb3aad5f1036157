/*
 * Shows one day's schedule as a refreshable list and handles taps on its rows. Loading runs only
 * while the fragment is visible to the user. It asks the view model for the day's events, then for
 * bilingual content, copies matching titles and covers onto the events as album details, and
 * refills the shared item list with the events followed by one add entry. A day with no events
 * opens a setup route instead. Tapping an event either pushes it to the device or opens the edit
 * screen for a result, and the adapter's decorator styles each event row from its switch state,
 * function type and type code.
 */
package ai.zile.app.schedule.main;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.AddSchedule;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.ScheduleControlEntity;
import ai.zile.app.schedule.databinding.ScheduleFragmentBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleContentBinding;
import ai.zile.app.schedule.login.ScheduleContentAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 课程表
 */

@Route(path = "/schedule/fragment/schedule")
public class ScheduleFragment extends BaseFragment<ScheduleViewModel, ScheduleFragmentBinding>
        implements ItemClickListener<Object>, ItemDecorator {

    /**
     * Day whose schedule is loaded; it is read from the arguments in initView and passed unchanged
     * to both view model requests.
     */
    public String date;
    private boolean isBilingual;
    /**
     * Backing list handed to the adapter. It holds event beans followed by one trailing
     * AddSchedule, so onItemClick must tell the two kinds apart.
     */
    ObservableArrayList scheduleItems = new ObservableArrayList();
    /**
     * Events from the latest non-empty load; the nested observer in loadData reads this field when
     * the bilingual content arrives.
     */
    List<LoginSchedule.ScheduleEventListBean> scheduleEventList;
    public ScheduleContentAdapter adapter;
    /**
     * Read from the arguments in initView; on switched-on rows the badge shows only when this
     * value is 0.
     */
    private int number;
    /**
     * Event last opened for editing, kept so that a "delete" result can remove it from
     * scheduleItems without another request.
     */
    private LoginSchedule.ScheduleEventListBean selectedEvent;
    /**
     * Mirrors the visibility hint; loadData and the bus refresh do nothing while it is false.
     */
    private boolean isVisibleToUser;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_fragment;
    }

    @Override
    protected void showLoading() {
        super.showLoading();
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here; isBilingual, date and number are all expected to
        // be supplied when the fragment is created.
        isBilingual = getArguments().getBoolean("isBilingual");
        date = getArguments().getString("date");
        number = getArguments().getInt("number");
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.swipeRefresh.setOnRefreshListener(() -> loadData());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is cleared before the adapter is built, and the adapter receives this same
        // instance; loadData and onActivityResult later change it in place rather than replacing
        // it.
        scheduleItems.clear();
        adapter = new ScheduleContentAdapter(context, scheduleItems);
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
        container.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // Moves the loading view from the centre to the top centre, with a fixed top margin.
        // removeRule exists only from API 17, so on older versions the centre rule stays alongside
        // the horizontal one.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 17) {
            params.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) getResources().getDimension(R.dimen.dp_m_30);
        // Listens on bus channel 19 for Integer events, delivered on the UI scheduler and tied to
        // getScopeProvider2() through AutoDispose; each event goes to onRefreshEvent and any error
        // goes to onError.
        RxBus.getInstance().observe(19, Integer.class).observeOn(RxSchedulers.INSTANCE.getUi()).as(AutoDispose.autoDisposable(getScopeProvider2())).subscribe(integer -> {
            onRefreshEvent(integer);
        }, this::onError);
    }

    /**
     * The event's value is ignored; only a visible fragment shows the loading view and reloads.
     */
    private void onRefreshEvent(Integer integer) throws Exception {
        if (isVisibleToUser) {
            showLoading();
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view model exists; in that case only the flag is set here
        // and no load starts.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            if (viewModel != null) {
                loadData();
            }
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public void loadData() {
        if (!isVisibleToUser) return;
        // Each LiveData is observed once: the observer removes itself on its first value, so every
        // loadData call handles exactly one result and repeated refreshes do not stack observers.
        final LiveData scheduleData = viewModel.loadSchedule(getActivity(), date);
        scheduleData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                scheduleData.removeObserver(this);
                handleSchedule((LoginSchedule) o);
            }

            public void handleSchedule(LoginSchedule list) {
                // A null or empty event list skips the second request. The refresh spinner stops,
                // the list is cleared, and the user is sent to the template route when isBilingual
                // is set, otherwise to the login schedule route.
                if (list.getScheduleEventList() != null && list.getScheduleEventList().size() != 0) {
                    scheduleEventList = list.getScheduleEventList();
                    // Requests bilingual content for the same date; as with the schedule, this
                    // observer detaches after its first value.
                    final LiveData bilingualData = viewModel.loadBilingualContent(getActivity(), "", date);
                    bilingualData.observe(ScheduleFragment.this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            bilingualData.removeObserver(this);
                            handleBilingualContent((BilingualContent) o);
                        }

                        public void handleBilingualContent(BilingualContent data) {
                            // Each content entry is compared with every event, and any event whose
                            // contentListId equals the entry's id gets a new album detail with
                            // that title and cover. For example, content id 12 titled A gives
                            // album A to both of two events carrying id 12. Events that match
                            // nothing keep whatever album detail they already had.
                            for (BilingualContent.BilingualContentListsBean bilingualContentListsBean : data.getBilingualContentLists()) {
                                for (LoginSchedule.ScheduleEventListBean scheduleEventListBean : scheduleEventList) {
                                    if (bilingualContentListsBean.getId() == scheduleEventListBean.getContentListId()) {
                                        LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetailBean = new LoginSchedule.ScheduleEventListBean.AlbumDetailBean();
                                        albumDetailBean.setAlbumName(bilingualContentListsBean.getTitle());
                                        albumDetailBean.setImageUrl(bilingualContentListsBean.getCoverUrl());
                                        scheduleEventListBean.setAlbumDetail(albumDetailBean);
                                    }
                                }
                            }
                            // The list is rebuilt in place with the events first and one
                            // AddSchedule as the last row, which onItemClick treats as the add
                            // button; after that the spinner stops and the content is shown.
                            scheduleItems.clear();
                            scheduleItems.addAll(scheduleEventList);
                            scheduleItems.add(new AddSchedule());
                            binding.swipeRefresh.setRefreshing(false);
                            showContentView();
                        }
                    });
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                    scheduleItems.clear();
                    if (isBilingual) {
                        ARouter.getInstance().build("/schedule/activity/template").navigation();
                    } else {
                        ARouter.getInstance().build("/schedule/login/schedule").navigation();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, Object item) {
        if (item instanceof LoginSchedule.ScheduleEventListBean) {
            // The send button pushes the event by its id, which is held as a String and parsed to
            // a long; the only feedback comes from the view model's toasts.
            if (view.getId() == R.id.ivSendVideo) {
                viewModel.pushSchedule(getActivity(), new ScheduleControlEntity(Long.parseLong(((LoginSchedule.ScheduleEventListBean) item).getId())));
            } else {
                // A tap on any other part of an event row records the click, remembers the event
                // for a possible delete result, and opens the edit screen with type 1.
                // isSystemSchedule is sent as 0 for a system schedule and 1 otherwise, which is
                // the reverse of the boolean.
                ServiceFacade.getQuinaryService().trackScheduleClick(true, ((LoginSchedule.ScheduleEventListBean) item).getName());
                selectedEvent = (LoginSchedule.ScheduleEventListBean) item;
                RouteNavigator.Factory.create(this, "/schedule/change/schedule")
                        .withInt("type", 1)
                        .withInt("isSystemSchedule", ((LoginSchedule.ScheduleEventListBean) item).isSysSchedule() ? 0 : 1)
                        .withSerializable("scheduleEventListBean", selectedEvent)
                        .withString("funcType", ((LoginSchedule.ScheduleEventListBean) item).getFuncType())
                        .withBoolean("isLogin", true)
                        .navigateForResult(1);
            }

        } else if (item instanceof AddSchedule) {
            // The add row opens the same screen with type 0, isSystemSchedule 1, function type
            // "bilingual" and no event. Both routes use request code 1, and onActivityResult does
            // not check the request code.
            RouteNavigator.Factory.create(this, "/schedule/change/schedule")
                    .withInt("type", 0)
                    .withInt("isSystemSchedule", 1)
                    .withString("funcType", "bilingual")
                    .navigateForResult(1);
        }
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        // Only rows bound with the schedule content binding are styled; each such row is treated
        // as an event bean at the same index of scheduleItems.
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof ScheduleItemScheduleContentBinding) {
            ((ScheduleItemScheduleContentBinding) binding).tvBadge.setVisibility(View.VISIBLE);
            LoginSchedule.ScheduleEventListBean scheduleEventListBean = (LoginSchedule.ScheduleEventListBean) scheduleItems.get(position);
            int type = scheduleEventListBean.getType();
            // Switched-on rows get the highlighted time colour and backgrounds, and they show the
            // badge only when number is 0. Switched-off rows use the grey variants, hide the badge
            // and show the off marker.
            if (scheduleEventListBean.isSwitchOn()) {
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setTextColor(Color.parseColor("#FF6619"));
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setBackgroundResource(R.drawable.schedule_item_time_bg);
                ((ScheduleItemScheduleContentBinding) binding).tvTitle.setTextColor(Color.parseColor("#999999"));
                ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setTextColor(Color.parseColor("#2B2D2E"));
                ((ScheduleItemScheduleContentBinding) binding).rootLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_bg, null));
                ((ScheduleItemScheduleContentBinding) binding).tvBadge.setVisibility(number == 0 ? View.VISIBLE : View.GONE);
                ((ScheduleItemScheduleContentBinding) binding).ivSwitchOff.setVisibility(View.GONE);
            } else {
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setTextColor(Color.parseColor("#000000"));
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setBackgroundResource(R.drawable.schedule_item_time_false_bg);
                ((ScheduleItemScheduleContentBinding) binding).tvTitle.setTextColor(Color.parseColor("#999999"));
                ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setTextColor(Color.parseColor("#999999"));
                ((ScheduleItemScheduleContentBinding) binding).rootLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.schedule_item_content_false_bg, null));
                ((ScheduleItemScheduleContentBinding) binding).tvBadge.setVisibility(View.GONE);
                ((ScheduleItemScheduleContentBinding) binding).ivSwitchOff.setVisibility(View.VISIBLE);
            }

            // Alarm rows show their start time and name, and take the subtitle from the "tips" key
            // of the params JSON.
            if (((LoginSchedule.ScheduleEventListBean) scheduleItems.get(position)).getFuncType().equals(LoginSchedule.ScheduleType.ALARM.getName())) {
                ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(
                        scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_alarm : R.mipmap.schedule_ic_alarm_false
                );
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setText(scheduleEventListBean.getStartAt());
                ((ScheduleItemScheduleContentBinding) binding).tvTitle.setText(scheduleEventListBean.getName());
                // Without params there are no tips to read, so styling of this row ends here.
                if (TextUtils.isEmpty(scheduleEventListBean.getParams())) return;
                String tips = null;
                try {
                    // optString gives an empty string when the key is missing. Malformed JSON is
                    // only logged, so tips stays null, and TextView shows null as empty text.
                    tips = new JSONObject(scheduleEventListBean.getParams()).optString("tips");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText(tips);
            } else if (((LoginSchedule.ScheduleEventListBean) scheduleItems.get(position)).getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) ||
                    ((LoginSchedule.ScheduleEventListBean) scheduleItems.get(position)).getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(
                        (scheduleEventListBean.getFuncType().contains("video") ?
                                scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_false :
                                scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_voice : R.mipmap.schedule_ic_voice_false
                        )
                );
                ((ScheduleItemScheduleContentBinding) binding).tvTime.setText(scheduleEventListBean.getStartAt());
                ((ScheduleItemScheduleContentBinding) binding).tvTitle.setText(scheduleEventListBean.getName());
                // The subtitle is set only when the view model attached a first content item, and
                // cleared otherwise. The album name comes from the match made in loadData.
                if (scheduleEventListBean.getContentListItemsBean() != null)
                    if (scheduleEventListBean.getAlbumDetail() != null && scheduleEventListBean.getAlbumDetail().getAlbumName() != null) {
                        ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText(scheduleEventListBean.getAlbumDetail().getAlbumName());
                    } else {
                        ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText("");
                    }
                else
                    ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText("");
            } else {
                ((ScheduleItemScheduleContentBinding) binding).tvTitle.setText(scheduleEventListBean.getName());
                // A row with type 1 whose isCourse() value is 3 shows getLiveTime() in place of
                // getStartAt().
                if (type == 1 && scheduleEventListBean.isCourse() == 3) {
                    ((ScheduleItemScheduleContentBinding) binding).tvTime.setText(scheduleEventListBean.getLiveTime());
                } else {
                    ((ScheduleItemScheduleContentBinding) binding).tvTime.setText(scheduleEventListBean.getStartAt());
                }
                // Read once here and used by both the type-1 rule and the fallback subtitle rule
                // below.
                LoginSchedule.ScheduleEventListBean.AlbumDetailBean albumDetailBean = scheduleEventListBean.getAlbumDetail();
                // Type 1 shows the course icon and the album name, falling back to the name. Type
                // 4 shows the video icon and the name. Types 6 and 7 show fixed labels. Any other
                // type shows the album name, or clears the subtitle when there is no album detail.
                if (type == 1 || type == 4) {
                    ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(
                            type == 1 ? R.mipmap.schedule_ic_course :
                                    scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_false
                    );
                    ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText(
                            type == 1 ? albumDetailBean == null ? scheduleEventListBean.getName() : albumDetailBean.getAlbumName()
                                    : scheduleEventListBean.getName()
                    );
                } else if (type == 6 || type == 7) {
                    ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(
                            (scheduleEventListBean.getFuncType().contains("video") ?
                                    scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_false :
                                    scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_voice : R.mipmap.schedule_ic_voice_false
                            )
                    );
                    ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText(type == 6 ? "儿歌" : "故事");
                } else {
                    ((ScheduleItemScheduleContentBinding) binding).ivIcon.setImageResource(
                            (scheduleEventListBean.getFuncType().contains("video") ?
                                    scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_video : R.mipmap.schedule_ic_video_false :
                                    scheduleEventListBean.isSwitchOn() ? R.mipmap.schedule_ic_voice : R.mipmap.schedule_ic_voice_false
                            )
                    );
                    // This uses the same null-safe rule as bilingual rows: the album name when
                    // there is one, otherwise an empty subtitle.
                    if (albumDetailBean != null) {
                        if (albumDetailBean.getAlbumName() != null) {
                            ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText(albumDetailBean.getAlbumName());
                        } else {
                            ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText("");
                        }
                    } else {
                        ((ScheduleItemScheduleContentBinding) binding).tvSubtitle.setText("");
                    }
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; cancelled or failed results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            String option = data.getStringExtra("option");
            // An empty or missing option reloads the whole list. "delete" removes the remembered
            // event locally without a request, and any other option changes nothing.
            if (TextUtils.isEmpty(option)) {
                showLoading();
                loadData();
            } else {
                if ("delete".equals(option)) {
                    scheduleItems.remove(selectedEvent);
                }
            }
        }

    }

    private void onError(Throwable throwable) throws Exception {
    }

}
