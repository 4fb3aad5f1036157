/*
 * Portrait video player routed at /course/base/video/portrait. Back press, the back image, the
 * jump view, the end of playback and a close request all call requestTaskStatus rather than
 * closing directly. That call fetches the kid's task status on the io scheduler. With no data it
 * opens the study plan web page and the screen stays open. With data or on error it posts RxBus
 * events around navigating to the main route and finishes. Network handling and the lifecycle
 * pairing of player, receiver and observer follow VideoActivity.
 */
package ai.zile.app.course.base;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import ai.zile.app.base.h5.H5Urls;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.api.CourseService;
import ai.zile.app.course.bean.TaskStatus;
import ai.zile.app.course.databinding.CourseBaseVideoPortraitActivityBinding;
import ai.zile.app.course.lesson.sections.howto.dialog.WifiSwitchDialogFragment;
import ai.zile.app.course.lesson.sections.howto.util.NetState;
import ai.zile.app.course.lesson.sections.howto.util.NetStateChangeReceiver;
import ai.zile.app.course.lesson.sections.howto.util.NetStateListener;
import ai.zile.app.course.view.CourseControlPlayer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 竖屏视频播放页
 */
@Route(path = "/course/base/video/portrait")
public class VideoPortraintActivity extends BaseNoModelActivity<CourseBaseVideoPortraitActivityBinding> implements NetStateListener {

    private WifiSwitchDialogFragment wifiDialog;

    /**
     * This guards against parallel requests: while it is live, repeated taps are ignored. RxJava's
     * lambda observer marks itself disposed once the request succeeds or fails, so a later tap can
     * ask again.
     */
    private Disposable statusDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.course_base_video_portrait_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetStateChangeReceiver.registerObserver(this);
        binding.player.onVideoResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetStateChangeReceiver.unregisterObserver(this);
        binding.player.onVideoPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            finish();
            return;
        }
        binding.setActivity(this);
        // The back image runs the status check instead of closing the screen.
        findViewById(R.id.imageViewBack).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                requestTaskStatus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        NetStateChangeReceiver.registerReceiver(this);
        initPlayer();
        // 监听网络状态变化
        NetworkUtils.listen(activity, new NetworkUtils.NetworkListener() {
            @Override
            public void disConnected() {
                binding.player.startPlayLogic();
            }

            @Override
            public void wifiConnected() {
                binding.player.startPlayLogic();
            }

            @Override
            public void _4gConnected() {
                if (PrefUtils.consumeMobileNetTips()) {
                    wifiDialog = new WifiSwitchDialogFragment(view -> onConfirmClick(view), view -> onCancelClick(view));
                    wifiDialog.show(getSupportFragmentManager(), "WifiSwitchDialogFragment");
                } else {
                    binding.player.startPlayLogic();
                }
            }

            /**
             * 确认
             */
            @SensorsDataInstrumented
            private void onConfirmClick(View v) {
                binding.player.startPlayLogic();
                wifiDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            /**
             * 取消
             */
            @SensorsDataInstrumented
            private void onCancelClick(View v) {
                wifiDialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.jumpView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                requestTaskStatus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 向服务端请求学习情况、状态
     */
    @SuppressLint("AutoDispose")
    private void requestTaskStatus() {
        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            return;
        }
        // The request runs on the io scheduler, and the result is delivered on the ui scheduler so
        // the handlers can navigate and finish.
        statusDisposable = BaseApiClient.getInstance().create(CourseService.class).fetchTaskStatus(PrefUtils.getKidId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe((Consumer<BaseResult<TaskStatus>>) result -> onStatusResult(result), e -> onStatusError(e));
    }

    private void onStatusResult(BaseResult result) throws Exception {
        // With no task data the study plan page opens with mIsFixed true; this screen does not
        // finish, so the user comes back to it.
        if (result.getData() == null) {
            ARouter.getInstance().build("/base/web/webview")
                    .withString("url", H5Urls.PageUrls.studyPlanUrl).withBoolean("mIsFixed", true)
                    .navigation();
        } else {
            // The same two events are posted, before and after moving to the main route, as in
            // onStatusError.
            RxBus.getInstance().post(14, 2);
            ARouter.getInstance().build("/app/main/").navigation();
            RxBus.getInstance().post(5, 2);
            finish();
        }
    }

    private void onStatusError(Throwable e) throws Exception {
        // A failed request takes the same exit as a successful one with data, so an error never
        // traps the user on this screen.
        RxBus.getInstance().post(14, 2);
        ARouter.getInstance().build("/app/main/").navigation();
        RxBus.getInstance().post(5, 2);
        finish();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        String videoUrl = getIntent().getStringExtra("url");
        binding.player.setUp(videoUrl, true, "");
        binding.player.setLooping(false);
        binding.player.setVideoCallBackListener(new CourseControlPlayer.VideoCallback() {
            @Override
            public void onPlayCompleted() {
                // The end of playback does not finish here; closing depends on the status result.
                requestTaskStatus();
            }

            @Override
            public void onCloseRequested() {
                requestTaskStatus();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.player.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        NetStateChangeReceiver.unregisterReceiver(this);
    }

    /**
     * super is not called, so system back never closes the screen directly; only the status
     * handlers decide what happens.
     */
    @Override
    public void onBackPressed() {
        requestTaskStatus();
    }

    @Override
    public void onNetworkStateChanged(NetState netState) {
    }

    @Override
    public void onNetworkLost() {
    }
}
