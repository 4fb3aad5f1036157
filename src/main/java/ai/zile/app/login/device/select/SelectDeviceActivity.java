/*
 * Shows a one-page image banner on the screen for choosing a device to bind, and sends the user on
 * to the bind-device route. initView hands the activity to the layout binding, fills bannerImages
 * with drawable ids and passes them to the banner. The banner builds a BannerImageHolder for each
 * page to show its id, and reports page changes back to this activity. navigateToBindDevice opens
 * the bind screen first and closes this one a second later.
 */
package ai.zile.app.login.device.select;

import ai.zile.app.base.ui.BaseNoModelActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginActivitySelectDeviceBinding;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 未绑定设备界面, 选择绑定设备
 */
@Route(path = "/login/device/selectdevice")
public class SelectDeviceActivity extends BaseNoModelActivity<LoginActivitySelectDeviceBinding> implements OnPageChangeListener {

    int currentPosition;
    /**
     * Drawable resource ids, one per banner page; each id reaches BannerImageHolder.updateUI as
     * its data.
     */
    List<Integer> bannerImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_select_device;
    }

    @Override
    protected void initView() {

        // Puts this activity into the layout's variables and sets the lifecycle owner, so LiveData
        // used in binding expressions follows this activity's lifecycle.
        bindingView.setSelectDevice(this);
        bindingView.setLifecycleOwner(this);

        // Only one id is added, so the banner holds a single page.
        bannerImages.add(R.mipmap.login_pic_duyaya_introduce);
        // The creator supplies the item layout and a new BannerImageHolder for each page; the
        // indicator is aligned to the right and page changes go to this activity.
        bindingView.banner
                .setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder<Integer> createHolder(View itemView) {
                        return new BannerImageHolder(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.login_item_select_device;
                    }
                }, bannerImages)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnPageChangeListener(this);
    }

    @Override
    protected void initImmersionBar() {
        // 沉浸式状态栏: 透明背景, 深色状态栏字体
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.public_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i2, int i3) {
    }

    /**
     * Binds one Integer resource id per page to the ivPost image view of the item layout.
     */
    class BannerImageHolder extends Holder<Integer> {
        ImageView imageView;

        public BannerImageHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // imageView is only set here, and updateUI(Integer) dereferences it, so this must run before
            // any data is bound.
            imageView = itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(Integer data) {
            imageView.setImageResource(data);
        }
    }

    /**
     * 跳转到绑定设备页面, 一秒后关闭当前页面
     */
    public void navigateToBindDevice() {
        ARouter.getInstance()
                .build("/login/device/binddevice")
                .navigation();

        // Handler() uses the calling thread's looper, so this must run on a thread that has one,
        // such as the UI thread; finish runs 1000 ms after navigation starts, so this screen stays
        // for that second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
