/*
 * Runs the device tab. It checks the bind state and then the SKU activation state, and swaps the
 * body among an unbound promo list, an activation child page and the schedule child page.
 * checkBindStatus drives handleState, which records lastState for onBindClick and fills taskStatus
 * and skuStatusLiveData for the level menu and the schedule dialog. Integer and String events from
 * RxBus re-run these steps on the UI thread, and event 31 carries the punch-card state whose date
 * and flag gate onPunchCardClick. The app bar's offset decides whether the collapsed bar, with its
 * own punch button, is shown.
 */
package ai.zile.app.device.main;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.ext.rxweaver.NavigatorFragment;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.device.R;
import ai.zile.app.device.api.DeviceApiService;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.PunchCardStateBean;
import ai.zile.app.device.bean.SkuStatus;
import ai.zile.app.device.bean.TaskStatus;
import ai.zile.app.device.bind.activation.SkuActivationFragment;
import ai.zile.app.device.databinding.DeviceFragmentBinding;
import ai.zile.app.device.dialog.ScheduleSelectDialog;
import ai.zile.app.device.panel.BottomSheetState;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

@Route(path = "/device/fragment/device")
public class DeviceFragment extends BaseFragment<DeviceViewModel, DeviceFragmentBinding> {

    DevicePrometeItemAdapter adapter;
    /**
     * The page now held in framelayout; showScheduleFragment and showSkuActivation check its type
     * to skip redundant swaps.
     */
    private Fragment childFragment;
    /**
     * Filled asynchronously after activation; onResetConfirmed falls back to "0" values while it
     * is null.
     */
    private TaskStatus taskStatus;
    List<Fragment> fragments=new ArrayList<>();

    /**
     * The last state recorded by handleState. It stays empty until one arrives, and onBindClick
     * does nothing while it is empty.
     */
    String lastState = "";
    List<String> stateList = new ArrayList<>();
    /**
     * Latest SKU status; showScheduleSelect needs a non-null value here.
     */
    MutableLiveData<SkuStatus> skuStatusLiveData = new MutableLiveData<>();

    private int currentLevel = 0;
    private int currentStep = 0;
    //app toolbar状态
    private BottomSheetState appBarState = null;
    /**
     * Copied from the activated SKU status and passed to the schedule page when that page is
     * created.
     */
    private boolean isBilingual=false;

    @Override
    protected int getLayoutId() {
        return R.layout.device_fragment;
    }

