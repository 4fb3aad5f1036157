/*
 * Holds the state of the show-time reading page: the story, the text and page-counter LiveData,
 * and the resolved audio path of the current page. updateStoryItem sets the text and audioPath,
 * and playAudio then plays that path through TipManager. The active tip is tracked in playingId,
 * so pause, resume and stop act on it and a new play stops the old one. playSound plays bundled
 * alert assets and signals through a LiveData when they are over. reportLearnStart posts a
 * SHOWTIME_SPEAK event and, if that fails, saves the event in LessonCacheManager.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.content;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.LevelEventType;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.cache.LessonCacheManager;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class ShowTimeContentViewModel extends BaseViewModel {

    private final static String TAG = ShowTimeContentViewModel.class.getSimpleName();

    // 故事音频地址
    public String audioPath = null;

    // 故事
    public StoryBean story = null;

    // 播放音频id
    public long playingId = -1;

    public ObservableField<Boolean> speaking = new ObservableField<>();

    // 故事文案
    public MutableLiveData<String> currentText = new MutableLiveData<>();

    // 页码
    public MutableLiveData<String> progressText = new MutableLiveData<>();

    public MutableLiveData<List<String>> wordsLiveData = new MutableLiveData<>();

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public ShowTimeContentViewModel(Application application) {
        super(application);

        // Starts with an empty list so observers never get null at the start.
        wordsLiveData.setValue(new ArrayList<>());
    }

    protected ShowTimeContentRepository createRepository() {
        return new ShowTimeContentRepository();
    }

    public StoryBean getStory() {
        return story;
    }

    /**
     * 更新当前故事信息
     */
    public void updateStoryItem(int courseId, int lessonId, StoryBean.StoriesBean storyItem) {
        // A null item clears both the text and audioPath, so a later playAudio returns without
        // playing anything.
        currentText.setValue(null == storyItem ? null : storyItem.getTextEN());
        if (null == storyItem || null == storyItem.getAudio()) {
            this.audioPath = null;
        } else {

            // 资源目录
            this.audioPath = LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, storyItem.getAudio());
        }
    }

    /**
     * 更新当前页码
     */
    public void updateProgress(int currentItemIndex) {
        // Needs setStory to have been called first. Index 3 with 8 pages gives "3/8", and a null
        // list gives "3/0". The index is shown as passed, so the caller decides whether it counts
        // from 0 or 1.
        List<StoryBean.StoriesBean> storiesBeans = getStory().getStories();
        int totalItemCount = null == storiesBeans ? 0 : storiesBeans.size();
        this.progressText.setValue(currentItemIndex + "/" + totalItemCount);
    }

    /**
     * 播放音频
     *
     * @param playbackControl 播放状态监控
     */
    public void playAudio(ReadingPlaybackControl playbackControl) {
        try {
            // The speakerphone is turned on before any check. Any exception is only printed, so
            // playback goes on.
            AudioManager audioManager = (AudioManager) BaseApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setSpeakerphoneOn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty path or a missing file returns quietly, and playbackControl gets no call at
        // all.
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }

        if (!FileUtils2.exists(audioPath)) {
            return;
        }

        // Stops the previous tip first so that two story clips never overlap.
        if (-1 != playingId) {
            TipManager.getInstance().stopPlayTip(playingId);
        }

        playingId = TipManager.getInstance().nextTipId();
        // Each ending event clears playingId and tells the control: a normal end calls
        // onStartPlay, an interrupt calls onPausePlay and a failure calls onStopPlay.
        TipManager.getInstance().playExtralStorageFile(playingId, audioPath, new TipCallback() {
            @Override
            public void onPlayStart(long tipId) {

            }

            @Override
            public void onPlayEnd(long tipId) {
                playingId = -1;

                if (null != playbackControl) {
                    playbackControl.onStartPlay();
                }
            }

            @Override
            public void onPause(long tipId) {

            }

            @Override
            public void onResume(long tipId) {

            }

            @Override
            public void onInterrupt(long tipId) {
                playingId = -1;

                if (null != playbackControl) {
                    playbackControl.onPausePlay();
                }
            }

            @Override
            public void onPlayFailure(long tipId, String message) {
                playingId = -1;

                if (null != playbackControl) {
                    playbackControl.onStopPlay();
                }
            }
        });
    }

    /**
     * 暂停播放
     */
    public void pauseAudio() {
        // Does nothing when no tip is active. resumeAudio and stopAudio use the same -1 check.
        if (-1 == playingId) {
            return;
        }
        TipManager.getInstance().pausePlayTip(playingId);
    }

    /**
     * 恢复播放
     */
    public void resumeAudio() {
        if (-1 == playingId) {
            return;
        }
        TipManager.getInstance().resumePlayTip(playingId);
    }

    /**
     * 停止播放
     */
    public void stopAudio() {
        // playingId is not reset here; only the playback callbacks clear it.
        if (-1 == playingId) {
            return;
        }
        TipManager.getInstance().stopPlayTip(playingId);
    }

    /**
     * 播放重试提示音
     */
    public MutableLiveData<Boolean> playTryAgainSound() {
        // Plays a file bundled in the app's assets, not a downloaded lesson resource.
        return playSound("sound/alert/try_again.mp3");
    }

    private MutableLiveData<Boolean> playSound(String alertAsset) {
        // Set to true on end, interrupt or failure, so observers learn only that the sound is
        // over, not whether it played.
        MutableLiveData result = new MutableLiveData();

        // Replaces playingId, so pauseAudio, resumeAudio and stopAudio then act on this alert tip.
        playingId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAssetFile(playingId, alertAsset, new TipCallback() {
            @Override
            public void onPlayStart(long tipId) {

            }

            @Override
            public void onPlayEnd(long tipId) {
                // The callback is unregistered only while this tip is still the one held in
                // playingId.
                if (playingId == tipId) {
                    TipManager.getInstance().unRegisterTipCallback(tipId);

                }

                result.setValue(true);
            }

            @Override
            public void onPause(long tipId) {

            }

            @Override
            public void onResume(long tipId) {

            }

            @Override
            public void onInterrupt(long tipId) {
                if (playingId == tipId) {
                    TipManager.getInstance().unRegisterTipCallback(tipId);
                }

                result.setValue(true);
            }

            @Override
            public void onPlayFailure(long tipId, String message) {
                if (playingId == tipId) {
                    TipManager.getInstance().unRegisterTipCallback(tipId);
                }

                result.setValue(true);
            }
        });

        return result;
    }


    /**
     * 上报开始学习
     *
     * @param currentLevelIndex 当前关卡索引
     */
    public void reportLearnStart(int currentLevelIndex) {
        // Looks up the section id from the level index. AutoDispose ties the subscription to this
        // view model's lifecycle.
        final int sectionId = LevelDispatcher.getInstance().getSectionId(currentLevelIndex);
        ((ShowTimeContentRepository) repository).reportLearnEvent(sectionId, LevelEventType.SHOWTIME_SPEAK)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(result -> onReportSuccess(sectionId, result), e -> onReportFailure(sectionId, e));
    }

    /**
     * On success the event is only logged.
     */
    private static void onReportSuccess(int sectionId, BaseResult result) throws Exception {
        Logger.logDebugTagged(TAG, "report learn start ok, sectionId:" + sectionId);
    }

    /**
     * On failure the event is kept in the lesson cache under the current kid id instead of being
     * dropped.
     */
    private static void onReportFailure(int sectionId, Throwable e) throws Exception {
        Logger.logDebugTagged(TAG, "report learn start failed, sectionId:" + sectionId);

        // 保存事件
        LessonCacheManager.getInstance().saveEvent(PrefUtils.getKidId(), sectionId, LevelEventType.SHOWTIME_SPEAK);
    }

    /**
     * Must be called before updateProgress, which reads the stories from this field.
     */
    public void setStory(StoryBean storyBean) {
        this.story = storyBean;
    }
}
