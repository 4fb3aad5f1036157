/*
 * Video player routed at /course/base/video. It plays the url extra once and closes when playback
 * ends or when the player asks to close. It finishes at once if there is no network. While it
 * runs, Wi-Fi or a lost connection starts playback, and a mobile connection may first ask for
 * confirmation. The net-state receiver is registered in initView and released in onDestroy; the
 * observer is added in onResume and removed in onPause, alongside the player's resume and pause.
 */
package ai.zile.app.course.base;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseBaseVideoActivityBinding;
import ai.zile.app.course.lesson.sections.howto.dialog.WifiSwitchDialogFragment;
import ai.zile.app.course.lesson.sections.howto.util.NetStateChangeReceiver;
import ai.zile.app.course.lesson.sections.howto.util.NetState;
import ai.zile.app.course.lesson.sections.howto.util.NetStateListener;
import ai.zile.app.course.view.CourseControlPlayer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 视频播放页
 */
@Route(path = "/course/base/video")
public class VideoActivity extends BaseNoModelActivity<CourseBaseVideoActivityBinding> implements NetStateListener {

    /**
     * Kept as a field so that the confirm and cancel handlers can dismiss the dialog they belong
     * to.
     */
    private WifiSwitchDialogFragment wifiDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.course_base_video_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with unregisterObserver in onPause, so only a resumed screen observes
        // network changes.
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
        // Without a network the screen closes before the binding and player are set up.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            finish();
            return;
        }
        binding.setActivity(this);
        NetStateChangeReceiver.registerReceiver(this);
        initPlayer();
        // 监听网络状态变化
        NetworkUtils.listen(activity, new NetworkUtils.NetworkListener() {
            @Override
            public void disConnected() {
                // A lost connection triggers the same startPlayLogic call as Wi-Fi.
                binding.player.startPlayLogic();
            }

            @Override
            public void wifiConnected() {
                binding.player.startPlayLogic();
            }

            @Override
            public void _4gConnected() {
                // When this returns true the user must confirm before playback starts on mobile
                // data; otherwise playback starts directly.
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
                // Cancel leaves the player entirely instead of waiting for Wi-Fi.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        String videoUrl = getIntent().getStringExtra("url");
        binding.player.setUp(videoUrl, true, "");
        // Looping is off so that the end of the video reaches onPlayCompleted, which closes the
        // screen.
        binding.player.setLooping(false);
        binding.player.setVideoCallBackListener(new CourseControlPlayer.VideoCallback() {
            @Override
            public void onPlayCompleted() {
                finish();
            }

            @Override
            public void onCloseRequested() {
                // The close request goes through onBackPressed, so the parent's back handling
                // applies.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks are cleared before all GSY players are released, so no callback reaches a
        // destroyed screen.
        binding.player.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        NetStateChangeReceiver.unregisterReceiver(this);
    }

    /**
     * Left empty; playback reacts to network changes through NetworkUtils.listen instead.
     */
    @Override
    public void onNetworkStateChanged(NetState netState) {
    }

    @Override
    public void onNetworkLost() {
    }
}
