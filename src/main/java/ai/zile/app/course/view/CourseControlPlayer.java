/*
 * Wraps the GSY standard player with a course layout, a play/pause image, tap-to-toggle top and
 * bottom bars, and a dialog when playback fails while offline. Base-class lifecycle callbacks
 * drive the UI. onPrepared resets the seek bar and resumes, and onError pauses and may open the
 * no-network dialog. onAutoCompletion hands control to the VideoCallback. The close button and the
 * dialog's close icon both call onCloseRequested, so setVideoCallBackListener must be called
 * before the user can close or playback can complete with a render view attached.
 */
package ai.zile.app.course.view;

import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.howto.view.loading.AVLoadingView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENPlayView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CourseControlPlayer extends StandardGSYVideoPlayer implements View.OnClickListener {
    /**
     * Receives completion and close requests; onClick, onAutoCompletion and onCloseClick call it
     * without a null check, so it must be set before any of them can fire.
     */
    private VideoCallback videoCallback;

    public void setVideoCallBackListener(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    public CourseControlPlayer(Context context) {
        super(context);
    }

    public CourseControlPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // initViews runs after super.init so the ids it looks up already exist in the inflated
        // player layout.
        super.init(context);
        initViews();
        // The show type is a static setting on GSYVideoType rather than a property of this view.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    /**
     * Public, and assigned in initViews from the start and progress ids of the layout.
     */
    public ImageView startImage;
    public SeekBar progressBar;

    private View closeButton;
    private View topLayout;
    private View bottomLayout;
    private AVLoadingView loadingView;

    private void initViews() {
        startImage = (ImageView) findViewById(R.id.start);
        progressBar = (SeekBar) findViewById(R.id.progress);
        closeButton = findViewById(R.id.iv_video_player_close);
        topLayout = findViewById(R.id.layout_top);
        bottomLayout = findViewById(R.id.layout_bottom);
        loadingView = findViewById(R.id.loading);

        // This view is the click listener for start, close and loading; onClick forwards every
        // click to super.onClick first, so the base start handling still runs.
        startImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        loadingView.setOnClickListener(this);
        // 精确seek
        VideoOptionModel cache = new VideoOptionModel(
                4,
                "enable-accurate-seek",
                1
        );
        // The option list goes to the GSYVideoManager singleton rather than to this player
        // instance.
        List<VideoOptionModel> al = new ArrayList<VideoOptionModel>();
        al.add(cache);
        GSYVideoManager.instance().setOptionModelList(al);
    }

    @Override
    protected void updateStartImage() {
        // ENPlayView animates between its play and pause shapes over 500 ms, while a plain
        // ImageView swaps drawables according to mCurrentState.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Playing shows the pause icon, error shows the error selector, and every other state
            // shows the play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.base_ico_player_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.base_ico_player_play);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.course_control_player_video;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.logDebug(v.getId() + "");
        // Only the video surface toggles the controls, and only on ACTION_UP, so one tap flips
        // them exactly once.
        if (v.getId() == R.id.surface_container) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 0 equals View.VISIBLE, so a visible top bar hides all three views, and a GONE or
                // INVISIBLE one makes all three visible again.
                if (topLayout.getVisibility() == 0) {
                    topLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    startImage.setVisibility(View.GONE);
                } else {
                    topLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    startImage.setVisibility(View.VISIBLE);
                }
            }
        }
        // Returning false without calling super.onTouch skips the base gesture handling but leaves
        // the event unconsumed, so the touched view's own onTouchEvent still runs.
        return false;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_video_player_close) {
            videoCallback.onCloseRequested();
        }
        // Reports the click to the analytics helper after the player has handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAutoCompletion() {
        // A non-empty texture container means a render view is still attached; the callback then
        // takes over and super.onAutoCompletion is not called.
        if (mTextureViewContainer.getChildCount() > 0) {
            videoCallback.onPlayCompleted();
        } else {
            super.onAutoCompletion();
        }

    }

    @Override
    public void onPrepared() {
        // Resets the seek bar to 0 before resuming, so a newly prepared source starts from the
        // left; resumeVideo also hides the loading view and shows the pause icon.
        progressBar.setProgress(0);
        resumeVideo();
        super.onPrepared();
    }

    @Override
    public void onError(int what, int extra) {
        // Pauses first so the play icon shows. The dialog appears only when NetworkUtils reports
        // no connection; other errors go straight to the base handler.
        pauseVideo();
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            showNoNetworkDialog(mContext);
        }
        super.onError(what, extra);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                // When buffering ends with a connection, the image returns to pause to match
                // continued playback; buffering start changes nothing here.
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    startImage.setImageResource(R.drawable.base_ico_player_pause);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    /**
     * pauseVideo and resumeVideo pair each base call with its icon: paused shows play, and playing
     * shows pause.
     */
    public void pauseVideo() {
        onVideoPause();
        startImage.setImageResource(R.drawable.base_ico_player_play);
    }

    public void resumeVideo() {
        onVideoResume();
        loadingView.setVisibility(INVISIBLE);
        startImage.setImageResource(R.drawable.base_ico_player_pause);
    }

    /**
     * 提示没网络
     *
     * @param context
     */
    public AlertDialog showNoNetworkDialog(@NonNull Context context) {
        // Builds a dialog that ignores back presses and outside taps. It closes through retry,
        // once the device is connected, or through the close icon.
        AlertDialog mNetworkAlert = new AlertDialog.Builder(context).create();
        mNetworkAlert.setCancelable(false);
        mNetworkAlert.setCanceledOnTouchOutside(false);
        View alertView = LayoutInflater.from(context).inflate(R.layout.course_view_howto_notnet, null);
        Button retry = alertView.findViewById(R.id.btn_retry);
        ImageButton closeIcon = alertView.findViewById(R.id.iv_dialog_close);
        // Retry checks the connection again; while still offline, the dialog stays open and the
        // tap is only tracked.
        retry.setOnClickListener(view -> onRetryClick(context, mNetworkAlert, view));
        // Dismisses the dialog before asking the callback to close the player.
        closeIcon.setOnClickListener(view -> {
            mNetworkAlert.dismiss();
            onCloseClick(view);
        });
        // Must come before show(), which installs the dialog's content.
        mNetworkAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mNetworkAlert.setView(alertView);
        mNetworkAlert.show();
        // Applied after show(): the width matches the parent and the height wraps the content, and
        // zeroing the decor padding lets the width reach the screen edges.
        WindowManager.LayoutParams params = mNetworkAlert.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mNetworkAlert.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        mNetworkAlert.getWindow().setAttributes(params);
        if (mNetworkAlert.getWindow() != null) {
            // A null background removes the default dialog frame, so only the inflated layout is
            // drawn.
            mNetworkAlert.getWindow().setBackgroundDrawable(null);
        }
        // onError ignores the returned dialog.
        return mNetworkAlert;
    }

    @SensorsDataInstrumented
    private void onRetryClick(Context context, AlertDialog mNetworkAlert, View view) {
        if (NetworkUtils.isNetworkConnected(context)) {
            resumeVideo();
            mNetworkAlert.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        videoCallback.onCloseRequested();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Implemented by the hosting screen and also accepted by CourseNoControlPlayer and
     * CoursePortraitControlPlayer.
     */
    public interface VideoCallback {
        void onPlayCompleted();

        void onCloseRequested();
    }
}