    @Override
    protected void initView() {
        // Stores today's date as yyyy-MM-dd; fetchDailyPlan reads it back through
        // PrefUtils.getCurrentDate.
        PrefUtils.setCurrentDate(LocalDate.now().toString("yyyy-MM-dd"));
        binding.setFragment(this);
        binding.tvPunchCard.setOnClickListener(v -> onPunchCardClick());
        binding.tvPunchCardCollapsed.setOnClickListener(v -> onPunchCardClick());
        // Each bus subscription switches to the UI thread before touching views and is disposed
        // with this fragment's scope provider.
        RxBus.getInstance().observe(5, Integer.class).
                observeOn(RxSchedulers.INSTANCE.getUi()).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(this::onTaskRefresh);
        RxBus.getInstance().observe(17, Integer.class).
                observeOn(RxSchedulers.INSTANCE.getUi()).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(this::onStatusChanged,this::ignoreErrorFromEvent17);

        RxBus.getInstance().observe(22, Integer.class).
                observeOn(RxSchedulers.INSTANCE.getUi()).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(this::showSchedule,this::ignoreErrorFromEvent22);
        RxBus.getInstance().observe(25, Integer.class).
                observeOn(RxSchedulers.INSTANCE.getUi()).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(this::resetLevel,this::ignoreErrorFromEvent25);
        RxBus.getInstance().observe(31, String.class).
                observeOn(RxSchedulers.INSTANCE.getUi()).as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(this::onPunchCardState,this::ignoreErrorFromEvent31);

        // appBarState remembers the last band, so visibility changes only when the band changes
        // and not on every offset callback.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // An offset of 0 is fully expanded. Offsets go negative as the bar scrolls up, so
                // an absolute value reaching getTotalScrollRange is fully collapsed, and anything
                // in between is the middle band.
                if (offset == 0) {
                    if (appBarState != BottomSheetState.EXPANDED) {
                        appBarState = BottomSheetState.EXPANDED;
                        binding.collapsedBar.setVisibility(View.GONE);
                    }
                } else if (Math.abs(offset) >= binding.appBarLayout.getTotalScrollRange()) {
                    if (appBarState != BottomSheetState.COLLAPSED) {
                        appBarState = BottomSheetState.COLLAPSED;
                        binding.collapsedBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Entering the middle band hides the collapsed bar only when coming from
                    // COLLAPSED; coming from EXPANDED, it is already gone.
                    if (appBarState != BottomSheetState.INTERNEDIATE) {
                        if (appBarState == BottomSheetState.COLLAPSED) {
                            //由折叠变中间
                            binding.collapsedBar.setVisibility(View.GONE);
                        }
                        appBarState = BottomSheetState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    /**
     * This handler and the next three receive errors from their bus streams and do nothing with
     * them.
     */
    private void ignoreErrorFromEvent17(Throwable e) throws Exception{

    }

    private void ignoreErrorFromEvent22(Throwable e) throws Exception {

    }

    private void ignoreErrorFromEvent25(Throwable e) throws Exception {

    }

    private void ignoreErrorFromEvent31(Throwable e) throws Exception {

    }

    /**
     * Shows the loading state before loadData; any exception is logged instead of reaching the
     * subscriber.
     */
    private void onStatusChanged(Integer integer) throws Exception {
        try {
            showLoading();
            loadData();
        } catch (Exception e) {
            Log.e("DeviceControlFragment", "event 17", e);
        }
    }

    private void showSchedule(Integer integer) throws Exception {
        try {
            showScheduleSelect();
        } catch (Exception e) {
            Log.e("DeviceControlFragment", "event 22", e);
        }
    }

    /**
     * Sets level and step to 1, then runs the whole bind-status check again.
     */
    private void resetLevel(Integer integer) throws Exception {
        try {
            currentLevel = 1;
            currentStep = 1;
            checkBindStatus();
        } catch (Exception e) {
            Log.e("DeviceControlFragment", "event 25", e);
        }
    }

    private void onTaskRefresh(Integer integer) throws Exception {
        loadData();
    }

    private void onPunchCardState(String s) throws Exception {
        //更新打卡状态
        try {
            // The event string is JSON for PunchCardStateBean. A parse failure is caught and
            // logged, which leaves the punch state unchanged.
            PunchCardStateBean punchCardState = new Gson().fromJson(s,PunchCardStateBean.class);
            updatePunchCard(punchCardState);
            refreshContent();
        } catch (Exception e) {
            Log.e("DeviceControlFragment", "event 31", e);
        }
    }

    /**
     * %tY gives four digits and %tm gives two, but %te has no leading zero, so padZero turns a day
     * such as 7 into "07". With every field fixed-width, the yyyyMMdd integer in onPunchCardClick
     * orders the same way as the calendar.
     */
    private String today(){
        return padZero(String.format("%tY",new Date()))+"-"+
                padZero(String.format("%tm",new Date()))+"-"+
                padZero(String.format("%te",new Date()));
    }

    private String padZero(String s){
        if(s.length() == 1) return "0"+s;
        return s;
    }

    /**
     * 更新打卡状态
     */
    private void updatePunchCard(PunchCardStateBean state){

        // punchDate and punched feed onPunchCardClick and the punch card page's "isIssued" extra.
        punchDate = state.getDate();

        if(state.isPunch()){
            // The expanded and collapsed punch buttons always get the same icon, colour and text.
            binding.tvPunchCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date2,0,0,0);
            binding.tvPunchCard.setTextColor(Color.parseColor("#00BE74"));
            binding.tvPunchCard.setText("已打卡");
            binding.tvPunchCardCollapsed.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date2,0,0,0);
            binding.tvPunchCardCollapsed.setTextColor(Color.parseColor("#00BE74"));
            binding.tvPunchCardCollapsed.setText("已打卡");
            punched = true;
        }else {
            binding.tvPunchCard.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date,0,0,0);
            binding.tvPunchCard.setTextColor(Color.parseColor("#6D5E47"));
            binding.tvPunchCard.setText("打卡");
            binding.tvPunchCardCollapsed.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_date,0,0,0);
            binding.tvPunchCardCollapsed.setTextColor(Color.parseColor("#6D5E47"));
            binding.tvPunchCardCollapsed.setText("打卡");
            punched = false;
        }

    }

