/*
 * Lets the user pick a time range from a local video, whose path arrives in the "videoFile" intent
 * extra, and returns a trimmed, rescaled copy together with a compressed cover image. Startup
 * reads the duration, builds the thumbnail strip and range bar in setupTimeline, and plays the
 * video on the surface in a loop. The shared fields leftProgressMs and rightProgressMs hold
 * absolute positions: the bar's value plus scrollPositionMs. The scroll listener and range
 * listener write them, and playback, the position marker and trimming read them. confirmTrim
 * starts cover compression and Mp4Composer trimming side by side, and the activity finishes only
 * once trimDone and compressDone are both true.
 */
package ai.zile.app.schedule.punchcard.clipvideo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.CacheFileUtils;
import ai.zile.app.base.utils.LogFileManager;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.ScheduleActivityTrimeVideoBinding;
import ai.zile.app.schedule.punchcard.dialog.NormalProgressDialog;
import ai.zile.app.schedule.punchcard.dialog.ToastDialog;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.daasuu.mp4compose.composer.Mp4Composer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 视频裁剪
 */
@Route(path = "/schedule/activity/clip_video")
public class TrimVideoActivity extends BaseActivity<ClipVideoViewModel,ScheduleActivityTrimeVideoBinding> implements  SurfaceHolder.Callback {

