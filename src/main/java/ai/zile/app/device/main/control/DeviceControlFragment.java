/*
 * Shows a device's live state and lets the user send control commands to it. A refresh starts in
 * loadData, which also runs on each bus event 14. The online check there either shows the
 * no-network panel or fetches shadow info, which drives the battery, Wi-Fi name, volume and lock
 * buttons and one of four stub panels: no network, player, status text or lock. Each stub is
 * inflated at most once and kept in a field, and each show method makes its own panel visible and
 * hides the other three. Control taps go through updateSetting, and local state on the shadow
 * object changes only when the returned LiveData reports true.
 */
package ai.zile.app.device.main.control;

import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.LogFileManager;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.device.R;
import ai.zile.app.device.autoview.VolumeControll;
import ai.zile.app.device.bean.hw.ImmediateLockScreenControlEntity;
import ai.zile.app.device.bean.hw.PlayerControlEntity;
import ai.zile.app.device.bean.hw.SwitchAudioPlayerControlEntity;
import ai.zile.app.device.bean.hw.VideoPlayerControlEntity;
import ai.zile.app.device.bean.hw.VolumeControlEntity;
import ai.zile.app.device.databinding.DeviceContorlFragmentBinding;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@Route(path = "/device/fragment/control")
public class DeviceControlFragment extends BaseFragment<DeviceControlViewModel, DeviceContorlFragmentBinding> {

    /**
     * Single rotation animator for the audio cover; null until audio first plays, then reused for
     * later updates.
     */
    private ObjectAnimator mRotateAnimator;

    /**
     * Stays true until the first shadow info's version details are written to the log file, so
     * later refreshes do not write them again.
     */
    private boolean firstLog = true;
    /**
     * Panels from the stubs; each stays null until its stub is first inflated and is then reused,
     * since a ViewStub can be inflated only once.
     */
    private View songView;
    private View noWifiView;
    private View statusView;
    private View lockView;

