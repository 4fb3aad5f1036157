package ai.zile.app.player.main;

import ai.zile.app.base.bean.AudioPlayerListData;
import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.player.api.PlayerApi;
import ai.zile.app.player.backplayer.AudioPlayer;
import ai.zile.app.player.backplayer.ManagedMediaPlayer;
import ai.zile.app.player.bean.AudioBean;
import ai.zile.app.player.bean.FavoriteBean;
import ai.zile.app.player.bean.ScheduleControlEntity2;
import ai.zile.app.player.bean.ScheduleControlEntity3;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * The player the main screen hands its playlists to: a list from a task (bus 28), from the
 * favourites (bus 29) or an album from a web page (bus 27). It loads the list into the shared
 * AudioPlayer and plays from the given index; its controls act on what is playing.
 */
public class AudioPlayerDialogFragment extends DialogFragment {

    private List<AudioPlayerListData.ListBean> list;
    private ScheduleControlEntityFromTask pushDeviceBean;
    private boolean isFavorite;
    private int favoriteType;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A task's audio list; pushing sends the task's content list to the device.
     */
    public void referenceData(List<AudioPlayerListData.ListBean> list, int index, ScheduleControlEntityFromTask pushDeviceBean) {
        this.pushDeviceBean = pushDeviceBean;
        this.isFavorite = false;
        play(list, index);
    }

    /**
     * A favourites list; pushing sends the favourites of favoriteType to the device.
     */
    public void referenceData(List<AudioPlayerListData.ListBean> list, int index, boolean isFavorite, int favoriteType) {
        this.pushDeviceBean = null;
        this.isFavorite = isFavorite;
        this.favoriteType = favoriteType;
        play(list, index);
    }

    /**
     * An album: its audio list is fetched, then played from audioIndex.
     */
    public void referenceData(AudioBean bean) {
        this.pushDeviceBean = null;
        this.isFavorite = false;
        disposables.add(PlayerApi.getAudioList(Integer.parseInt(bean.getAlbumId()))
                .subscribe(result -> {
                    if (result.getCode() == 10000 && result.getData() != null) {
                        play(result.getData().getList(), bean.getAudioIndex());
                    }
                }, error -> ToastHelper.showToast("网络连接失败")));
    }

    private void play(List<AudioPlayerListData.ListBean> list, int index) {
        this.list = list;
        if (list == null || list.isEmpty()) {
            ToastHelper.showToast("没有播放内容");
            return;
        }
        AudioPlayer.getInstance().setQueueAndIndex(list, index);
        AudioPlayer.getInstance().play();
    }

    /**
     * Drops the pending requests and the list; the shared player is released by its owner.
     */
    public void release() {
        disposables.clear();
        list = null;
        pushDeviceBean = null;
    }

    public void hide() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Toggles between list loop and single loop, as the player screen does.
     */
    public void cycle() {
        AudioPlayer player = AudioPlayer.getInstance();
        if (player.getPlayMode() == AudioPlayer.PlayMode.LOOP) {
            ToastHelper.showToast("单曲循环");
            player.setPlayMode(AudioPlayer.PlayMode.REPEAT);
        } else if (player.getPlayMode() == AudioPlayer.PlayMode.REPEAT) {
            ToastHelper.showToast("列表循环");
            player.setPlayMode(AudioPlayer.PlayMode.LOOP);
        }
    }

    public void next() {
        if (hasContent()) AudioPlayer.getInstance().next();
    }

    public void pro() {
        if (hasContent()) AudioPlayer.getInstance().previous();
    }

    /**
     * Play/pause toggle: a paused player starts again, a playing one pauses, otherwise the current
     * item is loaded.
     */
    public void playerStatus() {
        if (!hasContent()) return;
        AudioPlayer player = AudioPlayer.getInstance();
        ManagedMediaPlayer.Status status = player.getStatus();
        if (status == ManagedMediaPlayer.Status.PAUSED) {
            player.start();
        } else if (status == ManagedMediaPlayer.Status.STARTED || status == ManagedMediaPlayer.Status.RESUME) {
            player.pause();
        } else {
            player.play();
        }
    }

    public void push() {
        if (!hasContent()) return;
        String deviceId = PrefUtils.getDuyayaDeviceId();
        String kidId = PrefUtils.getKidId();
        AudioPlayerListData.ListBean bean = AudioPlayer.getInstance().getNowPlaying();
        if (pushDeviceBean != null) {
            if (bean != null) pushDeviceBean.putContentId(bean.getAudioId());
            disposables.add(PlayerApi.controlDeviceFromTask(deviceId, kidId, PrefUtils.getFamilyId(), pushDeviceBean)
                    .subscribe(result -> onPushResult(result.getCode()), error -> onPushResult(-1)));
        } else if (isFavorite) {
            disposables.add(PlayerApi.controlDevice3(deviceId, kidId, PrefUtils.getFamilyId(),
                    new ScheduleControlEntity3(bean == null ? 0 : bean.getAlbumId(), favoriteType))
                    .subscribe(result -> onPushResult(result.getCode()), error -> onPushResult(-1)));
        } else if (bean != null) {
            disposables.add(PlayerApi.controlDevice2(deviceId, kidId, PrefUtils.getFamilyId(),
                    new ScheduleControlEntity2(bean.getAlbumId(), AudioPlayer.getInstance().getQueueIndex()))
                    .subscribe(result -> onPushResult(result.getCode()), error -> onPushResult(-1)));
        }
    }

    private void onPushResult(int code) {
        ToastHelper.showToast(code == 10000 ? "推送成功" : "设备休眠或断网，无法修改进行推送");
    }

    /**
     * Likes the playing item.
     */
    public void favorite() {
        AudioPlayerListData.ListBean bean = AudioPlayer.getInstance().getNowPlaying();
        if (bean == null) {
            ToastHelper.showToast("没有播放内容");
            return;
        }
        FavoriteBean favoriteBean = new FavoriteBean();
        favoriteBean.setAudioId(bean.getAudioId());
        favoriteBean.setAudioType(bean.getAudioType());
        favoriteBean.setAlbumId(bean.getAlbumId());
        disposables.add(PlayerApi.like(favoriteBean)
                .subscribe(result -> {
                    if (Boolean.TRUE.equals(result.getData())) ToastHelper.showToast("收藏成功");
                }, error -> ToastHelper.showToast("网络连接失败")));
    }

    /**
     * Opens the player screen, which shows the whole list.
     */
    public void list() {
        if (!hasContent()) return;
        AudioPlayerListData data = new AudioPlayerListData();
        data.setIndex(AudioPlayer.getInstance().getQueueIndex());
        data.setList(AudioPlayer.getInstance().getQueue());
        ARouter.getInstance()
                .build("/player/path_audio_player")
                .withSerializable("AudioPlayerListData", data)
                .navigation();
    }

    public void speed() {
        String speed = AudioPlayer.getInstance().speed();
        if (speed != null) {
            ToastHelper.showToast(speed);
        }
    }

    private boolean hasContent() {
        if (list == null || list.isEmpty()) {
            ToastHelper.showToast("没有播放内容");
            return false;
        }
        return true;
    }
}
