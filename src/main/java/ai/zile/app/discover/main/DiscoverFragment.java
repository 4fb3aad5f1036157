/*
 * Shows the discover tab: a collapsing app bar over a RecyclerView whose list holds one banner
 * head row followed by course rows. loadData clears the shared item list and asks
 * DiscoverViewModel for courses. When the returned LiveData says true, it appends a head
 * placeholder plus the courses, and bindItem then fills each row by position from that same list.
 * RxBus key 17 triggers reloads, and key 16 triggers coupon loading, which ends in a one-coupon or
 * multi-coupon dialog. On the first load after app start, it also requests storage permissions
 * and, if they are granted, runs an update check.
 */
package ai.zile.app.discover.main;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bean.Coupon;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.ext.rxweaver.NavigatorFragment;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.AppInfoUtils;
import ai.zile.app.base.utils.PrefUtils;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.CourseInfo;
import ai.zile.app.discover.databinding.DiscoverFragmentBinding;
import ai.zile.app.discover.databinding.DiscoverItemCourseContentBinding;
import ai.zile.app.discover.databinding.DiscoverItemCourseHeadBinding;
import ai.zile.app.discover.dialog.CouponDialog;
import ai.zile.app.discover.dialog.CouponOneDialog;
import ai.zile.app.discover.dialog.DiscoverDialogFragment;
import ai.zile.app.discover.view.banner.BGABanner;
import ai.zile.app.update.impl.ZlUpdateHelper;