    @Override
    protected int getLayoutId() {
        return R.layout.device_contorl_fragment;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.setLifecycleOwner(this);

        // Event code 14 on the shared bus triggers a full reload. Delivery moves to the UI thread
        // because the handlers touch views, and the fragment's scope provider disposes the
        // subscription.
        RxBus.getInstance().observe(14, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(integer -> DeviceControlFragment.this.onRefreshEvent(integer));

    }

    private void onRefreshEvent(final Integer event) throws Exception {
        loadData();
    }

    @Override
    public void loadData() {
        // Each call observes a fresh LiveData from the view model, so every reload runs the whole
        // chain below again.
        Log.e("DeviceControlFragment", "loadData: ");
        ((DeviceControlViewModel) viewModel).loadOnlineStatus(getActivity()).observe(this, d -> updateWifiState(d));

    }

    /**
     * A true result is handled as no network: the no-network panel is inflated if needed and
     * shown, the others are hidden, and no shadow info is fetched. False switches the icon to
     * Wi-Fi and fetches shadow info, whose observer continues in updateDeviceInfo.
     */
    private void updateWifiState(Boolean result) {
        if (result) {
            if (!binding.noNetworkStub.isInflated()) {
                noWifiView = binding.noNetworkStub.getViewStub().inflate();
            }
            if (noWifiView != null) {
                noWifiView.setVisibility(View.VISIBLE);
            }
            if (songView != null) {
                songView.setVisibility(View.GONE);
            }
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
            if (lockView != null) {
                lockView.setVisibility(View.GONE);
            }
            binding.wifiImage.setImageResource(R.mipmap.device_ic_nowifi);
            binding.wifiNameText.setText("无网络");
            showContentView();

        } else {
            binding.wifiImage.setImageResource(R.mipmap.device_ic_wifi);
            ((DeviceControlViewModel) viewModel).loadShadowInfo(getActivity()).observe(this, d -> updateDeviceInfo(d));
        }
    }

    /**
     * Null shadow info changes nothing, not even the content view.
     */
    private void updateDeviceInfo(DeviceShadowInfo deviceInfo) {
        if (deviceInfo != null) {
            String version = deviceInfo.getAppVersion();
            // Dots are stripped to form an integer version, e.g. "1.2.10" becomes "1210" and then
            // 1210; the string must hold only digits and dots for Integer.valueOf to parse it.
            String appVersion = version.replaceAll("\\.", "");
            int deviceVersion = Integer.valueOf(appVersion);

            PrefUtils.setDeviceVersion(deviceVersion);

            // The flag is cleared only after all three writes succeed, so if a write throws, the
            // flag stays set and the writes are tried again on the next refresh.
            if (firstLog) {
                try {
                    String appver = "appVersion:" + deviceInfo.getAppVersion();
                    String deviceId = "deviceId:" + deviceInfo.getDeviceId();
                    String firmwareVer = "firmwareVer:" + deviceInfo.getFirmwareVer();

                    LogFileManager.getInstance().writeLog(appver);
                    LogFileManager.getInstance().writeLog(deviceId);
                    LogFileManager.getInstance().writeLog(firmwareVer);

                    firstLog = false;
                    Log.e("DeviceControlFragment", "xieru: ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Listeners are set again on each refresh, replacing the previous ones, so they always
            // act on the latest deviceInfo object.
            binding.lockImage.setOnClickListener(v -> {
                ((DeviceControlViewModel) viewModel).updateSetting(getActivity(), new ImmediateLockScreenControlEntity("lock")).observe(this, d -> {

                    // Only a confirmed command updates the local lock flag. The lock panel itself
                    // appears only when a refresh reports the lock state.
                    if (d) {
                        deviceInfo.setLock(true);
                        ToastHelper.showToast("已锁屏");
                    }

                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });


            // A one-element array lets the lambdas below hold and reassign the progress view,
            // since a lambda can only capture effectively final locals.
            VolumeControll[] volumeProgress = {binding.volumeProgress};

            volumeProgress[0].setVolumelistener(volume -> {
                ((DeviceControlViewModel) viewModel).updateSetting(getActivity(), new VolumeControlEntity(volume)).observe(this, d -> {

                    if (d) {
                        // The cached volume changes only on success, so reopening the control
                        // shows the last confirmed value.
                        deviceInfo.setVolume(volume);
                    }

                });
            });

            binding.volumeImage.setOnClickListener(v -> {

                volumeProgress[0] = binding.volumeProgress;

                // The control is filled and shown only while hidden; a tap while it is visible
                // does nothing here.
                if (volumeProgress[0].getVisibility() == View.GONE) {
                    volumeProgress[0].setVisibility(View.VISIBLE);
                    volumeProgress[0].setCurrentVolumSize(deviceInfo.getVolume());
                    volumeProgress[0].show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });


            // The Wi-Fi name arrives URL-encoded and is decoded as UTF-8; an empty name shows the
            // no-network label instead, and a decoding exception leaves the previous text.
            if (TextUtils.isEmpty(deviceInfo.getWifi())) {
                binding.wifiNameText.setText("无网络");
            } else {
                try {
                    binding.wifiNameText.setText(URLDecoder.decode(deviceInfo.getWifi(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            binding.powerText.setText(deviceInfo.getBattery() + "%");
            if (deviceInfo.isCharge()) {
                binding.powerImage.setImageResource(R.drawable.ic_battery_level_charging);
            } else {
                binding.powerImage.setImageResource(R.drawable.ic_battery_level);
            }
            // The battery icon level is tens of percent by integer division: 57 gives 5, 100 gives
            // 10.
            binding.powerImage.setImageLevel(deviceInfo.getBattery() / 10);

            // Shadow info means the device answered, so the no-network panel is hidden before a
            // state panel is chosen.
            if (noWifiView != null) {
                noWifiView.setVisibility(View.GONE);
            }

            // 按设备当前状态切换显示内容
            if (!TextUtils.isEmpty(deviceInfo.getDeviceState())) {
                // An empty state, or one with no matching case, leaves whichever panel was visible
                // after the previous refresh.
                switch (deviceInfo.getDeviceState()) {
                    case "audio":
                        // Audio state without player details falls back to the standby text.
                        if (deviceInfo.getPlayerState() == null) {
                            showStatusText("杜丫丫待命中~");
                        } else {
                            //音频
                            showPlayerState(deviceInfo, true);
                        }
                        break;
                    case "video":
                        //视频
                        if (deviceInfo.getVideoListPlayerState() == null) {
                            showStatusText("杜丫丫待命中~");
                        } else {
                            showPlayerState(deviceInfo, false);
                        }
                        break;
                    case "course":
                        //上课
                        showStatusText("在上系统课呢~");
                        break;
                    case "idle":
                        //待命
                        showStatusText("杜丫丫待命中~");
                        break;
                    case "cartoon":
                        //播放动画片
                        showStatusText("在看动画片呢~");
                        break;
                    case "newguide":
                        //新手上手指引
                        showStatusText("在播放引导哦~");
                        break;
                    case "demovideo":
                        //demo视频
                        showStatusText("在播放视频呢~");
                        break;
                    case "box":
                        //识字卡
                        showStatusText("在玩词卡呢～");
                        break;
                    case "game":
                        //游戏
                        showStatusText("在玩游戏呢~");
                        break;
                    case "lock":
                        //锁屏
                        showLockView(deviceInfo);
                        break;
                }
            }
            // The content view is shown once the panels are set, whatever the state.
            showContentView();
        }
    }

    /**
     * Inflates the lock panel on first use, hides the other panels, and wires its button to send
     * an unlock command.
     */
    private void showLockView(DeviceShadowInfo deviceInfo) {

        if (!binding.lockStub.isInflated()) {
            lockView = binding.lockStub.getViewStub().inflate();
        }

        if (lockView != null) {
            lockView.setVisibility(View.VISIBLE);
        }

        if (noWifiView != null) {
            noWifiView.setVisibility(View.GONE);
        }
        if (songView != null) {
            songView.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }

        lockView.setVisibility(View.VISIBLE);

        TextView lock = lockView.findViewById(R.id.lock);

        // Returning true consumes every touch on this container, so taps do not reach the controls
        // beneath the lock panel.
        lockView.findViewById(R.id.LLLock).setOnTouchListener((v, event) -> true);

        lock.setOnClickListener(v -> {
            ((DeviceControlViewModel) viewModel).updateSetting(getActivity(), new ImmediateLockScreenControlEntity("unlock")).observe(this, d -> {

                if (d) {
                    // The panel is not hidden here; it changes only when a later refresh reports
                    // another state.
                    deviceInfo.setLock(false);
                    ToastHelper.showToast("解锁成功");
                }

            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

    }

    /**
     * Fills the shared player panel for audio or video. Audio reads from the player state and
     * video from the video list player state. The caller has checked that the state chosen by
     * isAudio is not null; the other may be null and is not read.
     */
    private void showPlayerState(DeviceShadowInfo deviceInfo, boolean isAudio) {
        DeviceShadowInfo.PlayerStateBean beans = deviceInfo.getPlayerState();
        DeviceShadowInfo.VideoListPlayerStateBean beans1 = deviceInfo.getVideoListPlayerState();

        if (!binding.playingStub.isInflated()) {
            songView = binding.playingStub.getViewStub().inflate();
        }

        if (noWifiView != null) {
            noWifiView.setVisibility(View.GONE);
        }
        if (songView != null) {
            songView.setVisibility(View.VISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        if (lockView != null) {
            lockView.setVisibility(View.GONE);
        }


        ImageView songIcon = songView.findViewById(R.id.imageViewSongIcon);
        TextView songName = songView.findViewById(R.id.textViewSongName);
        TextView ablumName = songView.findViewById(R.id.textViewAblumName);
        TextView playStatus = songView.findViewById(R.id.textViewPlayStatus);
        ImageView imageViewSongStatus = songView.findViewById(R.id.imageViewSongStatus);
        View LLSwitchAudio = songView.findViewById(R.id.LLSwitchAudio);
        ImageView prev = songView.findViewById(R.id.prev);
        ImageView next = songView.findViewById(R.id.next);
        if (isAudio) {
            // Audio covers are cropped to a circle, and the rotation animator turns this same view
            // while audio plays. Video covers load uncropped.
            Glide.with(context)
                    .load(beans.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(songIcon);
            LLSwitchAudio.setVisibility(View.VISIBLE);
            //1 为儿歌，否则为故事
            String audioType = beans.getAudioType();
            String songable = "1".equals(audioType) ? "儿歌" : "故事";
            ablumName.setText(songable);
        } else {
            Glide.with(context)
                    .load(beans1.getImageUrl())
                    .into(songIcon);
            LLSwitchAudio.setVisibility(View.GONE);
            ablumName.setText(beans1.getVideoVendor());
        }

        // Previous and next send a switch command and ignore its result; the titles update only on
        // a later refresh.
        prev.setOnClickListener(v -> {
            ((DeviceControlViewModel) viewModel).updateSetting(getActivity(), new SwitchAudioPlayerControlEntity("Prev")).observe(this, d -> {
                d.booleanValue();
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        next.setOnClickListener(v -> {
            ((DeviceControlViewModel) viewModel).updateSetting(getActivity(), new SwitchAudioPlayerControlEntity("Next")).observe(this, d -> {
                d.booleanValue();
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        try {
            if (isAudio) {
                // Audio names are URL-decoded as UTF-8, video names are shown as received.
                songName.setText(URLDecoder.decode(beans.getAudioName(), "UTF-8"));
            } else {
                songName.setText(beans1.getVideoName());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        imageViewSongStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The command comes from the cached flag: pause when playing, otherwise resume for
                // audio or start for video. On success the flag is flipped locally and the icon
                // redrawn, so each tap toggles without waiting for a refresh.
                if (isAudio) {
                    ((DeviceControlViewModel) viewModel).updateSetting(getActivity(), new PlayerControlEntity(beans.isIsPlaying() ? "Pause" : "Resume")).observe(DeviceControlFragment.this, r -> {

                        if (r) {
                            beans.setIsPlaying(!beans.isIsPlaying());
                            updatePlayIcon(beans.isIsPlaying(), true, songIcon, playStatus, imageViewSongStatus);
                        }
                    });
                } else {
                    ((DeviceControlViewModel) viewModel).updateSetting(getActivity(), new VideoPlayerControlEntity(beans1.isIsVideoPlaying() ? "pause" : "start")).observe(DeviceControlFragment.this, r -> {

                        if (r) {
                            beans1.setIsVideoPlaying(!beans1.isIsVideoPlaying());
                            updatePlayIcon(beans1.isIsVideoPlaying(), false, songIcon, playStatus, imageViewSongStatus);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Draws the first icon and animation from the state the device reported.
        updatePlayIcon(isAudio ? beans.isIsPlaying() : beans1.isIsVideoPlaying(), isAudio, songIcon, playStatus, imageViewSongStatus);
    }


    /***
     *
     * @param isPlaying  是否正在播放
     * @param isAudio  是否是 音频
     */
    private void updatePlayIcon(boolean isPlaying, boolean isAudio, ImageView songIcon, TextView playStatus, ImageView imageViewSongStatus) {
        // Playing shows the pause icon and the status label. Only audio spins the cover, one full
        // turn per 20 seconds, repeating without end. Video playback and any paused state cancel
        // the spin, which leaves the cover at its current angle.
        if (isPlaying) {
            imageViewSongStatus.setImageResource(R.mipmap.device_ic_duyaya_pause);
            playStatus.setVisibility(View.VISIBLE);
            if (isAudio) {
                // The animator is bound to the first cover view it receives, which stays valid
                // because the player panel is inflated once and its cover view reused.
                if (mRotateAnimator == null) {
                    mRotateAnimator = ObjectAnimator.ofFloat(songIcon, "rotation", 0f, 360f).setDuration(20000L);
                    mRotateAnimator.setInterpolator(new LinearInterpolator());
                    mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                }
                // Starting is skipped while running, so repeated refreshes do not jump the
                // rotation back to zero degrees.
                if (!mRotateAnimator.isRunning()) {
                    mRotateAnimator.start();
                }
            } else if (mRotateAnimator != null && mRotateAnimator.isRunning()) {
                mRotateAnimator.cancel();
            }

        } else {
            imageViewSongStatus.setImageResource(R.mipmap.device_ic_duyaya_playing);
            playStatus.setVisibility(View.GONE);
            if (mRotateAnimator != null && mRotateAnimator.isRunning()) {
                mRotateAnimator.cancel();
            }
        }
    }

    /**
     * Shows the text-only status panel with the given message, inflating it on first use and
     * hiding the other three panels.
     */
    private void showStatusText(String text) {
        if (!binding.hiStub.isInflated()) {
            statusView = binding.hiStub.getViewStub().inflate();
        }
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
        if (noWifiView != null) {
            noWifiView.setVisibility(View.GONE);
        }
        if (songView != null) {
            songView.setVisibility(View.GONE);
        }
        if (lockView != null) {
            lockView.setVisibility(View.GONE);
        }
        statusView.setVisibility(View.VISIBLE);
        TextView textViewStatus = statusView.findViewById(R.id.textViewStatus);
        textViewStatus.setText(text);
    }

}
