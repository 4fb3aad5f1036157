/*
 * Shows a full-screen player for a list of audio tracks and relays the user's actions to a
 * background audio service. The list comes from intent extras, or is fetched again by album id
 * when a JSON web message is passed. refreshView loads the cover art, hands the queue to the
 * AudioPlayer singleton, binds AudioService and subscribes once to AudioPlayerEvent messages from
 * RxBus. Those events, told apart by flag, drive the disc animation, the progress bar, the
 * favorite state, the play-mode icon and the speed label. Action methods mostly go through the
 * service binder, which is null until the service connects, and show a toast before then.
 */
package ai.zile.app.player.main;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.bean.AudioPlayerEvent;
import ai.zile.app.base.bean.AudioPlayerListData;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.TimeUtils;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.base.view.CornerTransform;
import ai.zile.app.player.autoview.BaseAudioControll;
import ai.zile.app.player.backplayer.AudioPlayer;
import ai.zile.app.player.backplayer.AudioService;
import ai.zile.app.player.backplayer.ManagedMediaPlayer;
import ai.zile.app.player.bean.FavoriteBean;
import ai.zile.app.player.bean.ScheduleControlEntity2;
import ai.zile.app.player.bean.ScheduleControlEntity3;
import ai.zile.app.player.dialog.AudioListDialog;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.business_player.R;
import com.example.business_player.databinding.PlayerAudioPlayerActivityBinding;
import com.uber.autodispose.AutoDispose;

import org.json.JSONException;
import org.json.JSONObject;

//音频播放列表界面
@Route(path = "/player/path_audio_player")
public class AudioPlayerActivity extends BaseActivity<AudioViewModel, PlayerAudioPlayerActivityBinding> {
    /**
     * Non-null once the service bind has been requested. initAudioService uses it so the bind and
     * event subscription happen only once, and onDestroy unbinds only when it is set.
     */
    private MyConn mConn;
    /**
     * Set in onServiceConnected and not cleared on disconnect; the action methods check it for
     * null before use.
     */
    private AudioService.MyBinder mBinder;
    /**
     * Mirrors the last status event and is passed to the list dialog along with the current index.
     */
    private boolean isPlaying = false;
    /**
     * Set when a duration event starts a track and cleared after the second report, so each
     * duration event leads to at most one report with value 1.
     */
    private boolean isSameSource;

    @Override
    protected int getLayoutId() {
        return R.layout.player_audio_player_activity;
    }

    private String TAG = "ethan_AudioPlayerActivity";
    /**
     * Latest known favorite state of the selected track; it decides between like and dislike and
     * which push request is sent.
     */
    private boolean isFavorite;
    /**
     * Track length from the last duration event or from the binder. While it is zero, the seek
     * listener and the progress handler do nothing, which also avoids dividing by zero.
     */
    private int duration;
    /**
     * JSON text from the "WebMsg" extra; when non-empty, the list is fetched again by its album
     * id.
     */
    private String webMsg;
    /**
     * Created on the first showList call and reused after that; status events refresh it while it
     * is showing.
     */
    private AudioListDialog audioListDialog;
    /**
     * Endless disc rotation, rebuilt by each refreshView; status events start, pause, resume or
     * end it, and onDestroy cancels it.
     */
    ObjectAnimator rotate;
    AudioPlayerListData audioPlayerListData;
    /**
     * Index of the playing track, used for reports, push and the list dialog. It starts at 0
     * unless loadWebData sets it, and track-change events update it; it can differ from
     * audioPlayerListData's own index.
     */
    int currentIndex;
    /**
     * Last position from a progress event; the seek listener redraws with it.
     */
    private int currentPosition;
    private int favoriteType;
    private String from;

    /**
     * When a web message is present, refreshView runs right away with the intent list (or shows
     * the empty label if there is none) and again once the fetched list arrives.
     */
    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        showContentView();

