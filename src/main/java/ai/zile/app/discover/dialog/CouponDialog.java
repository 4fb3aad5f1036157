/*
 * Shows a list of coupons in a full-width, vertically centered dialog, and leaves the timing of
 * its display to DialogQueue. The static show method only builds the dialog and enqueues it. The
 * constructor stores the coupons and then builds the whole view at once. The confirm button routes
 * to the coupon list web page and dismisses, while the close icon only dismisses. Both go through
 * the overridden dismiss, so the queue hears about each button close before the window goes away.
 */
package ai.zile.app.discover.dialog;

import ai.zile.app.base.bean.Coupon;
import ai.zile.app.base.dialog.queue.DialogQueue;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.discover.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CouponDialog extends Dialog {
    public static final String TAG = "a";

    private View rootView;

    /**
     * Backs the RecyclerView adapter; setupView attaches the adapter first and only then copies
     * the coupons into this list.
     */
    ObservableArrayList items = new ObservableArrayList();
    List<Coupon.ListBean> coupons;

    public CouponDialog(@NonNull Context context, List<Coupon.ListBean> couponList) {
        super(context);
        // Must be set before setupView, because setupView copies this list into items; a null list
        // makes that addAll throw.
        this.coupons = couponList;
        setupView(context);
    }

    public void setupView(Context context) {
        // Inflation happens only once, so a second setupView call reuses the view but builds a new
        // adapter and appends the coupons to items again.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.discover_dialog_layout_coupon, null);
        }
        this.setContentView(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DiscoverCouponAdapter discoverCouponAdapter = new DiscoverCouponAdapter(getContext(), items);
        recyclerView.setAdapter(discoverCouponAdapter);

        items.addAll(coupons);
        rootView.findViewById(R.id.btnConfirm).setOnClickListener(v -> onConfirmClick(v));
        rootView.findViewById(R.id.imageViewClose).setOnClickListener(v -> onCloseClick(v));
        setCanceledOnTouchOutside(true); //外部点击取消
        // 设置宽度为屏宽
        Window window = getWindow();
        // A transparent window background and zero decor padding leave only the layout itself
        // visible across the full screen width set below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }


    // 跳转到优惠券列表
    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // 优惠券列表页面
        ARouter.getInstance().build("/base/web/webview")
                .withString("url", H5Urls.PageUrls.couponListUrl)
                .navigation();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 关闭
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Enqueues only; DialogQueue decides when this dialog is actually shown.
     */
    public static void show(List<Coupon.ListBean> coupons, Context context){
        CouponDialog couponDialog = new CouponDialog(context, coupons);
        DialogQueue.getInstance().enqueue(couponDialog);
    }

    @Override
    public void dismiss() {
        DialogQueue.getInstance().onDialogDismissed();
        super.dismiss();
    }
}
