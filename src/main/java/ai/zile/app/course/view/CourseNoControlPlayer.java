/*
 * Course video player with a control-free layout that fills the view with video and ignores seek,
 * volume and brightness drags as well as double taps. Completion is reported through
 * CourseControlPlayer.VideoCallback, when one is set, before the base completion runs.
 */
package ai.zile.app.course.view;

import ai.zile.app.course.R;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CourseNoControlPlayer extends StandardGSYVideoPlayer {

    private CourseControlPlayer.VideoCallback videoCallback;

    public CourseNoControlPlayer(Context context) {
        super(context);
    }

    public CourseNoControlPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoCallBackListener(CourseControlPlayer.VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_no_control_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // SCREEN_MATCH_FULL is set through the static GSYVideoType setter, not per instance.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base method decides which gesture a drag means; clearing all three flags afterwards
        // leaves none active, so drags neither seek nor change volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp() {
        // double tap is ignored
    }

    @Override
    public void onAutoCompletion() {
        // The callback is optional here, and super.onAutoCompletion runs after it either way.
        if (videoCallback != null) {
            videoCallback.onPlayCompleted();
        }
        super.onAutoCompletion();
    }
}
