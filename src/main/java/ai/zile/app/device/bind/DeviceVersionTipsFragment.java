/*
 * Shows a firmware check screen and polls the device's shadow info until the version passes, then
 * swaps in the SKU activation fragment. A button click or an RxBus event on code 21 runs loadData.
 * While isLower318 is still true and the fragment is visible, a five-second timer posts 21 again,
 * so the bus subscription drives a polling loop. The hidden and updating flags and the pending
 * timer's disposable are state shared across these callbacks.
 */
package ai.zile.app.device.bind;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivityDeviceVersionTipsBinding;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

@Route(path = "/device/fragment/device/version/tips")
public class DeviceVersionTipsFragment extends BaseFragment<DeviceVersionTipsModel, DeviceActivityDeviceVersionTipsBinding> {

    /**
     * Kept in step by onHiddenChanged; while true, no retry timer is started, which ends the
     * polling loop.
     */
    private boolean hidden;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_device_version_tips;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        showContentView();
        binding.btnCheck.setOnClickListener(this::onCheckClick);
        Glide.with(getActivity()).load(R.mipmap.device_check_version).into(binding.ivCheckVersion);
        // Each code-21 event, including those posted by the retry timer, triggers loadData; errors
        // go to ignoreError, which does nothing.
        RxBus.getInstance().observe(21, Integer.class).observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(this::onEventReceived, DeviceVersionTipsFragment::ignoreError);
    }

    /**
     * Blocks repeated button clicks until a shadow info result arrives; bus events bypass it.
     */
    private boolean updating;

    private void onCheckClick(View v) {
        if (!updating){
            updating = true;
            loadData();
        }
    }

    private void onEventReceived(Integer integer) throws Exception {
        loadData();
    }

    private Disposable disposable;

    @Override
    public void loadData() {
        // Cancels any pending retry timer, so a new request does not run alongside an older
        // scheduled retry.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Each call observes a fresh LiveData tied to this fragment's lifecycle.
        viewModel.loadShadowInfo(getActivity()).observe(this, new Observer<DeviceShadowInfo>() {
            @Override
            public void onChanged(DeviceShadowInfo shadowInfo) {
                onShadowInfo(shadowInfo);
            }

            public void onShadowInfo(DeviceShadowInfo shadowInfo) {
                updating = false;
                if (shadowInfo.isLower318()) {
                    if (!hidden) {
                        disposable = Flowable.timer(5L, TimeUnit.SECONDS)
                                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                                .observeOn(RxSchedulers.INSTANCE.getUi())
                                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                                .subscribe(aLong -> onRetryTick(aLong));
                    }
                } else {
                    // Version is acceptable: the activation fragment replaces this one in
                    // framelayout, using the activity's manager when hosted directly by
                    // DeviceBindActivity and otherwise the parent fragment's child manager.
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/device/fragment/device/sku/activation").navigation();
                    if (getActivity() instanceof DeviceBindActivity) {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commit();
                    } else {
                        getParentFragment().getChildFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commit();
                    }
                }
            }

            private void onRetryTick(Long aLong) throws Exception {
                RxBus.getInstance().post(21, 0);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        // 忽略事件流错误
    }
}
