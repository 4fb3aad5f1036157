/*
 * Course player with the same layout, drag suppression, double-tap suppression and completion
 * reporting as CourseNoControlPlayer, but it sets the default show type instead of
 * SCREEN_MATCH_FULL.
 */
package ai.zile.app.course.view;

import ai.zile.app.course.R;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CoursePortraitControlPlayer extends StandardGSYVideoPlayer  {

    private CourseControlPlayer.VideoCallback videoCallback;

    public CoursePortraitControlPlayer(Context context) {
        super(context);
    }

    public CoursePortraitControlPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoCallBackListener(CourseControlPlayer.VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout resource as CourseNoControlPlayer.
        return R.layout.course_no_control_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // Clearing the flags after the base decision turns off seek, volume and brightness drags.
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
        // Notifies the optional callback first, then runs the base completion.
        if (videoCallback != null) {
            videoCallback.onPlayCompleted();
        }
        super.onAutoCompletion();
    }
}
