/*
 * Report screen shown after a show-time section. It draws the star level for the routed score,
 * posts the result on the RxBus and hides the retry controls once every level is complete.
 * loadData converts each recorded clip on the io scheduler, requests an upload URL for it and
 * uploads it. The view model submits the work once the count of successful uploads equals the
 * number of recordings. The screen also plays the recordings back one after another, and lifecycle
 * calls pause, resume or stop that playback.
 */
package ai.zile.app.course.lesson.sections.showtime.report;

import io.reactivex.Observable;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.bean.UploadUrlBean;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.ResultException;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.bean.RefreshStarBean;
import ai.zile.app.course.bean.UserReportAudio;
import ai.zile.app.course.databinding.CourseFragmentShowTimeReportBinding;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;
import ai.zile.audio_convert.AudioConverter;
import ai.zile.audio_convert.callback.AudioConvertCallback;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.uber.autodispose.AutoDispose;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@Route(path = "/course/showtime/report")
public class ShowTimeReportActivity extends BaseCourseReportActivity<ShowTimeReportViewModel,
												  CourseFragmentShowTimeReportBinding> {


    @Autowired
    int score;

    @Autowired
    String title;

    @Autowired
    String imageLeft;

    @Autowired
    String imageRight;

    @Autowired
    int left;

    @Autowired
    int top;

    @Autowired
    int right;

    @Autowired
    int bottom;

    @Autowired
    int openMouthNumber;

    /**
     * Clip paths from the intent extra "recordList". This is null until loadData runs, so
     * togglePlayback ignores taps before then.
     */
    List<String> recordList;

    /**
     * Counts the clips started in the current playback run, so the clip playing is at playIndex -
     * 1. A value of 0 means idle.
     */
    int playIndex;

    /**
     * Number of clips uploaded successfully. It is set to -1 when an upload URL request or an
     * upload fails.
     */
    int uploadedCount;

    /**
     * Set when the user stops playback, so completion callbacks from the stopped clip do not
     * restart the chain.
     */
    boolean paused;

    /**
     * Collects one UserReportAudio (storage key and duration) per converted clip. This list is
     * sent with submitWork.
     */
    public MutableLiveData<List<UserReportAudio>> audioList = new MutableLiveData<>();



    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_show_time_report;
    }


    @Override
    protected void initView() {
        // reportFlag is set from the routed score before the base initView runs; it is the level
        // posted on the bus and later submitted.
        reportFlag = score;
        super.initView();
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        // 设置图片
        if(score == 1)
        {
            showGoodLayout();
        }
        else if( score == 2)
        {
            bindingView.imageViewLevelThree.setBackgroundResource(R.drawable.course_ic_show_time_report_star_gray);
            bindingView.imageViewLevelThree.setImageResource(0);
            bindingView.imageViewPrize.setImageResource(R.drawable.course_ic_show_time_report_prize_gray);
            bindingView.textViewLevel.setText("Great");
        }

        bindingView.setViewModel(viewModel);

        bindingView.relativeBackground.setBackgroundResource(getBackgroundRes());

        viewModel.titleLiveData.setValue(title);

        // Posts the course, the lesson and the score under bus code 6, using the value copied into
        // reportFlag above.
        RxBus.getInstance().post(6, new RefreshStarBean(courseId, lessonId, reportFlag));
        // 判断是否全部已经完成得星，完成则隐藏按钮
        boolean isAllComplete = LevelDispatcher.getInstance().isAllComplete(levelIndex, sectionIndex);

        if (isAllComplete)
        {
            bindingView.imageViewRetry.setVisibility(View.GONE);
            bindingView.textViewRetry.setVisibility(View.GONE);
        }
        showContentView();
    }

    @Override
    protected void loadData() {
        recordList = getIntent().getStringArrayListExtra("recordList");
        // Stores the open-mouth count before the clips are processed.
        PrefUtils.setThisClassSpeakCount( openMouthNumber);

        // A fresh list replaces the field before any upload starts, so uploadClip appends only
        // this run's clips.
        audioList = new MutableLiveData<>();
        audioList.setValue(new ArrayList<>());

        // Each path is emitted and converted on the io scheduler. Conversion and the network
        // callbacks drive everything after this.
        Observable.fromArray(recordList.toArray(new String[recordList.size()]))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(s -> processRecord((String) s));
    }

    private void processRecord(String path) throws Exception {
        convertAndUpload(path);
    }

    /**
     * A tap while a run is active, meaning playIndex is above 0, stops playback and resets the
     * icon. Otherwise the tap starts from the first clip.
     */
    public void togglePlayback() {
        if (null == recordList) {
            return;
        }

        if (playIndex > 0) {
            viewModel.currentAudioPath = null;
            bindingView.imageViewPlayRecord.setImageResource(R.drawable.course_ic_show_time_play_record);
            playIndex = 0;
            paused = true;
            viewModel.stopPlayback();
            return;
        }

        paused = false;
        playNextRecord();
        bindingView.imageViewPlayRecord.setImageResource(R.drawable.course_ic_show_time_playing_record);
        ServiceFacade.getPrimaryService().dispatch(Integer.valueOf(1),Integer.valueOf(4));
    }

    /**
     * Example with two clips: the first call plays index 0 with playIndex 1, the next plays index
     * 1 with playIndex 2, and the third resets playIndex to 0 and restores the play icon. If
     * playCurrentRecord returns without a callback because the path is empty or the file is
     * missing, the run stays at that point.
     */
    public void playNextRecord() {
        if (paused)
            return;

        // The post-increment compares the old value. playIndex is already advanced when the clip
        // at playIndex - 1 is read.
        if (playIndex++ > recordList.size() - 1) {
            bindingView.imageViewPlayRecord.setImageResource(R.drawable.course_ic_show_time_play_record);
            playIndex = 0;
            return;
        }
        viewModel.currentAudioPath = recordList.get(playIndex - 1);

        // End, interrupt and failure all advance to the next clip, so an interrupted or failed
        // clip is skipped, not retried.
        viewModel.playCurrentRecord(new ReadingPlaybackControl() {
            @Override
            public void onStartPlay() {
                playNextRecord();
            }

            @Override
            public void onPausePlay() {
                playNextRecord();
            }

            @Override
            public void onStopPlay() {
                playNextRecord();
            }
        });
    }

    /**
     * Moves star one to the left of star two, centers star two inside viewBackground, hides the
     * prize and grays stars two and three. Assigning -1 clears the leftToRight constraints that
     * were set earlier.
     */
    private void showGoodLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bindingView.imageViewLevelOne.getLayoutParams();
        layoutParams.rightToLeft = R.id.imageViewLevelTwo;
        layoutParams.leftToRight = -1;
        // getDimension returns pixels, and the cast truncates the fractional part.
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dp_22);
        bindingView.imageViewLevelOne.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) bindingView.imageViewLevelTwo.getLayoutParams();
        layoutParams1.leftToLeft = R.id.viewBackground;
        layoutParams1.rightToRight = R.id.viewBackground;
        layoutParams1.leftToRight = -1;
        bindingView.imageViewLevelTwo.setLayoutParams(layoutParams1);

        bindingView.imageViewPrize.setVisibility(View.GONE);
        bindingView.imageViewLevelTwo.setBackgroundResource(R.drawable.course_ic_show_time_report_star_gray);
        bindingView.imageViewLevelTwo.setImageResource(0);
        bindingView.imageViewLevelThree.setBackgroundResource(R.drawable.course_ic_show_time_report_star_gray);
        bindingView.imageViewLevelThree.setImageResource(0);
        bindingView.textViewLevel.setText("Good");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only acts while the view model tracks a playing tip.
        viewModel.pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.resumePlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.stopPlayback();
    }



    /**
     * Converts the recording, asks for an upload URL, then uploads the converted clip.
     */
    public void convertAndUpload(String path) {
        // Each clip goes through convert, then upload URL, then upload, then a count. A conversion
        // error only logs and toasts without changing uploadedCount, so that run can never reach
        // recordList.size() and nothing is submitted.
        AudioConverter.getInstance(BaseApp.getInstance()).convert(new File(path), new AudioConvertCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onConverted(File file, int duration) {
                // A new repository instance is created for each request.
                viewModel.createRepository().requestUploadUrl()
                        .map(new ResultMap<>())
                        .subscribe(bean -> onUploadBean(duration, file.getAbsolutePath(), bean), e -> onUploadBeanFailed(e));
            }

            private void onUploadBean(int duration, String path, UploadUrlBean bean) throws Exception {
                // The converter's duration is multiplied by 1000 before it is stored, so 3 becomes
                // 3000.
                uploadClip(bean, duration * 1000, path);
            }

            private void onUploadBeanFailed(Throwable e) throws Exception {
                if (e instanceof ResultException)
                    ToastHelper.showToast("获取上传Mp3Url失败");
                else
                    ToastHelper.showToast(e.getMessage());
                // Marks the run as failed. A later successful upload then counts up from -1.
                uploadedCount = -1;
            }

            @Override
            public void onError(Exception e) {
                Logger.logError(e.getMessage());
                ToastHelper.showToast(e.getMessage());
            }
        });
    }

    private void uploadClip(UploadUrlBean uploadUrlBean, int duration, String path) {
        // The entry is added before the upload result is known. Entries follow the order in which
        // upload URLs arrive, not the order of recordList.
        audioList.getValue().add(new UserReportAudio(uploadUrlBean.getOssKey(), duration));

        if (null != uploadUrlBean) {
            viewModel.createRepository().uploadFile(uploadUrlBean.getUploadUrl(), path, new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // isSuccessful only checks the status code, which stays readable after the
                    // body is closed.
                    response.close();
                    if (response.isSuccessful()) {
                        // Upload callbacks for different clips can arrive on different threads.
                        // Locking the increment and the comparison together lets exactly one
                        // callback see the final count.
                        synchronized (ShowTimeReportActivity.this) {
                            uploadedCount++;

                            // With three clips the count goes 1, 2, 3, and the third success
                            // submits. With an empty list no upload happens, so this check is
                            // never reached.
                            if (uploadedCount == recordList.size()) {
                                viewModel.submitWork(courseId, lessonId, LevelDispatcher.getInstance().getFirstLevelId(),
                                        reportFlag, openMouthNumber, audioList.getValue());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    Logger.logError(e.getMessage());
                    uploadedCount = -1;
                }
            });
        }
    }
}
