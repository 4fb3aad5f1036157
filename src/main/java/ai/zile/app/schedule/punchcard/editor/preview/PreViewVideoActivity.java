/*
 * Reads the video and poster URLs from the intent extras and hands them to the binding helper to
 * set up the player. Playback is tied to this screen: a back press is offered to the player first,
 * and leaving the foreground releases every video.
 */
package ai.zile.app.schedule.punchcard.editor.preview;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.SchedulePreVideoBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.jzvd.Jzvd;

/**
 * Plays a video of the check-in editor with its cover (extras videoUrl and posterUrl).
 */
@Route(path = "/schedule/activity/pre_video")
public class PreViewVideoActivity extends BaseNoModelActivity<SchedulePreVideoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_pre_video;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        BindingAdapters.setUpVideo(bindingView.videoView, getIntent().getStringExtra("videoUrl"),
                getIntent().getStringExtra("posterUrl"), 0, 0);
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players in onPause stops playback as soon as the screen is covered or
        // left.
        Jzvd.releaseAllVideos();
    }
}