    private void refreshContent(){
        showScheduleFragment();
        showContentView();
    }

    private void checkBindStatus() {
        // Sets the first-tab flag that onResume tests. In this file the flag is only ever set to
        // true, so after the first check every resume checks again.
        PrefUtils.setFirstDuyayaTab(true);
        Log.e("DeviceControlFragment","第一步，获取设备绑定状态");
        // Each call adds an observer, tied to this fragment's lifecycle, to the LiveData that
        // loadBindStatus returns.
        viewModel.loadBindStatus(getActivity()).observe(this, this::handleState);
    }

    String punchDate = "";
    boolean punched = false;
    /**
     * 处理设备状态
     * @param state token BIND UNBIND UNBUY
     */
    private void handleState(String state) {
        // Only "BIND" with a stored device id goes on to the SKU check; every other value, and
        // BIND without a device id, shows the unbound list.
        switch (state) {
            case "BIND":
                if (!TextUtils.isEmpty(PrefUtils.getDuyayaDeviceId())) {
                    Log.e("DeviceControlFragment","第二步，获取设备激活状态");
                    viewModel.loadSkuStatus(getActivity()).observe(this, new Observer<SkuStatus>() {
                        @Override
                        public void onChanged(SkuStatus skuStatus) {
                            // The status is kept even when it is null or not activated, so
                            // showScheduleSelect sees the latest value.
                            skuStatusLiveData.setValue(skuStatus);
                            // Status 1 is the only value treated as activated; anything else, or
                            // null, shows the activation page.
                            if (skuStatus != null && skuStatus.getStatus() == 1) {
                                // lastState is updated here only for an activated SKU; a bound but
                                // unactivated device keeps the previous lastState.
                                lastState = state;
                                isBilingual = skuStatus.isIsBilingual();
                                Log.e("DeviceControlFragment","第三步，获取用户学习计划");
                                // The plan request runs on the IO scheduler and is not awaited.
                                // refreshContent runs at once, taskStatus is set when the result
                                // arrives, and a failure is ignored, which leaves the old value.
                                BaseApiClient.getInstance().create(DeviceApiService.class).fetchDailyPlan(PrefUtils.getKidId(), PrefUtils.getCurrentDate())
                                        .subscribeOn(RxSchedulers.INSTANCE.getIo())
                                        .observeOn(RxSchedulers.INSTANCE.getUi())
                                        .as(AutoDispose.autoDisposable(getScopeProvider()))
                                        .subscribe(result -> taskStatus = result.getData(), throwable -> { });
                                refreshContent();
                            } else {
                                showSkuActivation();
                                showContentView();
                            }
                        }
                    });
                } else {
                    showUnbound();
                    showContentView();
                }
                break;
            case "token":
            case "UNBIND":
            case "UNBUY":
            default:
                showUnbound();
                showContentView();
                // Recorded after the views change, so onBindClick can choose between bind and
                // login.
                lastState = state;
                break;
        }
    }

    private void showScheduleFragment() {
        // A schedule page that is already showing is left alone, so repeated triggers do not
        // replace it.
        if (binding.scheduleContainer.getVisibility() == View.VISIBLE && childFragment != null && !(childFragment instanceof SkuActivationFragment)) {
            Log.e("ethan","日程表页面重复");
            return;
        }
        binding.promoteList.setVisibility(View.GONE);
        binding.placeholderLayout.setVisibility(View.GONE);
        binding.scheduleContainer.setVisibility(View.VISIBLE);
        binding.unboundLayout.setVisibility(View.GONE);
        // An existing schedule page is reused, so its isBilingual extra stays the one it was
        // created with; an activation page is replaced by a new schedule page.
        if(childFragment == null || childFragment instanceof SkuActivationFragment)
            childFragment = (Fragment) ARouter.getInstance().build("/schedule/fragment/schedule/tab")
                .withBoolean("isBilingual",isBilingual).navigation();

        // replace swaps whatever is in framelayout for childFragment, which may be the same
        // instance when it was reused.
        getChildFragmentManager().beginTransaction().replace(R.id.framelayout, childFragment).commit();
    }

