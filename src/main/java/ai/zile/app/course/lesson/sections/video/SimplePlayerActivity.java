/*
 * Plays one video full screen. initView sets up the player from the injected url and name and
 * starts playback. The lifecycle methods pause, resume and finally release playback, and the
 * screen closes either when playback completes or on back.
 */
package ai.zile.app.course.lesson.sections.video;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.NetworkUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseActivitySimplePlayerBinding;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

@Route(path = "/course/simple/player")
public class SimplePlayerActivity extends BaseNoModelActivity<CourseActivitySimplePlayerBinding> {

    @Autowired
    String url;

    @Autowired
    String name;

    StandardGSYVideoPlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_simple_player;
    }

    @Override
    protected void initView() {
        initPlayer();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {

        // With no network the screen closes before the player field is assigned.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            finish();
            return;
        }

        player = binding.videoPlayer;
        // The back image inside the player view routes to onBackClick, so it behaves like the
        // system back key.
        player.findViewById(R.id.imageViewBack)
                .setOnClickListener(v -> onBackClick(v));

        player.setUp(url, true, name);
        player.startPlayLogic();
        // The override keeps the base onAutoComplete() behaviour and then closes the screen.
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                finish();
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        onBackPressed();
        // The click is recorded for tracking only after the back handling has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initImmersionBar() {
        // Only devices that report a navigation bar have it hidden.
        if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the library's shared manager, not just this screen's
        // player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Clearing the callback first stops a completion event arriving during the exit from
        // calling finish() again.
        player.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