    private static final String LOG_TAG = TrimVideoActivity.class.getSimpleName();
    /**
     * Horizontal inset on each side of the thumbnail strip. It is also the marker's left margin
     * when the position is at the strip's left edge.
     */
    private static final int SIDE_PADDING_PX = SizeUtils.dp2px(56.0F);
    /**
     * Set from the player in onPrepared. startTrimming uses it to size the output, and
     * returnResult sends it back as "width".
     */
    private int videoWidth;
    private int videoHeight;
    private RangeSeekBar rangeSeekBar;
    private MediaPlayer mediaPlayer;
    private TrimVideoAdapter thumbAdapter;
    private String thumbDir;
    private String videoPath;
    /**
     * While true, a finished seek does not restart playback, so drags and scrolls can seek without
     * the video running on.
     */
    private boolean isSeeking;
    /**
     * Scroll offset at the last scroll that passed the touch-slop check. It stays unchanged for
     * smaller moves, so small moves add up until they cross the slop.
     */
    private int lastScrollX;
    /**
     * Time offset of the strip's current scroll, in ms. It is added to the bar's relative values
     * to get absolute positions.
     */
    private long scrollPositionMs = 0;
    /**
     * Duration rounded to whole seconds by initVideoInfo, in ms.
     */
    private long videoDurationMs;
    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_trime_video;
    }

    @Override
    protected void initView() {
        bindingView.setTrimVideoActivity(this);
        bindingView.setLifecycleOwner(this);
        bindingView.videoThumbList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Width available to the range. Each thumbnail is a tenth of it, so ten thumbnails fill it
        // exactly.
        rangeWidthPx = ScreenUtils.getScreenWidth() - SIDE_PADDING_PX * 2;
        thumbAdapter = new TrimVideoAdapter(this,rangeWidthPx/10);
        bindingView.videoThumbList.setAdapter(thumbAdapter);
        bindingView.videoThumbList.addOnScrollListener(scrollListener);
        bindingView.glSurfaceView.getHolder().addCallback(this);
        initVideoInfo();
        showContentView();
    }

    private VideoMetadataReader videoInfoReader;
    private void initVideoInfo() {
        videoPath = getIntent().getStringExtra("videoFile");
        Log.e(LOG_TAG, "init: "+videoPath);
        videoInfoReader = new VideoMetadataReader(videoPath);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // The emitted duration is not used, because onNext is empty. The timeline is built in
        // onSubscribe instead.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(videoInfoReader.extractDuration());
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.single()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).safeSubscribe(new Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // RxJava calls onSubscribe synchronously on the subscribing thread (here the main
                // thread) before the background emission. So the duration is read here a second
                // time and setupTimeline runs during initView.
                videoDurationMs = Long.valueOf(videoInfoReader.extractDuration());
                float ft = (float) videoDurationMs / 1000;
                //四舍五入 取整 0.5-1.5=1
                videoDurationMs = new BigDecimal(ft).setScale(0,BigDecimal.ROUND_HALF_UP).intValue()*1000;
                Log.e(LOG_TAG, "视频总时长："+videoDurationMs);
                setupTimeline();
            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    private int rangeWidthPx;
    private float msPerPx;
    private long leftProgressMs;
    private long rightProgressMs;
    private float pxPerMs;
    private boolean isScrolling;
    private int touchSlop;
    /**
     * For a 60000 ms video this builds 10 thumbnails over the whole range, a bar from 0 to 60000,
     * and a strip that cannot scroll.
     */
    private void setupTimeline(){
        long duration = videoDurationMs;
        int thumbnailsCount;
        int extraThumbs;
        int rangeWidth;
        long windowMs = duration;
        if (duration <= 180000L){
            extraThumbs = 0;
            thumbnailsCount = 10;
            rangeWidth = rangeWidthPx;
        }else {
            extraThumbs = 1;
            // Longer videos get thumbnails in proportion to their length at ten per 180000 ms, rounded
            // up. For example, 270000 ms gives 15 thumbnails and 360000 ms gives 20. The list then
            // becomes wider than the range and can scroll.
            thumbnailsCount = (int) Math.ceil(duration * 10.0 / 180000L);
            // The strip width is the thumbnail width times the count. With rangeWidthPx 1000 and
            // 15 thumbnails that is 1500 px.
            rangeWidth = rangeWidthPx / 10 * thumbnailsCount;
            // The time that fits in the visible range. For example 270000 * 10 / 15 = 180000 ms,
            // or 200000 ms with 12 thumbnails gives 166666 ms.
            windowMs = duration * 10 / thumbnailsCount;
        }
        bindingView.videoThumbList.addItemDecoration(new VideoThumbSpacingItemDecoration(SIDE_PADDING_PX,thumbnailsCount));
        if (extraThumbs != 0){
            // For long videos the bar covers only the first windowMs, 180000 ms at most. Scrolling adds
            // scrollPositionMs to its values to reach later parts.
            rangeSeekBar = new RangeSeekBar(this,0L,windowMs);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(windowMs);
        }else {
            rangeSeekBar = new RangeSeekBar(this,0L,duration);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(duration);
        }
        // Hands 3000 ms to the bar as its min cut time.
        rangeSeekBar.setMin_cut_time(3000L);
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeSeekListener);
        bindingView.seekBarLayout.addView(rangeSeekBar);
        Log.d(LOG_TAG, "-------thumbnailsCount--->>>>"+thumbnailsCount);
        // Milliseconds per pixel of the whole strip, used to turn a scroll offset into time. For
        // example 270000 ms over 1500 px is 180 ms per px.
        msPerPx = videoDurationMs*1.0f/rangeWidth*1.0f;
        Log.d(LOG_TAG, "-------rangeWidth--->>>>"+rangeWidth);
        Log.d(LOG_TAG, "-------localMedia.getDuration()--->>>>"+videoDurationMs);
        Log.d(LOG_TAG, "-------averageMsPx--->>>>"+msPerPx);

        thumbDir = CacheFileUtils.getThumbDir(this);
        int thumbWidth = rangeWidthPx / 10;
        int thumbHeight = SizeUtils.dp2px(62.0F);
        // Thumbnails for the whole duration are made on this thread. Each one comes back through
        // messageHandler as a what == 0 message and is appended to the adapter.
        thumbnailTask = new VideoTrimThread(thumbWidth,thumbHeight,messageHandler, videoPath, thumbDir, 0L, duration, thumbnailsCount);
        thumbnailTask.start();

        leftProgressMs = 0;
        if (extraThumbs != 0){
            rightProgressMs = windowMs;
        }else {
            rightProgressMs = duration;
        }
        String diffStr = ConvertUtils.millis2FitTimeSpan(rightProgressMs, 4);
        bindingView.videoDes.setText("已选取"+diffStr+",最多选取3分钟");
        // Pixels per millisecond within the visible range, used to place the position marker. For
        // example 1000 px over 180000 ms is about 0.0056.
        pxPerMs = (rangeWidthPx * 1.0f / (rightProgressMs - leftProgressMs));
        Log.d(LOG_TAG, "------averagePxMs----:>>>>>"+pxPerMs);
    }

    private void initMediaPlayer(SurfaceHolder surfaceHolder){
        Log.e(LOG_TAG, "initMediaPlayer: " );
        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setLooping(true);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The surface is fitted inside surfaceLayout while keeping the video's aspect
                    // ratio. For example, a 1920x1080 video (1.78) in a 1080x1200 layout (0.9)
                    // becomes 1080 wide and 607 high.
                    ViewGroup.LayoutParams lp = bindingView.glSurfaceView.getLayoutParams();

                    int videoWidth = mediaPlayer.getVideoWidth();
                    int videoHeight = mediaPlayer.getVideoHeight();

                    float videoProportion = (float) videoWidth / (float) videoHeight;

                    int screenWidth = bindingView.surfaceLayout.getWidth();
                    int screenHeight = bindingView.surfaceLayout.getHeight();
                    float screenProportion = (float) screenWidth / (float) screenHeight;

                    if (videoProportion > screenProportion) {
                        lp.width = screenWidth;
                        lp.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        lp.width = (int) (videoProportion * (float) screenHeight);
                        lp.height = screenHeight;
                    }

                    bindingView.glSurfaceView.setLayoutParams(lp);
                    TrimVideoActivity.this.videoWidth = videoWidth;
                    TrimVideoActivity.this.videoHeight = videoHeight;

                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);


                    // Each finished seek resumes playback unless a drag or scroll has set
                    // isSeeking.
                    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mediaPlayer) {
                            Log.d(LOG_TAG, "------ok----real---start-----");
                            Log.d(LOG_TAG, "------isSeeking-----" + isSeeking);
                            if (!isSeeking) {
                                startPlayback();
                            }
                        }
                    });
                    startPlayback();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("视频加载失败！");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mediaPlayer != null) {
            // Jumps back to the selection's start. The seek-complete listener then restarts
            // playback, since pausePlayback cleared isSeeking during onPause.
            seekPlayer((int) leftProgressMs);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pausePlayback();
    }

    private void pausePlayback(){
        // Clears isSeeking even when the player is not playing, so the next finished seek will
        // start playback.
        isSeeking = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            handler.removeCallbacks(progressUpdater);
        }
        Log.d(LOG_TAG, "----videoPause----->>>>>>>");
    }

    /**
     * Expects mediaPlayer to be non-null. Removing the updater before posting it keeps a single
     * 500 ms refresh chain.
     */
    private void startPlayback(){
        Log.d(LOG_TAG, "----videoStart----->>>>>>>");
        mediaPlayer.start();
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    private void updateProgressMarker(){
        if(mediaPlayer == null) {
            return;
        }
        long positionMs = mediaPlayer.getCurrentPosition();
        Log.d(LOG_TAG, "----onProgressUpdate-cp---->>>>>>>"+ positionMs + "leftpPositon" +leftProgressMs + "rightPostion"+ rightProgressMs);
        // Playback loops inside the selection: once the position reaches the right edge, it seeks
        // back to the left edge.
        if (positionMs >= rightProgressMs ) {
            seekPlayer((int) leftProgressMs);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)  bindingView.positionIcon.getLayoutParams();
        // The marker's offset is measured from the scroll start. For example, with a 150 px inset,
        // 0.005 px/ms, position 40000 ms and scroll 0, the margin is 150 + 200 = 350 px.
        int margin = (int) (SIDE_PADDING_PX + (positionMs - scrollPositionMs) * pxPerMs);
        int maxMargin = (int) (SIDE_PADDING_PX + (rightProgressMs - scrollPositionMs) * pxPerMs);
        // 超出右边界时，指示器回到左边界
        if (margin >= maxMargin) {
            margin = (int) (SIDE_PADDING_PX + (leftProgressMs - scrollPositionMs) * pxPerMs);
        }
        Log.e(LOG_TAG, "videoProgressUpdate: "+margin);
        lp.leftMargin = margin;
        bindingView.positionIcon.setLayoutParams(lp);
    }

    /**
     * Receives thumbnails from thumbnailTask on the main thread.
     */
    private final TrimVideoHandler messageHandler = new TrimVideoHandler(this);


    private Handler handler = new Handler();
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // 每500毫秒刷新一次播放进度指示器
            Log.e(LOG_TAG, "run: many times"  );
            updateProgressMarker();
            // Reposts itself until startPlayback or pausePlayback removes it, or onDestroy removes
            // all callbacks.
            handler.postDelayed(progressUpdater,500);
        }
    };


    /**
     * Horizontal scroll of the thumbnail strip in pixels, including the item decoration's spacing.
     */
    private int getScrollOffset() {
        return bindingView.videoThumbList.computeHorizontalScrollOffset();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player is created when the surface exists. surfaceDestroyed releases it, so a new
        // surface builds a new player.
        initMediaPlayer(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e(LOG_TAG, "surfaceChanged: " );
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.e(LOG_TAG, "-------newState:>>>>>"+newState + "leftProgress"+leftProgressMs);
            // When the strip stops, playback resumes from the new left edge through the
            // seek-complete listener. During a fling or drag, isSeeking holds it paused.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
                seekPlayer((int) leftProgressMs);
            } else {
                isSeeking = true;
                if (isScrolling && mediaPlayer != null && mediaPlayer.isPlaying()){
                    Log.e(LOG_TAG, "-------newState:>>>>>: pause");
                    pausePlayback();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = getScrollOffset();
            // Moves smaller than the system touch slop since the last accepted offset are ignored,
            // so slight jitter neither pauses playback nor shifts the range.
            if (Math.abs(lastScrollX - scrollX) < touchSlop) {
                isScrolling = false;
                return;
            }
            isScrolling = true;
            Log.d(LOG_TAG, "-------scrollX:>>>>>"+scrollX);
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                Log.e(LOG_TAG, "-------newState:>>>>>: pause1");
                pausePlayback();
            }
            isSeeking = true;

            // For example, at 180 ms per px a 500 px scroll is 90000 ms. A bar at 0 to 180000 then
            // selects 90000 to 270000.
            scrollPositionMs = (long) (msPerPx * scrollX);
            Log.d(LOG_TAG, "-------scrollPos:>>>>>" + scrollPositionMs);
            leftProgressMs = rangeSeekBar.getSelectedMinValue() + scrollPositionMs;
            rightProgressMs = rangeSeekBar.getSelectedMaxValue() + scrollPositionMs;
            Log.d(LOG_TAG, "-------leftProgress:>>>>>" + leftProgressMs);
            lastScrollX = scrollX;

        }
    };



    private final RangeSeekBar.RangeSeekBarListener rangeSeekListener = new RangeSeekBar.RangeSeekBarListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.ThumbType Thumbtype) {
            Log.d(LOG_TAG, "-----minValue----->>>>>>" + minValue);
            Log.d(LOG_TAG, "-----maxValue----->>>>>>" + maxValue);
            leftProgressMs = minValue + scrollPositionMs;
            rightProgressMs = maxValue + scrollPositionMs;
            Log.d(LOG_TAG, "-----leftProgress----->>>>>>" + leftProgressMs);
            Log.d(LOG_TAG, "-----rightProgress----->>>>>>" + rightProgressMs);
            switch (action) {
                case 0:
                    Log.d(LOG_TAG, "-----ACTION_DOWN---->>>>>>");
                    isSeeking = false;
                    pausePlayback();
                    break;
                case 2:
                    Log.d(LOG_TAG, "-----ACTION_MOVE---->>>>>>");
                    isSeeking = true;
                    // While dragging, the preview shows the frame under whichever handle moves.
                    // isSeeking stops each finished seek from restarting playback.
                    seekPlayer((int) (Thumbtype == RangeSeekBar.ThumbType.MIN ? leftProgressMs : rightProgressMs));
                    break;
                case 1:
                    Log.d(LOG_TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgressMs);
                    isSeeking = false;
                    // On release, playback restarts from the left edge, and the label shows the
                    // new span.
                    seekPlayer((int) leftProgressMs);
                    String diffStr = ConvertUtils.millis2FitTimeSpan(rightProgressMs-leftProgressMs, 4);
                    bindingView.videoDes.setText("已选取"+diffStr+",最多选取3分钟");
                    break;
                default:
                    break;
            }
        }
    };

    private void seekPlayer(int position) {
        Log.e(LOG_TAG, "left: "+leftProgressMs );
        Log.e(LOG_TAG, "left: seekto"+leftProgressMs );
        if (mediaPlayer != null) {
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                // From API 26 this seeks to the exact frame. The one-argument seekTo goes to a
                // nearby sync frame instead, so older devices may preview a frame slightly off.
                mediaPlayer.seekTo(position,MediaPlayer.SEEK_CLOSEST);
            }else {
                mediaPlayer.seekTo(position);
            }
        }
    }

    VideoTrimThread thumbnailTask;
    /**
     * Uses the first thumbnail as the cover source, and does nothing if no thumbnail has arrived
     * yet. Cover compression and trimming then run independently, and returnResult closes the
     * screen after the second of them succeeds.
     */
    public void confirmTrim(){
        String videoPath = getSelectedVideoPath();
        if (TextUtils.isEmpty(videoPath)){
            return;
        }
        compressVideo(new File(videoPath),false);
        Log.e(LOG_TAG, "trimVideoAndScreen: "+videoPath);
        Log.e(LOG_TAG, "trimVideoAndScreen: left:" + leftProgressMs + "right:" + rightProgressMs);
        String diffStr = ConvertUtils.millis2FitTimeSpan(rightProgressMs - leftProgressMs, 4);
        Log.e(LOG_TAG, "trimVideoAndScreen: duraction:" + diffStr);
        Log.e(LOG_TAG, "trimVideoAndScreen: min" + rangeSeekBar.getSelectedMinValue());
        Log.e(LOG_TAG, "trimVideoAndScreen: max" + rangeSeekBar.getSelectedMaxValue());
        showTrimProgress();
        // Trimming starts 100 ms later on the main thread, after the progress UI set up above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(() -> startTrimming());
            }
        },100);
    }

    /**
     * Releases the preview player, stops thumbnail extraction and releases the metadata reader
     * before encoding. The preview cannot resume afterwards. The dialog is created once and shown
     * again on later calls.
     */
    private void showTrimProgress() {
        pausePlayback();
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        thumbnailTask.cancel();
        videoInfoReader.release();
        bindingView.trimProgress.setVisibility(View.VISIBLE);
        bindingView.trimProgress.setProgress(0);
        trimDone = false;
        if (progressDialog == null) {
            progressDialog = new ToastDialog();
            progressDialog.show(getSupportFragmentManager(),"percentDialog");
        }else {
            progressDialog.show(getSupportFragmentManager(),"percentDialog");
        }
    }

    private String getSelectedVideoPath(){
        // Returns null when there are no thumbnails or the first one is null. confirmTrim treats
        // that as "not ready".
        if(thumbAdapter.getItems().isEmpty() || thumbAdapter.getItems().get(0) == null ) {
            return null;
        }
        return thumbAdapter.getItems().get(0).path;
    }


    Mp4Composer videoTrimmer = null;
    /**
     * Landscape or square videos are limited to 720 px wide and portrait ones to 1080 px high,
     * keeping the ratio. For example 1920x1080 becomes 720x405 and then 720x404, and 1080x1920
     * becomes 607x1080 and then 606x1080.
     */
    private void startTrimming() {
        int caculatedwidth = videoWidth;
        int caculatedheight = videoHeight;
        float ft = (float) videoWidth /(float) (videoHeight*1.0);
        if (ft >= 1.0f) {
            if (videoWidth > 720){
                caculatedwidth = 720;
                caculatedheight = (int) (caculatedwidth / ft);
            }
        }else {
            if (videoHeight > 1080){
                caculatedheight = 1080;
                caculatedwidth = (int) (ft * caculatedheight);
            }
        }
        // Each dimension is rounded down to an even number before encoding.
        while (caculatedwidth%2 != 0){
            caculatedwidth-=1;
        }
        while (caculatedheight%2 != 0){
            caculatedheight-=1;
        }
        // A composer left from an earlier attempt is cancelled so that only one encode runs.
        if (videoTrimmer != null) {
            videoTrimmer.cancel();
            videoTrimmer = null;
        }
        String dirPath = CacheFileUtils.getVideoFilePath(this, "small_video/trimmedVideo", "trimmedVideo_");

        Log.e(LOG_TAG, "begin: src"+videoPath);
        Log.e(LOG_TAG, "begin: dest"+dirPath);

        Log.e(LOG_TAG, "trimVideo: owidth:"+videoWidth+"oHeight:"+videoHeight );
        Log.e(LOG_TAG, "trimVideo: width:"+caculatedwidth+"height:"+caculatedheight );
        Log.e(LOG_TAG, "trimVideo: left:" + leftProgressMs + "right:" + rightProgressMs);
        // Re-encodes the selected range at 1 Mbps into a new cache file. The composer's callbacks
        // are posted to the main thread before they touch views.
        videoTrimmer =new Mp4Composer(videoPath,dirPath)
                .size(caculatedwidth,caculatedheight)
                .videoBitrate(1000000)
                .trim(leftProgressMs,rightProgressMs)
                .listener(new Mp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        Log.e(LOG_TAG, "onProgress: "+progress );
                        runOnUiThread(() -> updateProgress(progress));
                    }

                    private void updateProgress(double progress) {
                        // Progress arrives as a fraction and is scaled to 0–100 for the bar.
                        bindingView.trimProgress.setProgress((int) (progress*100));
                    }


                    @Override
                    public void onCurrentWrittenVideoTime(long timeUs) {
                        Log.e(LOG_TAG, "onCurrentWrittenVideoTime: "+timeUs );
                    }

                    @Override
                    public void onCompleted() {
                        runOnUiThread(() -> onCompleted(dirPath));
                    }

                    // Records the output path and sets trimDone. The result is sent only if the
                    // cover compression has already succeeded.
                    private void onCompleted(String filepath) {
                        Log.e(LOG_TAG, "onCompleted: " );
                        ToastUtils.showShort("剪辑完成！");
                        if(progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        bindingView.trimProgress.setVisibility(View.GONE);
                        Log.e(LOG_TAG, "onSuccess: "+filepath);
                        trimmedPath = filepath;
                        trimDone = true;
                        returnResult(trimmedPath,compressedPath);
                    }
                    @Override
                    public void onCanceled() {

                        Log.e(LOG_TAG, "onCanceled: " );
                        bindingView.trimProgress.setProgress(0);
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        Log.e(LOG_TAG, "onFailed: "+exception.getMessage() );
                        runOnUiThread(() -> showFailure(exception));
                    }

                    // Resets the trim state and logs the error to the log file. The screen stays
                    // open so that the user can try again.
                    private void showFailure(Exception exception) {
                        ToastUtils.showShort("剪辑失败！！！");
                        bindingView.trimProgress.setVisibility(View.GONE);
                        trimDone = false;
                        bindingView.trimProgress.setProgress(0);
                        if(progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        LogFileManager.getInstance().writeLog("trimvideo error:"+exception.getMessage());
                    }
                });

        videoTrimmer.start();
    }
    private String trimmedPath ="";
    private String compressedPath ="";
    boolean trimDone = false;
    boolean compressDone =false;
    /**
     * Called by both the trim and compression callbacks. Whichever finishes second returns the
     * trimmed path, cover path and source dimensions with RESULT_OK.
     */
    private void returnResult(String trimmedPath,String compressedPath) {
        if (trimDone && compressDone){
            Intent result = new Intent();
            result.putExtra("trimVideo",trimmedPath);
            result.putExtra("thumbImg",compressedPath);
            result.putExtra("width",videoWidth);
            result.putExtra("height",videoHeight);
            setResult(Activity.RESULT_OK,result);
            finish();
        }
    }

    /**
     * Compresses the cover image with Luban into a folder on external storage, creating the folder
     * if needed. Success stores the path and may finish the screen through returnResult.
     */
    private void compressVideo(File f,Boolean delete) {
        String path = Environment.getExternalStorageDirectory().toString() + "/ExampleApp/";
        File tempfolder = new File(path);
        if (!tempfolder.exists()) {
            if (tempfolder.mkdir()) {
                Log.e("Ok","ok");
            }
        }
        // 这里压缩
        Luban.with(this)
                .load(f)
                .ignoreBy(200)
                .setTargetDir(path)
                .setCompressListener(new OnCompressListener(){

                    @Override
                    public void onStart() {
                        compressDone = false;
                    }
                    @Override
                    public void onSuccess(File file) {
                        //返回一个压缩后的 地址
                        compressDone =true;
                        compressedPath = file.getAbsolutePath();
                        returnResult(trimmedPath,compressedPath);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure compressDone stays false, so a completed trim alone never
                        // returns a result. The source file is deleted only when delete is true,
                        // and confirmTrim passes false.
                        compressDone=false;
                        ToastUtils.showShort("封面生成失败！");
                        if (delete){
                            f.delete();
                        }
                    }
                }).launch();
    }

    /**
     * Holds the activity through a weak reference, so queued thumbnail messages do not keep a
     * destroyed activity alive. Messages that arrive after it is gone are dropped.
     */
    private static class TrimVideoHandler extends Handler{
        private final WeakReference<TrimVideoActivity> activityRef;
        TrimVideoHandler(TrimVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            TrimVideoActivity activity = activityRef.get();
            if (activity != null){
                if (msg.what == 0){
                    VideoEditInfo info = (VideoEditInfo)msg.obj;
                    if (activity.thumbAdapter != null){
                        activity.thumbAdapter.addItem(info);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    ToastDialog progressDialog = null;
    @Override
    protected void onDestroy() {
        NormalProgressDialog.stopLoading();
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(videoInfoReader != null) {
            videoInfoReader.release();
        }
        if (thumbnailTask != null) {
            thumbnailTask.cancel();
        }
        if(videoTrimmer != null) {
            videoTrimmer.cancel();
        }
        bindingView.videoThumbList.removeOnScrollListener(scrollListener);
        messageHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
