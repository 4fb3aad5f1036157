/*
 * Plays one recorded clip from external storage through TipManager and reports how it finished to
 * a ReadingPlaybackControl. audioTaskId holds the tip id of the current playback, and the pause,
 * resume and stop methods act only while it is not -1. submitWork sends the report through the
 * repository and saves the server result as JSON in preferences.
 */
package ai.zile.app.course.lesson.sections.showtime.report;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.SubmitWorkResult;
import ai.zile.app.course.bean.UserReportAudio;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.List;

public class ShowTimeReportViewModel extends BaseViewModel {
    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public String category = "Story";
    /**
     * Set by the activity before each playCurrentRecord call.
     */
    public String currentAudioPath = null;
    /**
     * -1 means nothing is tracked. It is reset when a playback ends, is interrupted or fails.
     */
    public long audioTaskId = -1;
    public MutableLiveData<String> imageLiveData = new MutableLiveData<>();
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public ShowTimeReportViewModel(Application application) {
        super(application);
    }

    protected ShowTimeReportRepository createRepository() {
        return new ShowTimeReportRepository();
    }

    /**
     * Returns without calling the control when the path is empty or the file does not exist, so a
     * caller that waits for a callback does not advance.
     */
    public void playCurrentRecord(final ReadingPlaybackControl control) {
        if (TextUtils.isEmpty(currentAudioPath)) {
            return;
        }

        if (!FileUtils2.isFileExists(currentAudioPath)) {
            return;
        }

        // Stops the previous tip first, so only one recording plays at a time.
        if (-1 != audioTaskId) {
            TipManager.getInstance().stopPlayTip(audioTaskId);
        }

        audioTaskId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playExtralStorageFile(audioTaskId, currentAudioPath, new TipCallback() {
            @Override
            public void onPlayStart(long tipId) {
            }

            @Override
            public void onPlayEnd(long tipId) {
                // A normal end is reported as onStartPlay, an interrupt as onPausePlay and a
                // failure as onStopPlay. The activity advances to the next clip on all three.
                audioTaskId = -1;
                if (control != null) {
                    control.onStartPlay();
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
                audioTaskId = -1;
                if (control != null) {
                    control.onPausePlay();
                }
            }

            @Override
            public void onPlayFailure(long tipId, String errorDescription) {
                audioTaskId = -1;
                if (control != null) {
                    control.onStopPlay();
                }
            }
        });
    }

    public void pausePlayback() {
        if (-1 == audioTaskId)
            return;
        TipManager.getInstance().pausePlayTip(audioTaskId);
    }

    public void resumePlayback() {
        if (-1 == audioTaskId)
            return;
        TipManager.getInstance().resumePlayTip(audioTaskId);
    }

    /**
     * Leaves audioTaskId unchanged. Only the TipManager callbacks reset it.
     */
    public void stopPlayback() {
        if (-1 == audioTaskId) {
            return;
        }
        TipManager.getInstance().stopPlayTip(audioTaskId);
    }

    /**
     * The repository field is cast to this screen's repository. ResultMap unwraps the BaseResult
     * before success or error is handled. The returned LiveData is created here and is not given a
     * value in this method.
     */
    @SuppressLint({"AutoDispose", "CheckResult"})
    public MutableLiveData<Boolean> submitWork(int courseId, int lessonId, int currentLevel, int score, int number, List<UserReportAudio> audioList) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((ShowTimeReportRepository) repository).submitWork(courseId, lessonId, currentLevel, score, number, audioList)
                .map(new ResultMap<>())
                .subscribe(submitWorkResult -> onSubmitSuccess(submitWorkResult), e -> onSubmitError(e));
        return liveData;
    }

    /**
     * Stores the whole result as a JSON string in preferences.
     */
    private static void onSubmitSuccess(SubmitWorkResult submitWorkResult) throws Exception {
        PrefUtils.setCourseSubmitWorkResult(new Gson().toJson(submitWorkResult));
    }

    /**
     * Shows a submission-failed toast. The error details are not used.
     */
    private static void onSubmitError(Throwable e) throws Exception {
        ToastHelper.showToast("作品提交失败");
    }
}