    ObservableArrayList itemList = new ObservableArrayList<>();

    private void showUnbound() {
        // The list is cleared and a new adapter is built on every call, so repeated calls leave
        // exactly one item: the unbound image drawable.
        itemList.clear();
        binding.promoteList.setVisibility(View.VISIBLE);
        binding.promoteList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DevicePrometeItemAdapter(context, itemList);
        binding.promoteList.setAdapter(adapter);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.device_unbind_img);
        itemList.add(drawable);

        binding.placeholderLayout.setVisibility(View.GONE);
        binding.scheduleContainer.setVisibility(View.GONE);
        binding.unboundLayout.setVisibility(View.VISIBLE);
    }

    private void showSkuActivation() {
        // Skips when the activation page is already showing; otherwise a new activation page
        // always replaces the child.
        if (binding.scheduleContainer.getVisibility() == View.VISIBLE && childFragment != null && childFragment instanceof SkuActivationFragment) {
            Logger.logInfo("=====sku激活页面重复");
            return;
        }
        binding.placeholderLayout.setVisibility(View.GONE);
        binding.scheduleContainer.setVisibility(View.VISIBLE);
        binding.unboundLayout.setVisibility(View.GONE);
        binding.promoteList.setVisibility(View.GONE);
        childFragment = (Fragment) ARouter.getInstance().build("/device/fragment/device/sku/activation").navigation();
        getChildFragmentManager().beginTransaction().replace(R.id.framelayout, childFragment).commit();
    }
    /**
     * 显示等级管理菜单
     */
    public void showLevelMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.level_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onLevelMenuItem);
        popupMenu.show();
    }

    /**
     * Both choices only open a confirmation dialog; returning false reports the click as not
     * handled.
     */
    private boolean onLevelMenuItem(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.reset_level) {
            new AlertDialog.Builder(getContext())
                    .setTitle("重置内容")
                    .setMessage("重置内容会清除今天的完成数据，确认要重置？")
                    .setPositiveButton("确定", this::onResetConfirmed)
                    .setNegativeButton("取消", DeviceFragment::onResetCancelled)
                    .show();
        }
        if(itemId == R.id.change_level){
            new AlertDialog.Builder(getContext())
                    .setTitle("更改级别")
                    .setMessage("更改级别会清除今天的完成数据，确认要更改？")
                    .setPositiveButton("确定", DeviceFragment::onChangeConfirmed)
                    .setNegativeButton("取消", DeviceFragment::onChangeCancelled)
                    .show();
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onResetConfirmed(DialogInterface dialog, int which) {
        // pid comes from the plan id and id from its current level. With no plan loaded both are
        // "0", giving setPlanUrl followed by "pid=0&id=0".
        String pid = taskStatus==null ? "0" : String.valueOf(taskStatus.getId());
        String id = taskStatus==null ? "0" : String.valueOf(taskStatus.getCurrentLevel());
        String url = H5Urls.PageUrls.setPlanUrl + "pid=" + pid + "&id=" + id;
        ARouter.getInstance().build("/base/web/webview")
                .withString("url",url)
                .withBoolean("mIsFixed",false)
                .navigation();
        // Each dialog handler reports the button press to the SensorsData tracker after its own
        // work.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onResetCancelled(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onChangeConfirmed(DialogInterface dialog, int which) {
        // Opens the study-plan page with mIsFixed true, unlike the reset path, which passes false.
        ARouter.getInstance().build("/base/web/webview")
                .withString("url", H5Urls.PageUrls.studyPlanUrl)
                .withBoolean("mIsFixed",true)
                .navigation();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onChangeCancelled(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public void onPunchCardClick() {
        // Dates are compared as yyyyMMdd integers. punchDate must already hold a yyyy-MM-dd value
        // from event 31; until then the click does nothing.
        if (TextUtils.isEmpty(punchDate)) return;
        String currentDate = today();
        // Because today() zero-pads each field, both strings become eight-digit numbers, and a
        // punch date after today gives the larger one.
        int current = Integer.valueOf(currentDate.replaceAll("-",""));

        int pun = Integer.valueOf(punchDate.replaceAll("-",""));
        //今日之前才可以选择
        if(pun > current){
            ToastHelper.showToast("今日打卡日期为:"+today()+",不能提前打卡喔");
            return;
        }

        AppUtils.reportEvent("daka_click","click");
        viewModel.queryKidInfo(activity).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result continues; babyInfo is then read from the view model and must
                // be non-null.
                if (aBoolean) {
                    BabyInfo babyInfo = viewModel.babyInfo.getValue();

                    // A missing semester number sends the user to fill in the info first, with
                    // request code 111, which onActivityResult handles.
                    if (babyInfo.getSemesterNo() == null || babyInfo.getSemesterNo().isEmpty()) {
                        RouteNavigator.Factory.create(DeviceFragment.this,
                                "/device/activity/remedyinfo").navigateForResult(111);
                    } else {
                        // The "No" extra is built from the semester number, "期 No.", the student
                        // number, "号 " and the English name; e.g. semester 3 and student 12 give
                        // "3期 No.12号 " followed by the name.
                        ARouter.getInstance().build("/schedule/fragment/punchcard")
                                .withString("date",punchDate)
                                .withString("avatar",babyInfo.getAvatarUrl())
                                .withString("No",babyInfo.getSemesterNo()+"期 No."+
                                        babyInfo.getStudentNo()+"号 "+babyInfo.getEnglishName())
                                .withBoolean("isIssued",punched)
                                .navigation();
                    }
                }
            }
        });
    }

    public void onBindClick() {
        ServiceFacade.getQuinaryService().prepareBinding();
        // Login is checked first; without it the login splash opens, whatever lastState holds.
        if(!PrefUtils.isLogin()){
            ARouter.getInstance().build("/login/splash/").navigation();
            return;
        }
        if(TextUtils.isEmpty(lastState))
            return;

        // Only UNBIND opens the bind-device page; UNBUY, token and any other stored state go to
        // the login navigation.
        switch (lastState){
            case "UNBIND":
                ARouter.getInstance().build("/login/device/binddevice").navigation();
                break;
            case "UNBUY":
            case "token":
            default:
                NavigatorFragment.navigateToLogin(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Both the request code and the result code must be 111, matching the remedy-info request
        // in onPunchCardClick.
        if (requestCode == 111 && resultCode == 111) {
            String semesterNo = data.getStringExtra("semesterNo");
            String studentNo = data.getStringExtra("studentNo");
            // The cached babyInfo from queryKidInfo is edited in place before it is saved.
            BabyInfo babyInfo = viewModel.babyInfo.getValue();
            babyInfo.setSemesterNo(semesterNo);
            babyInfo.setStudentNo(studentNo);
            // The edited babyInfo is captured, so the punch card page opens with its avatar and
            // number. It is opened without the "isIssued" extra.
            viewModel.saveBabyInfo(activity).observe(this, b -> onSaveBabyInfo(babyInfo, b));
        }
    }

    private void onSaveBabyInfo(BabyInfo babyInfo, Boolean b) {
        // Only a successful save opens the punch card page; a failed save does nothing.
        if (b) {
            ToastHelper.showToast("保存宝宝信息成功");
            ARouter.getInstance().build("/schedule/fragment/punchcard")
                    .withString("date",punchDate)
                    .withString("avatar",babyInfo.getAvatarUrl())
                    .withString("No",babyInfo.getSemesterNo()+"期 No."+
                            babyInfo.getStudentNo()+"号 "+babyInfo.getEnglishName())
                    .navigation();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible to the user re-runs the full bind-status check.
        if (getUserVisibleHint()) {
            checkBindStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PrefUtils.isFirstDuyayaTab()) {
            checkBindStatus();
        }
    }

    @Override
    public void loadData() {

    }

    /** The placeholder's refresh: the bind status is checked again. */
    public void initViewModel() {
        checkBindStatus();
    }

    public void showScheduleSelect() {
        // Requires a SKU status to have arrived; a null value throws here, which showSchedule
        // catches and logs.
        ScheduleSelectDialog selectDialog = new ScheduleSelectDialog(skuStatusLiveData.getValue().isIsBilingual());
        selectDialog.show(getChildFragmentManager(), ScheduleSelectDialog.TAG);
    }
}
