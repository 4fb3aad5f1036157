/*
 * Polls the SKU activation status and, once it is active, routes the user onward and closes the
 * bind flow. A confirm click or an RxBus event on code 20 runs loadData. While the status is not 1
 * and the fragment is visible, a five-second timer posts 20 again, making a polling loop that
 * stops at ON_STOP. A persisted activation flag short-circuits later calls. On success, the next
 * screen depends on the bilingual flag, the intro video URL and whether a daily plan exists.
 */
package ai.zile.app.device.bind.activation;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.R;
import ai.zile.app.device.api.DeviceApiService;
import ai.zile.app.device.bean.SkuStatus;
import ai.zile.app.device.bean.TaskStatus;
import ai.zile.app.device.bind.DeviceBindActivity;
import ai.zile.app.device.databinding.DeviceActivitySkuActivationBinding;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.concurrent.TimeUnit;

@Route(path = "/device/fragment/device/sku/activation")
public class SkuActivationFragment extends BaseFragment<SkuActivationModel, DeviceActivitySkuActivationBinding> {

    /**
     * Updated by onHiddenChanged; a hidden fragment schedules no retry.
     */
    private boolean hidden;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_sku_activation;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick(v));

        // Scoped to ON_STOP: once the fragment stops, code-20 events, including those from the
        // retry timer, no longer reach loadData.
        RxBus.getInstance().observe(20, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_STOP)))
                .subscribe(this::onEventReceived, SkuActivationFragment::ignoreError);
        showContentView();
    }

    private void onConfirmClick(View v) {
        loadData();
    }

    private void onEventReceived(Integer integer) throws Exception {
        loadData();
    }

    private Disposable disposable;


    @Override
    public void loadData() {
        // 已记录激活状态时直接通知并返回
        if (PrefUtils.isLoadDeviceActiviteStatus()){
            RxBus.getInstance().post(14, 2);

            return;
        }
        // Cancels an outstanding retry timer before issuing a new status request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        viewModel.loadSkuStatus(getActivity()).observe(this, new Observer<SkuStatus>() {
            @Override
            public void onChanged(SkuStatus status) {
                onStatusChanged(status);
            }

            public void onStatusChanged(SkuStatus status) {
                // Any status other than 1, e.g. 0, counts as not yet activated and schedules a
                // retry after five seconds.
                if (status.getStatus() != 1) {
                    if (!hidden) {
                        disposable = Flowable.timer(5L, TimeUnit.SECONDS)
                                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                                .observeOn(RxSchedulers.INSTANCE.getUi())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SkuActivationFragment.this, Lifecycle.Event.ON_STOP)))
                                .subscribe(aLong -> onRetryTick(aLong));

                    }
                } else {
                    // Persisting the flag makes every later loadData take the early return above.
                    PrefUtils.setLoadDeviceActiviteStatus(true);
                    if (status.isIsBilingual()) {
                        // Bilingual devices without an intro video URL (null or empty) check
                        // today's daily plan for the current kid before deciding where to go.
                        if (TextUtils.isEmpty(status.getBilingualIntroductionVideoUrl())) {
                            BaseApiClient.getInstance().create(DeviceApiService.class).fetchDailyPlan(PrefUtils.getKidId(), PrefUtils.getCurrentDate())
                                    .subscribeOn(RxSchedulers.INSTANCE.getIo())
                                    .observeOn(RxSchedulers.INSTANCE.getUi())
                                    .subscribe((Consumer<BaseResult<TaskStatus>>) result -> onTaskResult(result), throwable -> onTaskError(throwable));
                        } else {
                            // With a video URL, only the code-14 event is posted, and the host is
                            // closed when it is DeviceBindActivity.
                            RxBus.getInstance().post(14, 2);
                            if (getActivity()!=null&&getActivity() instanceof DeviceBindActivity) {
                                getActivity().finish();
                            }
                        }
                    } else {
                        // Non-bilingual devices open the schedule login route, then post the same
                        // event and close the bind host.
                        ARouter.getInstance().build("/schedule/login/schedule").navigation();
                        RxBus.getInstance().post(14, 2);
                        if (getActivity()!=null&&getActivity() instanceof DeviceBindActivity) {
                            getActivity().finish();
                        }
                    }
                }
            }

            private void onRetryTick(Long aLong) throws Exception {
                RxBus.getInstance().post(20, 0);
            }

            private void onTaskResult(BaseResult result) throws Exception {
                // No plan data opens the study plan web page with mIsFixed set, and the host
                // activity is left open.
                if (result.getData() == null) {
                    ARouter.getInstance().build("/base/web/webview").withString("url", H5Urls.PageUrls.studyPlanUrl).withBoolean("mIsFixed", true).navigation();
                } else {
                    // A plan exists: post 2 on code 14, open the main route, post 2 on code 5,
                    // then finish the bind host.
                    RxBus.getInstance().post(14, 2);
                    ARouter.getInstance().build("/app/main/").navigation();
                    RxBus.getInstance().post(5, 2);
                    if (getActivity()!=null&&getActivity() instanceof DeviceBindActivity) {
                        getActivity().finish();
                    }
                }
            }

            // A failed plan request takes the same path as a found plan, so the user still reaches
            // the main screen.
            private void onTaskError(Throwable throwable) throws Exception {
                RxBus.getInstance().post(14, 2);
                ARouter.getInstance().build("/app/main/").navigation();
                RxBus.getInstance().post(5, 2);
                if (getActivity()!=null&&getActivity() instanceof DeviceBindActivity) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.logError("=========hidden = "+hidden);
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        // 忽略事件流错误
    }
}
