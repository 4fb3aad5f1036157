/*
 * A single shared player that plays a queue of audio items through a ManagedMediaPlayer and
 * reports each change as an AudioPlayerEvent on RxBus channel 37: type 1 carries status, 2
 * duration, 3 position, 4 play mode, 5 queue index, 6 the queue and 7 speed. Callers set the queue
 * and index, then call play(), next() or previous(). An item without a URL first has its stream
 * URL fetched from the API; the player is then reset, given the source and prepared
 * asynchronously. onPrepared applies the stored speed and calls start(), which takes audio focus
 * and a Wi-Fi lock and starts a one-second position timer; pause, stop and release give these
 * back.
 */
package ai.zile.app.player.backplayer;

import ai.zile.app.base.bean.AudioPlayerEvent;
import ai.zile.app.base.bean.AudioPlayerListData;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.player.api.IPlayerApi;
import ai.zile.app.player.backplayer.ManagedMediaPlayer.Status;
import ai.zile.app.player.bean.AudioStreamUrl;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The four MediaPlayer callbacks are registered on the player in init(), so completion,
 * preparation and errors all come back into this object.
 */
public class AudioPlayer implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    private static final String TAG = "Ethan_AudioPlayer";

    /**
     * Null until init() and again after release(); getStatus() reports STOPPED while it is null,
     * and play(bean) calls init() when it finds it null.
     */
    private ManagedMediaPlayer mMediaPlayer;
    /**
     * Created in init() and set to null by release(); start() uses it and the Wi-Fi lock without a
     * null check, so init() must have run since the last release.
     */
    private AudioFocusManager audioFocusManager;
    private WifiManager.WifiLock wifiLock;

    //播放队列
    private List<AudioPlayerListData.ListBean> mQueue;
    //当前播放下标
    private int mQueueIndex;
    //播放模式
    private PlayMode mPlayMode = PlayMode.LOOP;
    //当前播放的音频数据Bean
    private AudioPlayerListData.ListBean nowPlaying;
    //timer
    private Timer mTimer;
    /**
     * The timer and its task are replaced together by startTimer() and cancelled by stopTimer();
     * the task posts the position every second.
     */
    private TimerTask mTimerTask;
    /**
     * Index 0 to 4 into getSpeedFromIndex(), so the default 0 means 1x; it survives item changes
     * and is reapplied in onPrepared.
     */
    private int currentSpeedIndex;

    /**
     * The JVM initialises this holder class once, on the first getInstance() call, which creates
     * the only instance.
     */
    private static class SingletonHolder {
        private static AudioPlayer instance = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * next() chooses the following item by play mode (REPEAT reloads the same index) before the
     * status is posted.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        //歌曲播放完毕后播放下一首
        next();

        // 事件总线通道37：播放器事件，类型1为播放状态
        RxBus.getInstance().post(37, new AudioPlayerEvent(1, getStatus()));
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Duration, speed and mode are posted before playback starts, so a view has them when the
        // first status event arrives.
        RxBus.getInstance().post(37, new AudioPlayerEvent(2, mediaPlayer.getDuration()));
        RxBus.getInstance().post(37, new AudioPlayerEvent(7, getSpeedFromIndex(currentSpeedIndex)));
        RxBus.getInstance().post(37, new AudioPlayerEvent(4, getPlayMode()));

        // Reapplies the stored speed to the newly prepared source so a chosen speed carries over
        // between items; setSpeed() posts type 7 a second time.
        setSpeed(currentSpeedIndex);
        start();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e(TAG, "MediaPlayer onError what " + what + " extra " + extra);
        // release() tears down the player, focus, lock and timer; next() then reaches play(bean),
        // which calls init() again because the player is now null.
        release();
        next();
        return false;
    }

    public void init() {
        // 创建一个MediaPlayer
        mMediaPlayer = new ManagedMediaPlayer();
        // A partial wake lock keeps the CPU running during playback with the screen off.
        mMediaPlayer.setWakeMode(AppUtils.getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);

        //初始化wifi锁
        wifiLock = ((WifiManager) AppUtils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "mylock");

        // The Wi-Fi lock and this focus manager are held only while playing: start() acquires
        // both, and pause(), stop() and release() give them back.
        audioFocusManager = new AudioFocusManager(AppUtils.getContext());
    }

    /**
     * 设置播放位置
     */
    public void setPlayIndex(int index) {
        // No bounds check: an out-of-range index makes getPlaying() return null, and play(bean)
        // then logs and returns.
        mQueueIndex = index;
    }

    /**
     * 设置播放队列
     */
    public void setQueue(List<AudioPlayerListData.ListBean> queue) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // change what plays.
        this.mQueue = queue;
    }

    /**
     * 设置播放队列与位置
     */
    public void setQueueAndIndex(List<AudioPlayerListData.ListBean> queue, int index) {
        this.mQueue = queue;
        this.mQueueIndex = index;
    }

    /**
     * 播放队列中指定位置的资源
     */
    private void play(AudioPlayerListData.ListBean playing) {
        //判空 (an item without an address, as a task's or the favourites' list hands it, gets one below)
        if (playing == null) {
            Log.e(TAG, "没有可用资源");
            return;
        }

        //如果没有初始化先初始化播放器
        if (mMediaPlayer == null) {
            // Lazy init covers both first use and use after release(), such as the path taken from
            // onError.
            init();
        }

        //判断加载条件 即连接中不允许操作
        if (getStatus() == Status.INITIALIZED) {
            // While the status is INITIALIZED a load is taken to be in progress, and the request
            // is dropped, not queued.
            Log.e(TAG, "正在准备下一个资源，请稍候");
            return;
        }

        // 判断是否合法的资源路径
        if (!AppUtils.isUrl(playing.getAudioUrl())) {
            Log.e(TAG, "错误的mp3地址" + playing.getAudioUrl());
            // nowPlaying is left unchanged until the URL request succeeds.
            loadMp3Url(playing);
        }else{
            // MediaPlayer accepts setDataSource only in the idle state, which reset() restores.
            mMediaPlayer.reset();
            nowPlaying = playing;
            RxBus.getInstance().post(37, new AudioPlayerEvent(1, getStatus()));
            play(nowPlaying.getAudioUrl());
            Log.e(TAG, getQueueIndex() + ":当前获取音频地址" + nowPlaying.getAudioUrl());
        }
    }

    private void loadMp3Url(AudioPlayerListData.ListBean playing) {
        // With no network the item is not played and nowPlaying keeps its old value.
        if (!NetworkUtils.isNetworkConnected(AppUtils.getContext())) {
            ToastHelper.showToast("网络连接失败");
            return;
        }

        AudioPlayer audioPlayer = this;
        //请求api获取mp3地址
        BaseApiClient.getInstance().create(IPlayerApi.class)
                .getAudioStream(playing.getAudioId())
                .subscribeOn(RxSchedulers.INSTANCE.getIo()).observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe(baseResult -> {
                    // Only code 10000 is acted on; any other code is dropped silently, and
                    // failures are only logged. The URL is stored on the bean, so replaying that
                    // item passes the URL check and skips the request.
                    if (baseResult.getCode() == 10000) {
                        playing.setAudioUrl(((AudioStreamUrl) baseResult.getData()).getAudioUrl());
                        // If the player was released while the request ran, the result is dropped,
                        // but the bean keeps its URL.
                        if (audioPlayer.mMediaPlayer == null) return;
                        audioPlayer.mMediaPlayer.reset();
                        nowPlaying = playing;
                        RxBus.getInstance().post(37, new AudioPlayerEvent(1, getStatus()));
                        audioPlayer.play(playing.getAudioUrl());
                        Log.e(TAG, getQueueIndex() + ":当前播放音频地址" + playing.getAudioUrl());
                    }
                }, throwable -> Log.e(TAG, "audio url request failed:" + throwable.toString()));
    }


    private void play(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(AppUtils.getContext(), "传入的资源不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        // The index is posted before loading, so a view can mark the item while it prepares.
        RxBus.getInstance().post(37, new AudioPlayerEvent(5, getQueueIndex()));

        try {
            // 设置要播放的文件
            mMediaPlayer.setDataSource(filePath);
            // 准备播放,异步加载音频文件，准备好后再播放
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "该资源无法播放:" + e.toString());
            Toast.makeText(AppUtils.getContext(), "该资源无法播放", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 启动音频播放
     */
    public void start() {
        //获取音频焦点成功后播放
        if (!audioFocusManager.requestAudioFocus()) {
            // If focus is refused nothing starts and no event is posted.
            Log.e(TAG, "获取音频焦点失败");
            return;
        }

        RxBus.getInstance().post(37, new AudioPlayerEvent(6, getQueue()));

        // The timer fires immediately, so a position event follows each start.
        startTimer();

        mMediaPlayer.start();
        // WifiLock is reference-counted by default, so acquiring it while it is held would need
        // two releases.
        if (!wifiLock.isHeld())
            wifiLock.acquire();

        RxBus.getInstance().post(37, new AudioPlayerEvent(1, getStatus()));
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Only a playing item can pause; in any other state the call does nothing.
        if (getStatus() == Status.STARTED || getStatus() == Status.RESUME) {
            mMediaPlayer.pause();
            if (wifiLock.isHeld())
                wifiLock.release();

            RxBus.getInstance().post(37, new AudioPlayerEvent(1, getStatus()));

            if (audioFocusManager != null)
                audioFocusManager.abandonAudioFocus();

            stopTimer();
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        Log.e(TAG, "resume(),已有播放，恢复播放");

        // A paused item plays on; a playing one only has its state sent again.
        if (getStatus() == Status.PAUSED) start();

        // The full state is posted even when nothing restarts, so a newly attached view can redraw
        // from the events.
        RxBus.getInstance().post(37, new AudioPlayerEvent(1, getStatus()));
        RxBus.getInstance().post(37, new AudioPlayerEvent(4, getPlayMode()));
        RxBus.getInstance().post(37, new AudioPlayerEvent(5, getQueueIndex()));
        RxBus.getInstance().post(37, new AudioPlayerEvent(7, getSpeedFromIndex(currentSpeedIndex)));

        // When start() has already run, startTimer() cancels and replaces its timer, so only one
        // timer ticks.
        startTimer();
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (getStatus() == Status.STARTED || getStatus() == Status.PAUSED || getStatus() == Status.RESUME || getStatus() == Status.COMPLETED) {
            // After stop() the platform player must be prepared again; play(bean) does this
            // through reset and prepareAsync.
            mMediaPlayer.stop();
            if (wifiLock.isHeld())
                wifiLock.release();

            RxBus.getInstance().post(37, new AudioPlayerEvent(1, getStatus()));

            if (audioFocusManager != null)
                audioFocusManager.abandonAudioFocus();

            stopTimer();
        }
    }

    /**
     * 释放MediaPlayer资源
     */
    public synchronized void release() {
        // A second call finds the player null and does nothing.
        if (mMediaPlayer == null) return;

        // With nowPlaying cleared, getNowPlaying() falls back to the queue item at mQueueIndex.
        nowPlaying = null;
        mMediaPlayer.release();
        mMediaPlayer = null;

        if (audioFocusManager != null) audioFocusManager.abandonAudioFocus();
        if (wifiLock.isHeld()) wifiLock.release();
        wifiLock = null;

        audioFocusManager = null;

        stopTimer();

        // The player is already null here, so getStatus() posts STOPPED.
        RxBus.getInstance().post(37, new AudioPlayerEvent(1, getStatus()));
    }

    /**
     * 快进/快退
     */
    public void seekTo(int msec) {
        if (getStatus() == Status.STARTED || getStatus() == Status.PAUSED || getStatus() == Status.RESUME || getStatus() == Status.COMPLETED) {
            mMediaPlayer.seekTo(msec);

            // Restarting the timer posts the new position at once instead of up to a second later.
            startTimer();
        }
    }

    /**
     * 播放
     */
    public void play() {
        Log.e(TAG, "play status:"+getStatus());
        // Example: after release() with an unchanged index, now falls back to the same queue item,
        // so the ids match; but the status is STOPPED, so the item is loaded again.
        AudioPlayerListData.ListBean now = getNowPlaying();
        AudioPlayerListData.ListBean queued = getPlaying(getQueueIndex());
        Log.e(TAG, "play- now 12 ->:"+(now == null ? null : now.getAudioId()));
        Log.e(TAG, "play-index 34 ->:"+(queued == null ? null : queued.getAudioId()));
        // Same item and still loaded: only resume() runs. It starts a paused item again, re-sends
        // status, mode, index and speed and restarts progress ticks. Otherwise the item at
        // mQueueIndex is loaded from scratch.
        if (queued != null && now != null && queued.getAudioId() == now.getAudioId()
                && (getStatus() == Status.STARTED || getStatus() == Status.PAUSED || getStatus() == Status.RESUME)) {
            resume();
        } else {
            play(getPlaying(mQueueIndex));
        }
    }

    /**
     * 下一曲
     */
    public void next() {
        // The index moves first and play(bean) then loads that item; a null item (index off the
        // end in ORDER mode) is only logged.
        play(getNextPlaying());
    }

    /**
     * 上一曲
     */
    public void previous() {
        play(getPreviousPlaying());
    }

    public AudioPlayerListData.ListBean getNowPlaying() {
        // Falls back to the item at mQueueIndex when nothing has been loaded yet or after
        // release().
        if (nowPlaying != null) return nowPlaying;
        return getPlaying(mQueueIndex);
    }

    /**
     * Also called from the timer thread; outside the playing states it returns 0, so after stop()
     * the ticks post 0.
     */
    public synchronized int getCurrentPosition() {
        if (getStatus() == Status.STARTED || getStatus() == Status.RESUME || getStatus() == Status.PAUSED) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (getStatus() == Status.STARTED || getStatus() == Status.RESUME || getStatus() == Status.PAUSED) {
            return mMediaPlayer.getDuration();
        }

        return 0;
    }

    /**
     * A released or never-created player is reported as STOPPED.
     */
    public ManagedMediaPlayer.Status getStatus() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getState();
        } else {
            return Status.STOPPED;
        }
    }

    /**
     * Returns the live player, which is null before init() and after release().
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public PlayMode getPlayMode() {
        return mPlayMode;
    }

    public void setPlayMode(PlayMode playingMode) {
        // The new mode takes effect at the next next(), previous() or completion.
        this.mPlayMode = playingMode;

        //send playMode to view
        RxBus.getInstance().post(37, new AudioPlayerEvent(4, mPlayMode));

    }

    public int getQueueIndex() {
        return mQueueIndex;
    }

    public List<AudioPlayerListData.ListBean> getQueue() {
        // An empty list is returned, not stored, when no queue was set.
        return (mQueue == null) ? new ArrayList<>() : mQueue;
    }

    /**
     * LOOP and RANDOM need a non-null, non-empty queue. LOOP with size 3 and index 2 gives (2 + 1)
     * % 3 = 0. RANDOM may pick the current index again. ORDER past the end, such as 3 of 3, yields
     * null while the index stays at 3.
     */
    private AudioPlayerListData.ListBean getNextPlaying() {
        switch (mPlayMode) {
            case LOOP:
                //队列播放
                mQueueIndex = (mQueueIndex + 1) % mQueue.size();
                return getPlaying(mQueueIndex);

            case RANDOM:
                mQueueIndex = (new Random().nextInt(mQueue.size())) % mQueue.size();
                return getPlaying(mQueueIndex);

            case REPEAT:
                return getPlaying(mQueueIndex);

            case ORDER:
                mQueueIndex++;
                return getPlaying(mQueueIndex);

        }

        return null;
    }

    /**
     * LOOP with size 3 and index 0 gives (0 + 3 - 1) % 3 = 2, wrapping to the last item; ORDER
     * from 0 goes to -1 and yields null.
     */
    private AudioPlayerListData.ListBean getPreviousPlaying() {
        switch (mPlayMode) {
            case LOOP:
                //队列播放
                mQueueIndex = (mQueueIndex + mQueue.size() - 1) % mQueue.size();
                return getPlaying(mQueueIndex);

            case RANDOM:
                mQueueIndex = (new Random().nextInt(mQueue.size())) % mQueue.size();
                return getPlaying(mQueueIndex);

            case REPEAT:
                return getPlaying(mQueueIndex);

            case ORDER:
                mQueueIndex--;
                return getPlaying(mQueueIndex);
        }
        return null;
    }

    private AudioPlayerListData.ListBean getPlaying(int index) {
        // Every out-of-range or empty case returns null, which play(bean) turns into a logged
        // no-op.
        if (mQueue == null || mQueue.isEmpty() || index < 0 || index >= mQueue.size()) {
            Log.e(TAG, "使用的下标有误");
            return null;
        }

        return mQueue.get(index);
    }

    /**
     * 开启更新进度处理器
     */
    private void startTimer() {
        // A cancelled java.util.Timer cannot schedule again, so a new Timer is created each time.
        if (mTimer != null) mTimer.cancel();
        if (mTimerTask != null) mTimerTask.cancel();

        mTimer = new Timer();

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the UI thread.
                RxBus.getInstance().post(37, new AudioPlayerEvent(3, getCurrentPosition()));
            }
        };
        if (mTimer != null && mTimerTask != null)
            //立即执行，之后每隔1000毫秒执行一次
            mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 停止更新进度处理器
     */
    public void stopTimer() {
        // Leaves the cancelled objects in place; the next startTimer() replaces them.
        if (mTimer != null) mTimer.cancel();
        if (mTimerTask != null) mTimerTask.cancel();
    }

    /**
     * ORDER stops at either end, LOOP wraps around, RANDOM picks any index, and REPEAT keeps the
     * index.
     */
    public enum PlayMode {
        ORDER,
        LOOP,
        RANDOM,
        REPEAT
    }

    /**
     * Cycles the index 0→1→2→3→4→0, that is 1x, 1.25x, 1.5x, 2x, 0.75x and back to 1x, and returns
     * text such as "1.25倍速播放" for index 1. PlaybackParams needs API 23, and below it the index is
     * not advanced. It returns null with no player.
     */
    public String speed() {
        if (mMediaPlayer != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (currentSpeedIndex == 4) {
                    currentSpeedIndex = 0;
                } else {
                    currentSpeedIndex++;
                }

                PlaybackParams playbackParams = mMediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(getSpeedFromIndex(currentSpeedIndex));//设置播放速度
                mMediaPlayer.setPlaybackParams(playbackParams);

                RxBus.getInstance().post(37, new AudioPlayerEvent(7, getSpeedFromIndex(currentSpeedIndex)));

                return getSpeedFromIndex(currentSpeedIndex) + "倍速播放";
            } else {
                return "手机系统版本过低,暂不支持喔~";
            }
        }
        return null;
    }

    private void setSpeed(int speedIndex) {
        if (mMediaPlayer != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                PlaybackParams playbackParams = mMediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(getSpeedFromIndex(speedIndex));//设置播放速度
                mMediaPlayer.setPlaybackParams(playbackParams);

                RxBus.getInstance().post(37, new AudioPlayerEvent(7, getSpeedFromIndex(currentSpeedIndex)));
            }
        }
    }

    private Float getSpeedFromIndex(int speedIndex) {
        // Any index outside 0 to 4 gives 0f.
        Float speed = 0f;
        if (speedIndex == 0) {
            speed = 1f;
        } else if (speedIndex == 1) {
            speed = 1.25f;
        } else if (speedIndex == 2) {
            speed = 1.5f;
        } else if (speedIndex == 3) {
            speed = 2.0f;
        } else if (speedIndex == 4) {
            speed = .75f;
        }

        return speed;
    }
}