import android.Manifest;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment<DiscoverViewModel, DiscoverFragmentBinding> implements ItemClickListener, BGABanner.Delegate, BGABanner.Adapter {

    /**
     * Raw list shared by reference with the adapter. Index 0 is the head placeholder and later
     * entries are CourseInfo, which bindItem relies on when it indexes by position.
     */
    ObservableArrayList courseItems = new ObservableArrayList<>();
    private DiscoverCourseAdapter courseAdapter;
    private DiscoverDialogFragment dialogFragment;
    private Disposable couponSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.discover_fragment;
    }

    @Override
    protected void initView() {

        bindingView.setFragment(this);
        bindingView.setLifecycleOwner(this);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        courseAdapter = new DiscoverCourseAdapter(mContext, courseItems);
        courseAdapter.setItemDecorator(this::bindItem);
        courseAdapter.setItemPresenter(this);
        bindingView.recyclerView.setAdapter(courseAdapter);

        //AppBar完全折叠时隐藏顶部图片，否则设为不可见
        bindingView.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar is fully collapsed when the absolute offset equals the total scroll
                // range. With a range of 300, offset -300 gives GONE and -120 gives INVISIBLE, so
                // the head image is never made visible here.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    bindingView.imageViewHead.setVisibility(View.GONE);
                } else {
                    bindingView.imageViewHead.setVisibility(View.INVISIBLE);
                }
            }
        });
        // 消费系统窗口边衬区
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the root consumes system window insets, so its children receive them
            // already consumed.
            ViewCompat.setOnApplyWindowInsetsListener(bindingView.rootLayout, (view, windowInsetsCompat) ->
                    windowInsetsCompat.consumeSystemWindowInsets());
        }

        bindingView.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (bindingView.rootLayout.getWidth() > 0) {
                        // Removed before resizing: setLayoutParams starts another layout pass, and
                        // a listener still attached would add the status bar height again on every
                        // pass.
                        bindingView.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Keeps the width and adds the status bar height; for example, 1800 + 72
                        // gives 1872 px.
                        bindingView.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                bindingView.rootLayout.getWidth(),
                                //原高度加上状态栏的高度
                                bindingView.rootLayout.getHeight() + ImmersionBar.getStatusBarHeight(activity)));
                    }
                }
            }
        });

        // 收到事件后重新加载
        RxBus.getInstance().observe(17, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(integer -> onRefreshEvent(integer), e -> ignoreError(e));
    }

    /**
     * Handles bus key 17 events from initView: the Integer value is ignored, the loading view is
     * shown and everything reloads.
     */
    private void onRefreshEvent(Integer integer) throws Exception {
        showLoading();
        loadData();
    }

    @Override
    public void loadData() {
        // Cleared first, so a reload rebuilds the list from the head placeholder instead of
        // appending to old rows.
        courseItems.clear();
        if (viewModel != null) {
            viewModel.loadCourses(getActivity()).observe(this, ready -> onCourseDataReady(ready));

            // Disposes any earlier coupon subscription, so repeated loadData calls keep only one
            // listener on bus key 16.
            if (couponSubscription != null) {
                couponSubscription.dispose();
            }
            couponSubscription = RxBus.getInstance().observe(16, Boolean.class)
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(getScopeProvider()))
                    .subscribe(ready -> observeCoupon(ready));
        }

        // Runs only while the app-start flag is set. The flag is cleared right after the request
        // starts, so later loads skip this even before the permission result arrives.
        if (PrefUtils.isAppStartStatus()) {
            // RxPermissions emits true only when both storage permissions are granted, and only
            // then does checkUpdate start the update.
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .as(AutoDispose.autoDisposable(getScopeProvider()))
                    .subscribe(aBoolean -> checkUpdate(aBoolean));
            PrefUtils.setAppStartStatus(false);
        }
    }

    private void onCourseDataReady(Boolean ready) {
        // A false result leaves the list empty and does not call showContentView.
        if (ready) {
            // Placeholder first: the adapter maps any non-CourseInfo item to the head layout, so
            // this becomes the banner row at position 0.
            courseItems.add(new Object());
            courseItems.addAll(viewModel.courseList.getValue());
            showContentView();
        }
    }

    private void observeCoupon(Boolean ready) throws Exception {
        if (ready) {
            viewModel.loadCoupon(getActivity()).observe(this, couponDialog -> showCouponDialog(couponDialog));
        }
    }


    /**
     * 展示优惠券弹窗
     */
    private void showCouponDialog(Coupon couponDialog) {
        // Nothing shows for a null coupon or an empty list. Exactly one entry uses
        // CouponOneDialog; two or more use CouponDialog.
        if (couponDialog != null && couponDialog.getList().size() != 0) {
            if (couponDialog.getList().size() > 1) {
                CouponDialog.show(couponDialog.getList(), mContext);
            } else {
                CouponOneDialog.show(couponDialog.getList(), mContext);
            }
        }
    }

    private void checkUpdate(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            ZlUpdateHelper.update(mContext, AppInfoUtils.getVersionTag(), AppInfoUtils.getChannelName());
        }
    }

    /**
     * Decorator for each bound row; spanIndex is unused. The binding class, chosen by view type,
     * decides which branch fills the row.
     */
    private void bindItem(BindingViewHolder<? extends ViewDataBinding> holder, int position, int spanIndex) {
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof DiscoverItemCourseHeadBinding) {
            DiscoverItemCourseHeadBinding headBinding = (DiscoverItemCourseHeadBinding) binding;
            if (headBinding.banner != null) {
                headBinding.banner.setDelegate(this);
                headBinding.banner.setAdapter(this);
                // The banner gets one local image, so setAutoPlayAble receives false; a second
                // entry would turn autoplay on.
                List<Integer> integers = new ArrayList<>();
                integers.add(R.mipmap.discover_banner);
                headBinding.banner.setAutoPlayAble(integers.size() > 1);
                headBinding.banner.setData(integers, null);
            }
        } else if (binding instanceof DiscoverItemCourseContentBinding) {
            DiscoverItemCourseContentBinding contentBinding = (DiscoverItemCourseContentBinding) binding;
            // position indexes courseItems directly. The cast holds because content bindings are
            // created only for CourseInfo items, which start at index 1 after the head.
            CourseInfo info = (CourseInfo) this.courseItems.get(position);
            contentBinding.textTitle.setText(info.getTitle());

            if (TextUtils.isEmpty(info.getLabel())) {
                contentBinding.textLabel.setVisibility(View.GONE);
            } else {
                contentBinding.textLabel.setVisibility(View.VISIBLE);
                contentBinding.textLabel.setText(info.getLabel());
            }
            contentBinding.imageCourseType.setImageResource("体验课".equals(info.getCourseType()) ? R.mipmap.discover_ic_exp_course : R.mipmap.discover_ic_course);
            contentBinding.textSalesVolume.setText(info.getSalesVolume());
            contentBinding.textDescription.setText(info.getDescription());
            // Two nested small tags shrink the yen sign and the per-month suffix, so a selling
            // price of 99 reads as ¥99/月起. Trial courses (体验课) drop the suffix and the font tag.
            String text = "<font><small><small>¥</small></small>" + info.getSellingPrice() + "<small><small>/月起</small></small></font>";
            if ("体验课".equals(info.getCourseType())) {
                text = "<small><small>¥</small></small>" + info.getSellingPrice();
            }
            // The stage line appears only for a positive stage, formatted into discover_stage with
            // MessageFormat.
            if (info.getStage() > 0) {
                contentBinding.textStage.setText(MessageFormat.format(getString(R.string.discover_stage), info.getStage()));
                contentBinding.textStage.setVisibility(View.VISIBLE);
            } else {
                contentBinding.textStage.setVisibility(View.GONE);
            }

            // Sold out: the selling-price view shows the sellout text, textOriginalPrice shows the
            // selling price per month, and only the strike-through bit is cleared. Otherwise
            // textOriginalPrice shows the original price, and setFlags replaces all paint flags
            // with strike-through alone. Both branches set the flag because recycled rows keep the
            // paint from their last use.
            if (info.isSellOut()) {
                contentBinding.textSellingPrice.setText(getString(R.string.discover_sellout));
                contentBinding.textOriginalPrice.setText("¥" + info.getSellingPrice() + "/月起");
                contentBinding.textOriginalPrice.getPaint().setFlags(contentBinding.textOriginalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                contentBinding.textSellingPrice.setText(Html.fromHtml(text));
                contentBinding.textOriginalPrice.setText("¥" + info.getOriginalPrice());
                contentBinding.textOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
        // Casts the model to Integer because the banner data is a list of drawable resource ids.
        // The handler it calls has an empty body, so taps do nothing.
        onBannerPageChanged(banner, (ImageView) itemView, (Integer) model, position);
    }

    public void onBannerPageChanged(BGABanner banner, ImageView itemView, @Nullable Integer model, int position) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
        loadBannerImage(banner, (ImageView) itemView, (Integer) model, position);
    }

    public void openHowToLearn() {
        ARouter.getInstance().build("/base/web/webview")
                .withBoolean("mIsFixed", true)
                .withString("url", H5Urls.PageUrls.howToLearnUrl)
                .navigation();
    }

    public void openConnectService() {
        dialogFragment = new DiscoverDialogFragment();
        dialogFragment.show(getActivity().getSupportFragmentManager(), "DiscoverDialogFragment");
    }

    /**
     * 加载Banner图片
     */
    public void loadBannerImage(BGABanner banner, ImageView itemView, @Nullable Integer model, int position) {
        // Glide loads the resource id into the page without animation and centre-cropped, then
        // applies a rounded-corner transform with radius 20 and margin 0.
        Glide.with(itemView.getContext())
                .load(model)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .centerCrop())
                .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(20, 0)))
                .into(itemView);
    }

    @Override
    public void onItemClick(View view, Object model) {
        // CourseInfo is tested first, so a course row opens its H5 page whatever view was tapped.
        // Other clicks match by view id and log an analytics event before opening the how-to-learn
        // page or the service dialog.
        if (model instanceof CourseInfo) {
            ARouter.getInstance().build("/base/web/webview").withString("url", ((CourseInfo) model).getH5Url()).navigation();
        } else if (view.getId() == R.id.linearHowToLearn) {
            ServiceFacade.getSecondaryService().trackHowToLearnClick();
            openHowToLearn();
        } else if (view.getId() == R.id.linearConnectService) {
            ServiceFacade.getSecondaryService().trackConnectServiceClick();
            openConnectService();
        }
    }

    public void onAddDeviceClick() {
        ServiceFacade.getSecondaryService().trackAddDeviceClick();
        // The tap is tracked before the login check; logged-in users go to device binding, others
        // to login.
        if (PrefUtils.isLogin()) {
            ARouter.getInstance()
                    .build("/login/device/binddevice")
                    .navigation();
        } else {
            NavigatorFragment.navigateToLogin(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // courseAdapter is set only in initView, so calls that arrive before the view exists are
        // skipped. After that, the list reloads each time the fragment becomes visible.
        if (getUserVisibleHint() && courseAdapter != null) {
            loadData();
        }
    }

    /**
     * Supplying an error consumer keeps RxJava from sending stream errors to its global handler as
     * OnErrorNotImplementedException.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }
}
