// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer and its bases
// (library not served): plays the URL through the SDK MediaPlayer on a TextureView in the layout's
// surface_container and drives the overridable hooks the library has (init, getLayoutId,
// onPrepared, onAutoCompletion, onError, onInfo, updateStartImage, onClick, onTouch,
// onProgressChanged, touchSurfaceMoveFullLogic, touchDoubleUp). Views are looked up by the
// library's id names (start, surface_container, progress, current, total); the cache proxy of
// setUp is not modelled, the URL is played directly.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import moe.codeest.enviews.ENPlayView;

/**
 * Each view keeps its own playback state in mCurrentState and routes player events, clicks,
 * seek-bar drags and surface swipes to the overridable hooks. startPlayLogic registers the view
 * with GSYVideoManager, completing any other registered player first, so one view plays at a time.
 * onCompletion releases the player and unregisters the view. While the state is playing, a
 * main-thread task refreshes the seek bar and current time every half second. Unlike the library,
 * each view here owns its player, where the library drives one player engine shared through
 * GSYVideoManager.
 */
public class StandardGSYVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /** Finger travel, in pixels, before a swipe on the surface counts. */
    private static final int THRESHOLD = 80;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView, mTotalTimeTextView;
    /** Set by touchSurfaceMoveFullLogic: the swipe seeks, changes the volume or the brightness. */
    protected boolean mChangePosition, mChangeVolume, mBrightness;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GestureDetector gestureDetector;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;
    private String url, title;
    private boolean looping, pauseBeforePrepared, seeking;
    private VideoAllCallBack videoAllCallBack;
    private int stateBeforeBuffering;
    private float downX, downY, downBrightness;
    private int downPosition, downVolume, seekPosition;
    private final Runnable progressTask = this::updateProgress;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = find("start");
        View container = find("surface_container");
        if (container instanceof ViewGroup) {
            mTextureViewContainer = (ViewGroup) container;
        } else {
            mTextureViewContainer = new FrameLayout(context);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        View progress = find("progress");
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        View current = find("current"), total = find("total");
        mCurrentTimeTextView = current instanceof TextView ? (TextView) current : null;
        mTotalTimeTextView = total instanceof TextView ? (TextView) total : null;
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        mTextureViewContainer.setOnClickListener(this);
        mTextureViewContainer.setOnTouchListener(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** The player's layout; 0 builds only the video surface. */
    public int getLayoutId() {
        // Unlike the library, whose standard player returns its own control layout, this gives 0
        // unless a subclass overrides it.
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /** Prepares the URL on a new MediaPlayer; onPrepared starts it. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.setListener(this);
        releasePlayer();
        addTextureView();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> onAutoCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            onInfo(what, extra);
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> resizeTexture(width, height));
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            mediaPlayer.setDataSource(mContext, Uri.parse(url));
            mediaPlayer.setLooping(looping);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            handler.post(() -> onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    private void addTextureView() {
        mTextureViewContainer.removeAllViews();
        textureView = new TextureView(mContext);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        ViewGroup.LayoutParams params;
        if (mTextureViewContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            relative.addRule(RelativeLayout.CENTER_IN_PARENT);
            params = relative;
        } else {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        }
        mTextureViewContainer.addView(textureView, params);
    }

    /** SCREEN_MATCH_FULL fills the container; otherwise the video keeps its aspect ratio. */
    private void resizeTexture(int videoWidth, int videoHeight) {
        int width = mTextureViewContainer.getWidth(), height = mTextureViewContainer.getHeight();
        if (textureView == null || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        ViewGroup.LayoutParams params = textureView.getLayoutParams();
        if (GSYVideoType.getShowType() == GSYVideoType.SCREEN_MATCH_FULL || width == 0 || height == 0) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        } else if ((long) videoWidth * height > (long) videoHeight * width) {
            params.width = width;
            params.height = (int) ((long) width * videoHeight / videoWidth);
        } else {
            params.width = (int) ((long) height * videoWidth / videoHeight);
            params.height = height;
        }
        textureView.setLayoutParams(params);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING) {
            handler.post(progressTask);
        }
        updateStartImage();
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                ((ENPlayView) mStartButton).play();
            } else {
                ((ENPlayView) mStartButton).pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(mediaPlayer.getDuration()));
        }
        if (pauseBeforePrepared) {
            pauseBeforePrepared = false;
            onVideoPause();
        }
    }

    /** Playback reached the end: the surface is removed and the callback told. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mTextureViewContainer.removeAllViews();
        textureView = null;
        if (videoAllCallBack != null) {
            videoAllCallBack.onAutoComplete(url, title, this);
        }
    }

    /** Stops and releases playback, back to the normal state. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mTextureViewContainer.removeAllViews();
        textureView = null;
        releasePlayer();
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
    }

    public void onError(int what, int extra) {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            stateBeforeBuffering = mCurrentState;
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(stateBeforeBuffering);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            pauseBeforePrepared = true;
        } else if (mediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        pauseBeforePrepared = false;
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * As the library's texture view does: a bitmap of the surface's size, with the frame copied in
     * when the surface has one; nothing is handed on while no surface is shown.
     */
    public void taskShotPic(GSYVideoShotListener listener) {
        if (textureView != null) {
            listener.getBitmap(textureView.getBitmap(Bitmap.createBitmap(textureView.getWidth(), textureView.getHeight(), Bitmap.Config.RGB_565)));
        }
    }

    private void seekTo(int position) {
        if (mediaPlayer != null && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_ERROR) {
            boolean accurate = GSYVideoManager.instance().hasOption("enable-accurate-seek", 1);
            mediaPlayer.seekTo(position, accurate ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
        }
    }

    private int getDuration() {
        return mediaPlayer != null && mCurrentState != CURRENT_STATE_PREPAREING ? mediaPlayer.getDuration() : 0;
    }

    private void updateProgress() {
        int duration = getDuration();
        if (!seeking && duration > 0) {
            int position = mediaPlayer.getCurrentPosition();
            if (mProgressBar != null) {
                mProgressBar.setProgress((int) (position * 100L / duration));
            }
            if (mCurrentTimeTextView != null) {
                mCurrentTimeTextView.setText(stringForTime(position));
            }
        }
        handler.postDelayed(progressTask, 500);
    }

    private static String stringForTime(int ms) {
        int seconds = ms / 1000;
        return seconds >= 3600 ? String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The start button plays, pauses or resumes. */
    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        }
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            startPlayLogic();
        }
    }

    /** Swipes on the surface seek, or change the volume (right half) or brightness (left half). */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != mTextureViewContainer) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        float deltaX = event.getX() - downX, deltaY = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mChangePosition = mChangeVolume = mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                }
                touchSurfaceMove(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) {
                    seekTo(seekPosition);
                }
                mChangePosition = mChangeVolume = mBrightness = false;
                break;
            default:
                break;
        }
        return false;
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= THRESHOLD && mediaPlayer != null) {
            mChangePosition = true;
            downPosition = mediaPlayer.getCurrentPosition();
        } else if (absDeltaY >= THRESHOLD) {
            mBrightness = downX < getWidth() * 0.5f && mContext instanceof Activity;
            mChangeVolume = !mBrightness;
            AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            downVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mBrightness) {
                float current = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
                downBrightness = current < 0 ? 0.5f : current;
            }
        }
    }

    private void touchSurfaceMove(float deltaX, float deltaY) {
        if (mChangePosition && getWidth() > 0) {
            int duration = getDuration();
            seekPosition = (int) Math.max(0, Math.min(duration, downPosition + deltaX * duration / getWidth()));
            if (mCurrentTimeTextView != null) {
                mCurrentTimeTextView.setText(stringForTime(seekPosition));
            }
        } else if (mChangeVolume && getHeight() > 0) {
            AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = (int) (downVolume - deltaY * 3 * max / getHeight());
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        } else if (mBrightness && getHeight() > 0) {
            WindowManager.LayoutParams attributes = ((Activity) mContext).getWindow().getAttributes();
            attributes.screenBrightness = Math.max(0.01f, Math.min(1f, downBrightness - deltaY * 3 / getHeight()));
            ((Activity) mContext).getWindow().setAttributes(attributes);
        }
    }

    /** A double tap on the surface plays or pauses. */
    protected void touchDoubleUp() {
        if (mediaPlayer != null) {
            clickStartIcon();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime((int) ((long) progress * getDuration() / 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        seekTo((int) ((long) seekBar.getProgress() * getDuration() / 100));
    }
}
