/*
 * User tab page. A logged-out user sees only a login prompt. A logged-in user sees parent and baby
 * profiles and a device area driven by the bind-status LiveData from the view model. loadData is
 * the refresh point, and it is called again on RxBus event 17 and when the page becomes visible
 * after a status has arrived. deviceStatus holds the last bind status and gates the device click
 * handlers. Results from the parent and baby editors are written into the view model's LiveData,
 * and the observers registered in loadData render them.
 */
package ai.zile.app.user.main;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ext.rxweaver.NavigatorFragment;
import ai.zile.app.base.ext.router.RouteNavigator;
import ai.zile.app.base.feedback.FeedbackManager;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.AppInfoUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.ParentInfo;
import ai.zile.app.user.databinding.UserFragmentBinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Route(path = "/user/fragment/user")
public class UserFragment extends BaseFragment<UserViewModel, UserFragmentBinding> {

    /**
     * The last bind status received; empty means none has arrived yet. updateDeviceStatus ignores
     * a status equal to this one, the click handlers branch on it, and setUserVisibleHint reloads
     * only once it is non-empty.
     */
    String deviceStatus = "";

    /**
     * Kept so that loadData can detach the observer of the previous checkBindStatus result before
     * it observes a new one.
     */
    private LiveData<String> bindStatusData;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);

        ViewGroup.LayoutParams lp = binding.header.getLayoutParams();
        // The cast holds only while header sits in a RelativeLayout. The top margin equals the
        // status bar height, so the header starts below the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
        params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        binding.header.setLayoutParams(params);

        binding.tvVersion.setText("小星星伙伴 " + AppInfoUtils.getVersionName(getContext()) + "版本");

        // Each event with code 17 shows loading and reloads the page on the UI thread. AutoDispose
        // ends the subscription with the fragment's scope, and errors go to onSubscribeError.
        RxBus.getInstance().observe(17, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.<Integer>autoDisposable(this.getScopeProvider2()))
                .subscribe(this::onRefreshEvent,
                        error -> {
                            onSubscribeError(error);
                        });
    }

    private void onRefreshEvent(Integer integer) throws Exception {
        showLoading();
        loadData();
    }

    @Override
    public void loadData() {
        // Logged out: the profile, baby and device sections are hidden and only the login button
        // is shown.
        if (!PrefUtils.isLogin()) {
            binding.tvNickname.setText("登录/注册");
            binding.layoutInfo.setVisibility(View.GONE);
            binding.layoutBaby.setVisibility(View.GONE);
            binding.layoutDevice.setVisibility(View.GONE);
            binding.btnLogin.setVisibility(View.VISIBLE);
            binding.btnLogin.setOnClickListener(v -> onLoginClick(v));
            showContentView();
        } else {
            binding.layoutDevice.setVisibility(View.VISIBLE);
            binding.btnLogin.setVisibility(View.GONE);
            binding.layoutUnbind.setVisibility(View.GONE);
            // loadData runs again on bus events and on becoming visible, so the old observers are
            // removed first; otherwise each reload would add one more observer and run the show
            // methods several times per change.
            if (bindStatusData != null) {
                bindStatusData.removeObservers(this);
            }
            bindStatusData = viewModel.checkBindStatus(getActivity());
            bindStatusData.observe(this, status -> updateDeviceStatus(status));
            // The parent load starts before its observer is added again. LiveData still hands a
            // new active observer its current value, so a result that arrives first is not lost.
            viewModel.loadParentInfo(getActivity());
            viewModel.babyInfo.removeObservers(this);
            viewModel.babyInfo.observe(this, babyInfo -> showBabyInfo(babyInfo));
            viewModel.loadBabyInfo(getActivity());
            viewModel.parentInfo.removeObservers(this);
            viewModel.parentInfo.observe(this, parentInfo -> showParentInfo(parentInfo));
        }
    }

    @SensorsDataInstrumented
    public static void onLoginClick(View view) {
        ARouter.getInstance().build("/login/splash/").navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Acts only when the status changes: a second "BIND" is ignored, while "BIND" followed by
     * "UNBIND" swaps the control fragment for the bind tip. The status must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    private void updateDeviceStatus(String status) {
        if (!deviceStatus.equals(status)) {
            switch (status) {
                case "BIND":
                    this.deviceStatus = status;
                    showDeviceControl();
                    break;
                case "UNBIND":
                case "UNBUY":
                case "token":
                // Every value except "BIND", unknown ones included, shows the bind tip, hides the
                // device area and stores false through setLoadDeviceStatus.
                default:
                    binding.layoutBindTip.setVisibility(View.VISIBLE);
                    binding.layoutDevice.setVisibility(View.GONE);
                    showContentView();
                    PrefUtils.setLoadDeviceStatus(false);
                    this.deviceStatus = status;
                    break;
            }
        }
    }

    /**
     * An empty field leaves the previous text or image in place. A null value switches the name
     * and the sections back to the logged-out look.
     */
    private void showBabyInfo(BabyInfo babyInfo) {
        if (babyInfo != null) {
            if (!TextUtils.isEmpty(babyInfo.getEnglishName())) {
                binding.tvBabyName.setText(babyInfo.getEnglishName());
            }

            if (!TextUtils.isEmpty(babyInfo.getAvatarUrl())) {
                Glide.with(mContext)
                        .load(babyInfo.getAvatarUrl())
                        .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .into(binding.ivBabyAvatar);
            }

            if (!TextUtils.isEmpty(babyInfo.getBirthday())) {
                binding.tvAge.setText(formatAge(babyInfo.getBirthday()));
            }
            showContentView();
        } else {
            binding.tvNickname.setText("登录/注册");
            binding.layoutInfo.setVisibility(View.GONE);
            binding.layoutBaby.setVisibility(View.GONE);
            showContentView();
        }
    }

    private void showParentInfo(ParentInfo parentInfo) {
        if (parentInfo != null) {
            binding.layoutInfo.setVisibility(View.VISIBLE);
            // The avatar URL and phone number are cached in preferences before the view is
            // updated.
            PrefUtils.saveString("sp_cache_user_avatarurl", parentInfo.getAvatarUrl(), true);
            PrefUtils.setPhoneNumber(parentInfo.getPhone());
            if (!TextUtils.isEmpty(parentInfo.getNickName())) {
                binding.tvNickname.setText(parentInfo.getNickName());
            } else {
                binding.tvNickname.setText("");
            }

            if (!TextUtils.isEmpty(parentInfo.getAvatarUrl())) {
                Glide.with(mContext)
                        .load(parentInfo.getAvatarUrl())
                        .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .into(binding.ivAvatar);
            }

            showContentView();
        } else {
            binding.tvNickname.setText("登录/注册");
            binding.layoutInfo.setVisibility(View.GONE);
            binding.layoutBaby.setVisibility(View.GONE);
            showContentView();
        }
    }

    private static void onSubscribeError(Throwable error) throws Exception {

    }

    private void showDeviceControl() {
        binding.layoutDevice.setVisibility(View.VISIBLE);
        binding.layoutBindTip.setVisibility(View.GONE);
        // Replaces whatever is in frameContainer with a new instance from the
        // "/device/fragment/control" route. ARouter returns a fragment instance for fragment
        // routes, and the cast assumes this route is one.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/device/fragment/control").navigation();
        fragmentTransaction.replace(R.id.frameContainer, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The click is tracked before any check. A logged-out user goes to login, an empty status does
     * nothing, "UNBIND" opens device binding, and any other value falls to the default, which
     * calls NavigatorFragment.navigateToLogin.
     */
    public void onControlClick() {
        ServiceFacade.getQuinaryService().trackDeviceControlClick();

        if (!PrefUtils.isLogin()) {
            ARouter.getInstance().build("/login/splash/").navigation();
            return;
        }
        if (TextUtils.isEmpty(deviceStatus)) {
            return;
        }
        switch (deviceStatus) {
            case "UNBIND":
                ARouter.getInstance().build("/login/device/binddevice").navigation();
                break;
            case "UNBUY":
            case "token":
            default:
                NavigatorFragment.navigateToLogin(UserFragment.this);
                break;
        }
    }

    /**
     * Only a "BIND" status tracks the click and opens device settings; an empty or other status
     * shows the add-device toast. The anti-addiction and eye-care handlers below follow the same
     * pattern.
     */
    public void onDeviceSettingClick() {
        if (!TextUtils.isEmpty(deviceStatus)) {
            if (deviceStatus.equals("BIND")) {
                ServiceFacade.getQuinaryService().trackDeviceSettingClick();
                ARouter.getInstance().build("/device/device/setting").navigation();
                return;
            }
        }
        ToastHelper.showToast("需要添加设备才能操作哦～");
    }

    public void onAntiAddictionClick() {
        if (!TextUtils.isEmpty(deviceStatus)) {
            if (deviceStatus.equals("BIND")) {
                ServiceFacade.getQuinaryService().trackAntiAddictionClick();
                ARouter.getInstance().build("/device/antiaddiction").navigation();
                return;
            }
        }
        ToastHelper.showToast("需要添加设备才能操作哦～");
    }

    public void onEyecareClick() {
        if (!TextUtils.isEmpty(deviceStatus)) {
            if (deviceStatus.equals("BIND")) {
                ServiceFacade.getQuinaryService().trackEyecareClick();
                ARouter.getInstance().build("/device/device/eyecare").navigation();
                return;
            }
        }
        ToastHelper.showToast("需要添加设备才能操作哦～");
    }

    public void onSettingClick() {
        ServiceFacade.getTertiaryService().trackSettingClick();
        ARouter.getInstance().build("/user/fragment/setting").navigation();
    }

    public void onFeedbackClick() {
        ServiceFacade.getTertiaryService().trackFeedbackClick();
        FeedbackManager.getInstance().openFeedback();
    }

    public void onParentInfoClick() {
        ServiceFacade.getTertiaryService().trackParentInfoClick();
        if (PrefUtils.isLogin()) {
            // Request code 1 is matched in onActivityResult, where a result code of 1 applies the
            // returned ParentInfo.
            RouteNavigator.Factory.create(this, "/user/fragment/parentinfo")
                    .withString("from", "user")
                    .navigateForResult(1);
        } else {
            NavigatorFragment.navigateToLogin(UserFragment.this);
        }
    }

    /**
     * Request code 2 pairs with the babyInfo branch of onActivityResult. Unlike the parent entry,
     * this one has no login check and no tracking.
     */
    public void onBabyInfoClick() {
        RouteNavigator.Factory.create(this, "/user/baby/babyinfo")
                .withString("from", "user")
                .navigateForResult(2);
    }

    public void onFavoriteClick() {
        ServiceFacade.getTertiaryService().trackFavoriteClick();
        ARouter.getInstance().build("/user/activity/favorite").navigation();
    }

    /**
     * If parsing fails, cal2 stays at the current time: parseDate returns null, setTime(null)
     * throws, the catch logs the value, and the age normally comes out as "0岁0个月".
     */
    private String formatAge(String birthday) {
        Date now = new Date();

        Calendar cal = Calendar.getInstance();
        cal.setTime(now);

        Calendar cal2 = Calendar.getInstance();
        try {
            // A 7-character "yyyy-MM" value gets day "01", the first day of that month.
            if (birthday.length() == 7) {
                birthday = birthday + "-01";
            }
            cal2.setTime(parseDate(birthday, "yyyy-MM-dd"));
        } catch (Exception e) {
            Logger.logDebugTagged("UserFragment", "返回的时间格式不对" + birthday);
        }


        return calcAgeText(cal, cal2);
    }

    /**
     * Counts whole years and months between dob and cal. Example: cal is year Y, month index 2,
     * day 10, and dob is year Y-3, month index 4, day 20. Months are 2-4=-2 and years are 3. Day
     * 10 is before day 20, so months become -3 and cal moves back one month, a change the caller's
     * Calendar keeps. Months are negative, so they become 9 and years 2, giving "2岁9个月".
     */
    public String calcAgeText(final Calendar cal, final Calendar dob) {
        int day1 = cal.get(Calendar.DAY_OF_MONTH);
        int day2 = dob.get(Calendar.DAY_OF_MONTH);

        final int month1 = cal.get(Calendar.MONTH);
        final int month2 = dob.get(Calendar.MONTH);

        final int year1 = cal.get(Calendar.YEAR);
        final int year2 = dob.get(Calendar.YEAR);
        int remainingMonths = month1 - month2;
        int remainingYears = year1 - year2;

        if (day1 < day2) {
            remainingMonths--;
            cal.add(Calendar.MONTH, -1);
            int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // Borrowing a year keeps months within 0 to 11. For example, month indexes 0 and 11 with
        // an earlier day give -12, which becomes 0 with one year less.
        if (remainingMonths < 0) {
            remainingMonths += 12;
            remainingMonths %= 12;
            remainingYears--;
        }
        return remainingYears + "岁" + remainingMonths + "个月";
    }

    /**
     * Returns null after printing the stack trace if parsing fails. SimpleDateFormat is lenient by
     * default, so out-of-range fields roll over instead of failing.
     */
    private Date parseDate(String date, String fotmat) {
        DateFormat df = new SimpleDateFormat(fotmat);
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting the LiveData redraws the page through the observers registered in loadData,
        // without calling loadParentInfo or loadBabyInfo again.
        if (data != null) {
            if (requestCode == 1 && resultCode == 1) {
                ParentInfo parentInfo = (ParentInfo) data.getSerializableExtra("parentInfo");
                viewModel.parentInfo.setValue(parentInfo);
            }

            if (requestCode == 2 && resultCode == 1) {
                BabyInfo babyInfo = (BabyInfo) data.getSerializableExtra("babyInfo");
                viewModel.babyInfo.setValue(babyInfo);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // 可见的
            PrefUtils.setLoadDeviceStatus(true);
            if (!TextUtils.isEmpty(deviceStatus)) {
                // 可见时，且之前已经有过状态的，有数据的，才刷新
                loadData();
            }
        } else {
            // 不可见的
            PrefUtils.setLoadDeviceStatus(false);
        }
    }
}