        Intent intent = getIntent();
        if (null != intent) {
            audioPlayerListData = (AudioPlayerListData) intent.getSerializableExtra("AudioPlayerListData");
            webMsg = intent.getStringExtra("WebMsg");
            // Defaults to 6 when the extra is absent; push sends it with favorited albums.
            favoriteType = intent.getIntExtra("favoriteType", 6);
            from = intent.getStringExtra("from");
        }
        if (!TextUtils.isEmpty(webMsg)) {
            loadWebData();
        }
        refreshView();
    }


    /**
     * Example: {"audioIndex":2,"albumId":"15"} sets currentIndex to 2 and requests album 15. When
     * the result arrives, the fetched list gets index 2 and the view is redrawn.
     */
    private void loadWebData() {
        try {
            JSONObject jsonObject = new JSONObject(webMsg);
            // A missing or non-numeric "audioIndex" or "albumId" throws JSONException or
            // NumberFormatException. The catch then refreshes the view with the intent data only.
            currentIndex = jsonObject.getInt("audioIndex");
            String albumId = jsonObject.getString("albumId");
            // The observer is tied to this activity's lifecycle, so the callback fires only while
            // the activity is started and is removed when it is destroyed.
            viewModel.getAudioList(Integer.valueOf(albumId)).observe(this, new Observer<BaseResult<AudioPlayerListData>>() {
                @Override
                public void onChanged(BaseResult<AudioPlayerListData> audioListBeanBaseResult) {
                    // A null or empty result keeps the earlier list and view as they were.
                    if (audioListBeanBaseResult.getData() == null || audioListBeanBaseResult.getData().getList().isEmpty())
                        return;
                    audioPlayerListData = audioListBeanBaseResult.getData();
                    // The fetched list carries no selected position, so the index from the web
                    // message is applied before the redraw.
                    audioPlayerListData.setIndex(currentIndex);
                    refreshView();
                }
            });
        } catch (JSONException | NumberFormatException e) {
            refreshView();
            e.printStackTrace();
        }
    }

    /**
     * Needs a list whose index is inside its bounds, or get throws. The selected track's image is
     * loaded twice, with rounded corners for the cover and cropped to a circle for the disc. A new
     * animator is built and the progress bar reset; then favorite state is fetched and the queue
     * handed over. With no list, only the empty label is shown.
     */
    private void refreshView() {
        if (audioPlayerListData != null && !audioPlayerListData.getList().isEmpty()) {
            bindingView.tvPlayState.setText("正在播放");
            Glide.with(BaseApp.getInstance())
                    .load(audioPlayerListData.getList().get(audioPlayerListData.getIndex()).getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CornerTransform(mContext, true)))
                    .into(bindingView.ivCover);
            Glide.with(BaseApp.getInstance())
                    .load(audioPlayerListData.getList().get(audioPlayerListData.getIndex()).getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(bindingView.ivDisc);
            // One turn every 20000 ms at constant speed; a repeat count of -1 repeats without end.
            // It is not started here, only by status events.
            rotate = ObjectAnimator.ofFloat(bindingView.ivDisc, "rotation", 0, 360)
                    .setDuration(20000);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(-1);
            bindingView.audioControl.setCurrentVolumSize(0, "00:00", "00:00");
            // currentSize is a percentage. Example: duration 200000 and currentSize 30 seek to
            // 60000. The redraw uses currentPosition from the last progress event, not the seek
            // target, so the bar shows the old position until the next progress event.
            bindingView.audioControl.setVolumelistener(new BaseAudioControll.setCurrentVolumeSizelistener() {
                @Override
                public void currentVolumeSize(int currentSize) {
                    if (duration > 0) {
                        mBinder.seekToPosition(duration * currentSize / 100);
                        bindingView.audioControl.setCurrentVolumSize(currentPosition * 100 / duration,
                                TimeUtils.formatDuration(currentPosition),
                                TimeUtils.formatDuration(duration));
                    }
                }
            });
            initIsLickState();
            initAudioService();
        } else {
            bindingView.tvPlayState.setText("没有播放内容");
        }
    }

    /**
     * Queries the favorite state of the track at the list's current index and switches icon and
     * label to match. It runs again on every track-change event.
     */
    final void initIsLickState() {
        Log.e(TAG, "获取收藏状态");
        viewModel.isLike(audioPlayerListData.getList().get(audioPlayerListData.getIndex()).getAudioId()).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                isFavorite = aBoolean;
                if (isFavorite) {
                    bindingView.ivFavorite.setImageResource(R.mipmap.favorite);
                    bindingView.tvFavorite.setText("取消收藏");
                } else {
                    bindingView.ivFavorite.setImageResource(R.mipmap.no_favorite);
                    bindingView.tvFavorite.setText("收藏");
                }
            }
        });
    }


    /**
     * Always gives the player the current queue and index. Later calls return before binding
     * again, so a second refreshView, for example after the web fetch, updates the queue without a
     * second subscription.
     */
    private void initAudioService() {
        AudioPlayer.getInstance().setQueueAndIndex(audioPlayerListData.getList(), audioPlayerListData.getIndex());
        if (mConn != null) {
            return;
        }
        mConn = new MyConn();
        bindService(new Intent(this, AudioService.class), mConn, BIND_AUTO_CREATE);

        // AutoDispose ends the subscription through the activity's scope provider. Flags not
        // handled below are ignored.
        RxBus.getInstance()
                .observe(37, AudioPlayerEvent.class)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(event -> {
                    Log.d(TAG, "AudioPlayerEvent:" + event.getFlag() + ":" + event.getData());
                    switch (event.getFlag()) {
                        // Flag 1 carries a ManagedMediaPlayer.Status. Animator calls in this
                        // branch go through runOnUiThread; the binding updates are made directly.
                        case 1:
                            Log.e(TAG, "《播放器状态》:" + event.getData());
                            // IDLE ends the disc, turns off touch seeking and resets the progress
                            // bar to zero.
                            if (event.getData() == ManagedMediaPlayer.Status.IDLE) {
                                if (rotate != null && rotate.isStarted()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotate.end();
                                        }
                                    });
                                }
                                isPlaying = false;
                                bindingView.audioControl.onTouch = false;
                                bindingView.audioControl.setCurrentVolumSize(0, "00:00", "00:00");
                                bindingView.ivPlayStatus.setImageDrawable(mContext.getDrawable(R.mipmap.player_status2));
                            } else if (event.getData() == ManagedMediaPlayer.Status.STARTED) {
                                // Starts only when not already running, so a spinning disc is not
                                // restarted from zero.
                                if (rotate != null && !rotate.isRunning()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotate.start();
                                        }
                                    });
                                }
                                isPlaying = true;
                                bindingView.audioControl.onTouch = true;
                                bindingView.ivPlayStatus.setImageDrawable(mContext.getDrawable(R.mipmap.player_status));
                            } else if (event.getData() == ManagedMediaPlayer.Status.PAUSED) {
                                isPlaying = false;
                                bindingView.ivPlayStatus.setImageDrawable(mContext.getDrawable(R.mipmap.player_status2));
                                // Pause keeps the current angle so a later RESUME continues from
                                // it.
                                if (rotate != null && rotate.isRunning()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotate.pause();
                                        }
                                    });
                                }
                            } else if (event.getData() == ManagedMediaPlayer.Status.RESUME) {
                                if (rotate != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A paused disc resumes from its angle; an ended or
                                            // never-started one starts from zero.
                                            if (rotate.isPaused()) {
                                                rotate.resume();
                                            } else {
                                                rotate.start();
                                            }
                                        }
                                    });
                                }
                                isPlaying = true;
                                bindingView.audioControl.onTouch = true;
                                bindingView.ivPlayStatus.setImageDrawable(mContext.getDrawable(R.mipmap.player_status));
                            } else if (event.getData() == ManagedMediaPlayer.Status.STOPPED) {
                                if (rotate != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotate.end();
                                        }
                                    });
                                }
                                isPlaying = false;
                                bindingView.audioControl.onTouch = false;
                                bindingView.ivPlayStatus.setImageDrawable(mContext.getDrawable(R.mipmap.player_status2));
                            } else if (event.getData() == ManagedMediaPlayer.Status.COMPLETED) {
                                if (rotate != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotate.end();
                                        }
                                    });
                                }
                                isPlaying = false;
                                bindingView.audioControl.onTouch = false;
                                bindingView.ivPlayStatus.setImageDrawable(mContext.getDrawable(R.mipmap.player_status2));
                            }
                            //更新正在播放列表 刷新界面
                            if (audioListDialog != null && audioListDialog.isShowing() && currentIndex < audioPlayerListData.getList().size()) {
                                audioListDialog.referenceList(audioPlayerListData.getList(), currentIndex, isPlaying);
                            }
                            break;
                        // Flag 2 carries the new track's duration. It resets the bar to zero with
                        // the total time, arms the 60 percent report and reports the current track
                        // with value 0.
                        case 2:
                            isSameSource = true;
                            duration = (int) event.getData();
                            String totalTime = TimeUtils.formatDuration(duration);
                            bindingView.audioControl.setCurrentVolumSize(0, "00:00", totalTime);
                            viewModel.reportAudio(audioPlayerListData.getList().get(currentIndex).getAudioId(), 0, getTaskId());
                            break;
                        case 3:
                            // Flag 3 carries the playback position; the duration is refreshed from
                            // the binder when it is connected.
                            if (mBinder != null) {
                                duration = mBinder.getDuration();
                            }
                            if (duration > 0) {
                                currentPosition = (int) event.getData();
                                // Example: position 130000 of duration 200000 gives 65. Being
                                // above 60, the first such event after a duration event reports
                                // the track with value 1 and disarms the flag.
                                int process = currentPosition * 100 / duration;
                                bindingView.audioControl.setCurrentVolumSize(process,
                                        TimeUtils.formatDuration(currentPosition),
                                        TimeUtils.formatDuration(duration));
                                if (isSameSource && process > 60) {
                                    isSameSource = false;
                                    viewModel.reportAudio(audioPlayerListData.getList().get(currentIndex).getAudioId(), 1, getTaskId());
                                }
                            }
                            break;
                        case 4:
                            // The event data is turned into text and parsed as a PlayMode name.
                            // Modes other than REPEAT and LOOP leave the icon unchanged.
                            AudioPlayer.PlayMode playMode = AudioPlayer.PlayMode.valueOf(String.valueOf(event.getData()));
                            if (playMode == AudioPlayer.PlayMode.REPEAT) {
                                bindingView.ivCycle.setImageDrawable(mContext.getDrawable(R.mipmap.cycle_2));
                            } else if (playMode == AudioPlayer.PlayMode.LOOP) {
                                bindingView.ivCycle.setImageDrawable(mContext.getDrawable(R.mipmap.cycle));
                            }
                            break;
                        case 5:
                            // Flag 5 carries the new track index. The field is set at once so
                            // other flags use it, and the UI work is posted to the main thread.
                            currentIndex = (int) event.getData();
                            Log.e(TAG, "当前播放列表下标:" + currentIndex);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    audioPlayerListData.setIndex(currentIndex);
                                    initIsLickState();
                                    Glide.with(BaseApp.getInstance())
                                            .load(audioPlayerListData.getList().get(currentIndex).getImageUrl())
                                            .apply(RequestOptions.bitmapTransform(new CornerTransform(mContext, true)))
                                            .into(bindingView.ivCover);
                                    Glide.with(BaseApp.getInstance())
                                            .load(audioPlayerListData.getList().get(currentIndex).getImageUrl())
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                            .into(bindingView.ivDisc);
                                    String audioName = audioPlayerListData.getList().get(currentIndex).getAudioName();
                                    bindingView.tvAudioName.setText(audioName);
                                    // Seeking is re-enabled for the new track even before a
                                    // STARTED status arrives.
                                    bindingView.audioControl.onTouch = true;
                                }
                            });
                            break;
                        case 7:
                            // Flag 7 carries the playback speed, shown with an "X" suffix.
                            Log.e(TAG, "显示倍速:" + event.getData());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bindingView.tvSpeed.setText(event.getData() + "X");
                                }
                            });

                            break;
                    }
                });
    }

    /**
     * Stores the binder on connect. On disconnect it only logs, so mBinder keeps the old binder.
     */
    public class MyConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "onServiceConnected");
            mBinder = (AudioService.MyBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "onServiceDisconnected");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the closing transition: no enter animation and a slide-out for the leaving
        // screen.
        this.overridePendingTransition(0, R.anim.public_translate_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the endless animator from updating the disc view after destruction.
        if (null != rotate) {
            rotate.cancel();
            rotate = null;
        }
        if (null != mConn) {
            unbindService(mConn);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
    }

    public void hide() {
        finish();
    }

    /**
     * Changes speed through the binder; the new value comes back as a flag 7 event.
     */
    public void speed() {
        if (mBinder != null) {
            mBinder.setSpeed();
        } else {
            ToastHelper.showToast("没有播放内容");
        }
    }

    /**
     * Builds the request from the track at the list's index, not currentIndex. State changes only
     * when the call returns true, so a failed like or dislike leaves icon and label as they were.
     */
    public void favorite() {
        if (mBinder == null || audioPlayerListData == null || audioPlayerListData.getList().isEmpty()) {
            ToastHelper.showToast("没有播放内容");
            return;
        }
        FavoriteBean favoriteBean = new FavoriteBean();
        favoriteBean.setAudioId(audioPlayerListData.getList().get(audioPlayerListData.getIndex()).getAudioId());
        favoriteBean.setAudioType(audioPlayerListData.getList().get(audioPlayerListData.getIndex()).getAudioType());
        favoriteBean.setAlbumId(audioPlayerListData.getList().get(audioPlayerListData.getIndex()).getAlbumId());
        if (isFavorite) {
            viewModel.dislike(favoriteBean).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        isFavorite = false;
                        bindingView.ivFavorite.setImageResource(R.mipmap.no_favorite);
                        bindingView.tvFavorite.setText("收藏");
                    }
                }
            });
        } else {
            viewModel.like(favoriteBean).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        isFavorite = true;
                        bindingView.ivFavorite.setImageResource(R.mipmap.favorite);
                        bindingView.tvFavorite.setText("取消收藏");
                    }
                }
            });
        }
    }

    /**
     * Uses the track at currentIndex. A favorited track sends its album with favoriteType and is
     * gated on the stored device version: -1 shows the asleep or offline message, and below 311811
     * asks for an upgrade. Otherwise album id and audio index are sent with no version check.
     */
    public void push() {
        if (audioPlayerListData == null || audioPlayerListData.getList().isEmpty()) {
            ToastHelper.showToast("没有播放内容");
            return;
        }
        AudioPlayerListData.ListBean bean = audioPlayerListData.getList().get(currentIndex);
        if (isFavorite) {
            ScheduleControlEntity3 data = new ScheduleControlEntity3(
                    bean.getAlbumId(), favoriteType);
            if (PrefUtils.getDeviceVersion() == -1) {
                ToastHelper.showToast("设备休眠或断网，无法推送");
            } else if (PrefUtils.getDeviceVersion() < 311811) {
                ToastHelper.showToast("设备版本过低,升级后再试喔~");
            } else {
                viewModel.controlDevice3(this, data);
            }
        } else {
            ScheduleControlEntity2 data =
                    new ScheduleControlEntity2(bean.getAlbumId(), bean.getAudioIndex());
            viewModel.controlDevice2(AudioPlayerActivity.this, data);
        }

    }

    /**
     * Delegates to the binder; the icon and disc then follow from the status events that come
     * back.
     */
    public void playerStatus() {
        if (mBinder != null) {
            mBinder.play();
        } else {
            ToastHelper.showToast("没有播放内容");
        }
    }

    /**
     * rotate is always set when mBinder is non-null, because binding happens only after
     * refreshView creates it. Ending it makes the next STARTED event spin from zero.
     */
    public void pro() {
        if (mBinder != null) {
            rotate.end();
            mBinder.previous();
        } else {
            ToastHelper.showToast("没有播放内容");
        }
    }

    public void next() {
        if (mBinder != null) {
            rotate.end();
            mBinder.next();
        } else {
            ToastHelper.showToast("没有播放内容");
        }
    }

    /**
     * The new mode is reported back as a flag 4 event, which updates the icon.
     */
    public void cycle() {
        if (mBinder != null) {
            mBinder.setPlayMode();
        } else {
            ToastHelper.showToast("没有播放内容");
        }
    }

    public void showList() {
        if (mBinder != null) {
            showAudioListDialog();
        } else {
            ToastHelper.showToast("没有播放内容");
        }
    }

    /**
     * The dialog is built once over the same list object, so removals change both. The dismiss
     * listener is attached again on every call.
     */
    private void showAudioListDialog() {
        if (audioListDialog == null) {
            audioListDialog = AudioListDialog.showDialog(mContext, audioPlayerListData.getList(), new AudioListDialog.ItemInfoListener() {
                @Override
                public void removeItem(int position) {
                    // Example: the player is at queue index 5 and position 2 is removed, so
                    // currentIndex becomes 4. The player gets the shorter list with index 4 and
                    // keeps the same track. The base is the player's queue index, not the old
                    // currentIndex.
                    if (position < currentIndex) { //删除当前向上的音频
                        currentIndex = AudioPlayer.getInstance().getQueueIndex() - 1;
                        audioListDialog.removeItem(position);
                        audioPlayerListData.getList().remove(position);
                        AudioPlayer.getInstance().setQueueAndIndex(audioPlayerListData.getList(), currentIndex);
                    } else if (position == currentIndex) {   //删除当前音频 提示无法删除
                        ToastHelper.showToast("正在播放无法删除哦~");
                    } else {  //删除之后向下的item
                        // Rows after the playing one do not shift its index, so only the queue is
                        // replaced.
                        audioListDialog.removeItem(position);
                        audioPlayerListData.getList().remove(position);
                        AudioPlayer.getInstance().setQueue(audioPlayerListData.getList());
                    }
                }

                @Override
                public void item(int index, boolean isPlay) {
                    audioPlayerListData.setIndex(index);
                    if (isPlay) {
                        AudioPlayer.getInstance().setPlayIndex(index);
                        AudioPlayer.getInstance().play();
                    }
                }
            });
        }
        audioListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != audioListDialog) {
                    // Releases the immersion bar that was attached to the dialog.
                    ImmersionBar.destroy(AudioPlayerActivity.this, audioListDialog);
                }
            }
        });
        // Each showing redraws the rows with the current index and play state, since the dialog is
        // reused.
        if (!audioListDialog.isShowing()) {
            audioListDialog.show();
            audioListDialog.referenceList(audioPlayerListData.getList(), currentIndex, isPlaying);
        }
    }
}
