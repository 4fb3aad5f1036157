/*
 * Holds the state for the reading screen: the current page's Chinese and English text, its
 * resolved audio path, and observable fields for the displayed text, title, page indicator and
 * book-opening flag. setStory loads a page and setTranslating picks which language currentText
 * shows. Narration goes through TipManager. currentTipId is -1 when no tip is active; it is set
 * when playAudio starts a tip and reset on end, failure or interrupt. pauseAudio, resumeAudio and
 * stopAudio do nothing while it is -1.
 */
package ai.zile.app.course.lesson.sections.reading;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import java.util.List;

public class ReadingViewModel extends BaseViewModel {

    private static final String TAG = "ReadingViewModel";

    private boolean translating = false;
    private String chineseText = "";
    private String englishText = "";
    private String audioPath = null;

    public ObservableField<String> currentText = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> pageIndicator = new ObservableField<>();
    public ObservableField<Boolean> bookOpening = new ObservableField<>();

    /**
     * Holds -1 while no narration tip is active, so isAudioPlaying reports false.
     */
    private long currentTipId = -1;

    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public ReadingViewModel(Application application) {
        super(application);
        // Starts true so the UI begins in the book-opening state; the activity clears it when the
        // opening animation ends.
        bookOpening.set(true);
    }

    protected ReadingSection createRepository() {
        return new ReadingSection();
    }

    public void setStory(int courseId, int lessonId, StoryBean.StoriesBean story){
        chineseText = story == null ? null : story.getTextCN();
        englishText = story == null ? null : story.getTextEN();
        // A null story or null audio leaves the path null, and playAudio then returns without
        // playing.
        if (story == null || story.getAudio() == null) {
            audioPath = null;
        } else {
            audioPath = LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, story.getAudio());
        }
        updateText();
    }

    public void updatePageIndicator(int page, List<StoryBean.StoriesBean> stories) {
        int maxPage = stories != null ? stories.size() : 0;
        pageIndicator.set(page + "/" + maxPage);
    }

    public void setTranslating(boolean translating) {
        this.translating = translating;
        updateText();
    }

    private void updateText() {
        // Example: while translating with null Chinese text, currentText becomes "" rather than
        // null.
        String content = translating ? chineseText : englishText;
        currentText.set(content != null ? content : "");
    }

    /**
     * Any active tip is stopped first, even when enabled is false, so a disabled call only
     * silences the current audio. An empty path or a missing file returns without invoking any
     * callback.
     */
    public void playAudio(boolean enabled, ReadingPlaybackControl control) {

        if (-1L != currentTipId) {
            TipManager.getInstance().stopPlayTip(currentTipId);
            currentTipId = -1L;
        }

        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(audioPath)) {
            return;
        }

        if (!FileUtils2.isFileExists(audioPath)) {
            return;
        }

        currentTipId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playExtralStorageFile(currentTipId, audioPath, new TipCallback() {

            // Each terminal event clears the tip id before notifying the control: interrupt maps
            // to onPausePlay, failure to onStopPlay, and normal end to onStartPlay.
            @Override
            public void onInterrupt(long tipIndex) {
                currentTipId = -1L;
                if (control != null) {
                    control.onPausePlay();
                }
            }

            @Override
            public void onPlayFailure(long tipIndex, String err) {
                currentTipId = -1L;
                if (control != null) {
                    control.onStopPlay();
                }
            }

            @Override
            public void onPause(long tipIndex) {}

            @Override
            public void onResume(long tipIndex) {}

            @Override
            public void onPlayStart(long tipIndex) {}

            @Override
            public void onPlayEnd(long tipIndex) {
                currentTipId = -1L;
                if (control != null) {
                    control.onStartPlay();
                }
            }
        });
    }

    public void pauseAudio() {
        if (-1L == currentTipId) {
            return;
        }
        TipManager.getInstance().pausePlayTip(currentTipId);
    }

    public void resumeAudio() {
        if (-1L == currentTipId) {
            return;
        }
        TipManager.getInstance().resumePlayTip(currentTipId);
    }

    public void stopAudio() {
        if (-1L == currentTipId) {
            return;
        }
        TipManager.getInstance().stopPlayTip(currentTipId);
    }

    /**
     * A paused tip still counts as playing, because only end, failure, interrupt or a new
     * playAudio call clear the id.
     */
    public boolean isAudioPlaying(){
        return -1L != currentTipId;
    }

}
