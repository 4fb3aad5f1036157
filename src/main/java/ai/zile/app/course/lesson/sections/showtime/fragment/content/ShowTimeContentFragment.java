/*
 * Runs one picture-book reading exercise: it shows the story cover while the story narration
 * plays, opens the book with a Lottie animation, then for each page plays the page audio and
 * records the child reading the page text for scoring. A score from MicView flows through
 * onEvaluateComplete and showScore, which stores the recording path in the view model, plays it
 * back at raised volume and then shows either a star reward or a try-again prompt. Page turns are
 * gated by the results list: the user may move freely over passed pages but cannot swipe past the
 * first unpassed one. After the last page, or for a one-page story, the averaged star count, the
 * recordings and replayCount go to the ReadingCallback.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.content;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.animation.LottieAnimationManager;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.NetworkUtils;
import ai.zile.app.base.utils.SettingsUtils;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseFragmentShowTimeContentBinding;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingCallback;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;
import ai.zile.app.course.utils.SoundManager;
import ai.zile.app.course.view.MicView;
import ai.zile.app.course.view.SingleViewPager;
import ai.zile.app.course.view.StarRewardDialog;
import ai.zile.app.course.view.flip.BasePageRenderer;
import ai.zile.app.course.view.flip.PageFlipView;
import ai.zile.app.course.view.flip.PageGestureListener;
import ai.zile.app.incentive.IncentiveFacade;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/course/showtime/fragment/content")
public class ShowTimeContentFragment extends BaseFragment<ShowTimeContentViewModel, CourseFragmentShowTimeContentBinding> {
    private static final String TAG = "ShowTimeContentFragment";

    /**
     * Main-thread handler created lazily in loadAudio; it only carries the one-second fallback
     * before the open-book animation, and onDestroyView clears it.
     */
    private Handler mHandler = null;

    /**
     * The story narration started in loadAudio; -1 when none. Stopped in onDestroyView.
     */
    private long storyTipId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_show_time_content;
    }

    /**
     * Created in initView with this fragment; startRecording asks it for storage and microphone
     * permission each time a recording is about to start.
     */
    private RxPermissions rxPermissions;

    /**
     * The ids are read from the arguments in parseArguments and passed to resource lookup,
     * tracking and the result callback; replayCount instead counts reward dialogs shown for a
     * non-zero score and is reported with the final result.
     */
    private int mCourseId, mLessonId, mSectionId, levelIndex, mSectionIndex, replayCount;

    private LottieAnimationManager lottieHelper = null;

    /**
     * 1-based, so index mCurrentPage - 1 is used into the story list, results and the recorded
     * file list.
     */
    private int mCurrentPage = 1; // 当前页码，绘本书的页码，不是小节
    /**
     * recordingSubmitted is true from starting a recording in beginEvaluation until the next
     * stopEvaluation or score, so a second trigger stops rather than starts; isAudioPrepared is
     * cleared on every page turn and set by the first score on that page.
     */
    private boolean recordingSubmitted, isAudioPrepared;
    /**
     * Element page - 1 is set to true once the reward dialog for that page finishes; the list size
     * decides, in onPageTurned and onPageTouch, which swipe directions are allowed.
     */
    private List<Boolean> results = new ArrayList<>(); // 得分结果
    /**
     * Every score in arrival order, retries included; showRewardDialog averages the whole list
     * into the final star count.
     */
    private List<Integer> micScores = new ArrayList<>(); // 得分结果
    /**
     * Set only through newInstance; every use checks it for null.
     */
    private ReadingCallback listener = null;

    private void setSectionCallback(ReadingCallback listener) {
        this.listener = listener;
    }

    /**
     * The story travels as JSON because the Bundle only holds serializable values; the callback
     * cannot, so it is set on the field directly and is not restored from the arguments.
     */
    public static ShowTimeContentFragment newInstance(@NonNull StoryBean story, int courseId, int lessonId, int sectionId,
                                                      int sectionIndex, int levelIndex, ReadingCallback listener) {
        Bundle bundle = new Bundle();
        bundle.putString("story", new Gson().toJson(story));
        bundle.putInt("course_id", courseId);
        bundle.putInt("lesson_id", lessonId);
        bundle.putInt("sectionId", sectionId);
        bundle.putInt("sectionIndex", sectionIndex);
        bundle.putInt("level_index", levelIndex);

        ShowTimeContentFragment fragment = new ShowTimeContentFragment();
        fragment.setSectionCallback(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        adjustPageSize();
        // Arguments must be parsed before setupPageFlip and the story lookups below, which read
        // the ids and the story from them.
        parseArguments(getArguments());

        // bind data
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // speaking stays true until the open-book animation ends; loadAudio sets it again.
        viewModel.speaking.set(true);
        setupPageFlip();

        // 默认加载第一页
        List<StoryBean.StoriesBean> stories = viewModel.getStory().getStories();
        // Shows page 1 text and progress before any page turn; an empty story list passes null.
        viewModel.updateStoryItem(mCourseId, mLessonId, stories != null && stories.size() >= 1 ? stories.get(0) : null);
        viewModel.updateProgress(1);
        binding.textViewTitleStory.setText(viewModel.getStory().getTitle());

        // 显示封面
        String cover_path = LessonLevelCache.getInstance().resolveResPath(mCourseId, mLessonId, viewModel.getStory().getCover());
        // The cover path is resolved against the lesson cache; if it can't be loaded the default
        // cover is shown instead.
        Glide.with(this).load(cover_path).apply(new RequestOptions()
                .placeholder(R.drawable.course_image_story_cover_default)
                .error(R.drawable.course_image_story_cover_default)).into(binding.imageViewCoverStory);

        // Lottie 动画
        lottieHelper = new LottieAnimationManager();

        // 伪动态图片
        Map<String, String> map = new HashMap<>();
        // Swaps the two page images inside the open-book animation for the first page's left and
        // right pictures; if the first page can't be read the exception is only printed and the
        // map keeps whatever was already put.
        try {
            map.put("mr_huibenneirong01.png", LessonLevelCache.getInstance().resolveResPath(mCourseId, mLessonId, viewModel.getStory().getStories().get(0).getImageL()));
            map.put("mr_huibenneirong02.png", LessonLevelCache.getInstance().resolveResPath(mCourseId, mLessonId, viewModel.getStory().getStories().get(0).getImageR()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // 注册绘本Lottie动画
        lottieHelper.registerWithImageMap(BaseApp.getInstance(), "lottie_open_book", binding.lottieReadingCourse,
                "animation/reading/fankai/d_apphuiben_fankai_1.json",
                "animation/reading/fankai/images/",
                0, openBookListener, true, map);

        // 打分回调
        evaluateListener = (isEnd, score) -> onEvaluateComplete(isEnd, score);
        // The same listener is attached again in onResume after onPause clears it.
        binding.micView.setEvaluateListener(evaluateListener);

        // 填充文本
        if (stories != null && !stories.isEmpty()) {
            // The first text to evaluate is page 1's English text; beginEvaluation replaces it
            // with the current page text before each recording.
            binding.micView.setEvalText(stories.get(0).getTextEN());
        }
        binding.micView.attachListener();

        // Starts the narration; its end, or a one-second fallback, plays the open-book animation,
        // whose end starts page 1's audio and recording.
        loadAudio(); // 加载整页
        binding.textViewCoinCount.setText("" + IncentiveFacade.getCoinManager().getCoinCount());

        showContentView();
    }

    private MicView.OnEvaluateListener evaluateListener;

    /**
     * Runs for each score MicView reports; the record-end cue plays before the score is handled.
     */
    private void onEvaluateComplete(boolean isEnd, int score) {
        SoundManager.getInstance().playRecordEnd();
        showScore(score);
    }

    /**
     * Only passed to the evaluation tracking event; nothing here changes it.
     */
    private String recordMode = "auto";

    private void showScore(int score) {

        // 记录打分
        ServiceFacade.getPrimaryService().trackEvaluate(0, recordMode, mCourseId, mLessonId,
                mSectionId, mSectionIndex, mCurrentPage);

        // Cleared so the next trigger in beginEvaluation starts a new recording rather than
        // stopping one.
        recordingSubmitted = false;

        // 得分的星星张数
        int count = ai.zile.app.course.view.StarRewardDialog.getStarLevel(score);

        // 保存评分、录音
        micScores.add(score);

        // 保存当前已录音的文件路径
        if (mCurrentPage - 1 >= viewModel.wordsLiveData.getValue().size()) {
            // The recording path for page n sits at index n - 1: a page not yet in the list is
            // appended (page 3 with two saved paths goes to index 2), while a re-recorded page
            // replaces its old path. Requires wordsLiveData to hold a non-null list.
            viewModel.wordsLiveData.getValue().add(binding.micView.getRecordFilePath());
        } else {
            viewModel.wordsLiveData.getValue().set(mCurrentPage - 1, binding.micView.getRecordFilePath());
        }
        Logger.logInfo("====score = " + score);

        // Resets the mic UI and pauses audio before the recording is played back.
        stopEvaluation();
        // Shows the playing icon until handleScoreResult, run from the first playback callback,
        // switches it back.
        binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_playing);

        // 播放录音
        viewModel.audioPath = viewModel.wordsLiveData.getValue().get(mCurrentPage - 1);
        Logger.logInfo("==== viewModel.soundPath = " + viewModel.audioPath);

        // 播放时调整音量
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Holds the music volume read before raiseVolume changes it; each playback callback below
        // sets the stream back to it.
        int maxVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        raiseVolume();
        // Several of these callbacks can fire for one playback, but only the first one runs
        // handleScoreResult. isAudioPrepared tells the first score on a page apart.
        viewModel.playAudio(new ReadingPlaybackControl() {
            // A new control is made for every score, so this flag starts false for each one.
            private boolean handled;

            private void handleScoreResultOnce() {
                if (!handled) {
                    handled = true;
                    handleScoreResult(count, score);
                }
            }

            @Override
            public void onStartPlay() {
                handleScoreResultOnce();
                am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }

            @Override
            public void onPausePlay() {
                handleScoreResultOnce();
                am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }

            @Override
            public void onStopPlay() {
                handleScoreResultOnce();
                am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
        });
    }

    /**
     * On the first score of a page a zero-star result plays the try-again sound and, when that
     * ends, restarts the page through initViewModel instead of showing a reward, while a non-zero
     * result shows the reward. Later scores on the same page always show the reward, with zero
     * stars raised to one.
     */
    private void handleScoreResult(int count, int score) {
        binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_play);
        if (!isAudioPrepared) {
            isAudioPrepared = true;
            if (count == 0) {
                // The observer is bound to this fragment's lifecycle.
                viewModel.playTryAgainSound().observe(this, (isEnd) -> onPlayFinished(isEnd));
            } else {
                binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_play);
                showRewardDialog(count, score);
            }
        } else {
            showRewardDialog(count == 0 ? 1 : count, score);
        }
    }

    /**
     * Only the end event of the try-again sound restarts the page.
     */
    private void onPlayFinished(Boolean isEnd) {
        if (isEnd) {
            initViewModel();
        }
    }

    /**
     * 页面View
     */
    private PageFlipView pageFlipView;
    /**
     * 用于翻页的Touch操作
     */
    private GestureDetector gestureDetector;
    /**
     * X of the last ACTION_DOWN, or of the last move let through in LEFT mode; leftward drags are
     * measured against it.
     */
    private float downX;
    /**
     * Which swipes onPageTouch lets through: NONE blocks all, LEFT blocks drags toward smaller x,
     * BOTH passes everything to the gesture detector.
     */
    private SingleViewPager.SwipeDirection direction = SingleViewPager.SwipeDirection.NONE;

    @Override
    public void onResume() {
        super.onResume();
        if (pageFlipView != null) {
            pageFlipView.onResume();
        }
        // Resumes the page audio paused in onPause.
        viewModel.resumeAudio();

        // This re-attaches the listeners removed in onPause, so scores are only delivered while the
        // fragment is resumed.
        binding.micView.setEvaluateListener(evaluateListener);
        binding.micView.attachListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page view and the page audio follow the fragment's pause and resume.
        if (pageFlipView != null) {
            pageFlipView.onPause();
        }
        viewModel.pauseAudio();

        binding.micView.setEvaluateListener(null);
        binding.micView.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops page audio, then the narration if loadAudio started one, and drops the pending
        // one-second onAudioReady so it cannot reach the destroyed view's binding.
        viewModel.stopAudio();
        if (storyTipId != -1) {
            TipManager.getInstance().unRegisterTipCallback(storyTipId);
            TipManager.getInstance().stopPlayTip(storyTipId);
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * init arguments
     *
     * @param arguments arguments
     */
    private void parseArguments(Bundle arguments) {
        // Without arguments the ids stay 0 and no story is set.
        if (arguments == null) {
            return;
        }
        mCourseId = arguments.getInt("course_id");
        mLessonId = arguments.getInt("lesson_id");
        mSectionId = arguments.getInt("sectionId");
        mSectionIndex = arguments.getInt("sectionIndex");
        levelIndex = arguments.getInt("level_index");
        StoryBean story = null;
        // Empty or malformed JSON leaves story null; the exception is only printed.
        try {
            String storyText = arguments.getString("story");
            if (!TextUtils.isEmpty(storyText)) {
                story = new Gson().fromJson(storyText, StoryBean.class);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        viewModel.setStory(story);
    }

    private void adjustPageSize() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.containerOpenBook.getLayoutParams();
        // getDimension returns the pixel size of 1dp, so the book box is 474 x 292 dp; if dp_1
        // were 2.0 px it would be 948 x 584 px. The int cast truncates.
        float scaleFactor = getResources().getDimension(R.dimen.dp_1);
        lp.height = (int) (292 * scaleFactor);
        lp.width = (int) (474 * scaleFactor);
        binding.containerOpenBook.setLayoutParams(lp);
    }

    /**
     * 开始翻页
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupPageFlip() {
        // 在重新设置界面之前，先移除
        binding.containerPageFlip.removeAllViews();

        // 创建PageFlip
        pageFlipView = new PageFlipView(getContext(), mCourseId, mLessonId, viewModel.getStory().getStories());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        pageFlipView.setLayoutParams(lp);
        binding.containerPageFlip.addView(pageFlipView);

        // The detector turns drags and flings into page flips on pageFlipView; onPageTouch decides
        // which events reach it.
        gestureDetector = new GestureDetector(getContext(), new PageGestureListener(pageFlipView));
        pageFlipView.setPageListener(new BasePageRenderer.PageListener() {
            @Override
            public void onPageChanged(int pageIndex) {
            }

            @Override
            public void onPageTurned(int pageIndex, boolean isNext) {
                // Any running recording is cancelled before the page changes.
                stopEvaluation();

                if (listener != null) {
                    listener.onPageChanged(pageIndex);
                }

                //绘本页码回调
                mCurrentPage = isNext ? pageIndex + 1 : pageIndex - 1;

                // mCurrentPage was just set from the renderer's index, pageIndex + 1 going forward
                // and pageIndex - 1 going back. Landing on the first unpassed page by a forward
                // turn starts its audio and recording at once; going back to a passed page does
                // not.
                if (mCurrentPage - 1 == results.size()) {
                    direction = SingleViewPager.SwipeDirection.LEFT;

                    if (isNext) {
                        initViewModel();
                    }
                } else if (mCurrentPage - 1 < results.size()) {
                    direction = SingleViewPager.SwipeDirection.BOTH;
                } else {
                    direction = SingleViewPager.SwipeDirection.NONE;
                }

                // The next score on the new page counts as its first.
                isAudioPrepared = false;
                List<StoryBean.StoriesBean> list = viewModel.getStory().getStories();
                // A page outside the story gives null, which updateStoryItem receives as is.
                StoryBean.StoriesBean storiesBean = list != null && list.size() > 0 && mCurrentPage > 0 && mCurrentPage <= list.size() ?
                        viewModel.getStory().getStories().get(mCurrentPage - 1) : null;
                viewModel.updateStoryItem(mCourseId, mLessonId, storiesBean);
                viewModel.updateProgress(mCurrentPage);

                // Refreshes the play icon for the new page.
                updateNextButton();
            }
        });
        pageFlipView.setOnTouchListener((view, event) -> onPageTouch(view, event));
    }

    /**
     * Direction is derived again from results on every event, since a reward may have been added
     * since the last turn. With two passed pages, page 3 gives LEFT (3 - 1 == 2), pages 1 and 2
     * give BOTH, page 4 gives NONE. Blocked events return true so they are consumed without
     * reaching the detector.
     */
    private boolean onPageTouch(View view, MotionEvent event) {
        // 限制翻页数
        if (mCurrentPage - 1 == results.size()) {
            direction = SingleViewPager.SwipeDirection.LEFT;
        } else if (mCurrentPage - 1 < results.size()) {
            direction = SingleViewPager.SwipeDirection.BOTH;
        } else {
            direction = SingleViewPager.SwipeDirection.NONE;
        }

        // On lift a blocked direction ends without onFingerUp; otherwise onFingerUp completes the
        // flip. After a BOTH release direction is NONE until the next event sets it again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (direction == SingleViewPager.SwipeDirection.NONE) {
                return true;
            } else if (direction == SingleViewPager.SwipeDirection.LEFT && event.getX() - downX < 0) {
                return true;
            } else if (direction == SingleViewPager.SwipeDirection.BOTH) {
                pageFlipView.onFingerUp(event.getX(), event.getY());
                direction = SingleViewPager.SwipeDirection.NONE;
                return true;
            }
            pageFlipView.onFingerUp(event.getX(), event.getY());
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Reference point for judging the drag direction of the following moves.
            downX = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (direction == SingleViewPager.SwipeDirection.NONE) {
                return true;
            } else if (direction == SingleViewPager.SwipeDirection.BOTH) {
                return gestureDetector.onTouchEvent(event);
            } else if (direction == SingleViewPager.SwipeDirection.LEFT && event.getX() - downX < 0) {
                return true;
            }
            // A permitted rightward move in LEFT mode moves the reference point, so a later turn
            // to the left is caught as soon as it starts.
            downX = event.getX();
        }
        // ACTION_DOWN and other actions always go to the detector.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * The play button is active only when the current page already has a saved recording to
     * replay.
     */
    private void updateNextButton() {
        if (mCurrentPage - 1 < viewModel.wordsLiveData.getValue().size()) {
            binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_play);
        } else {
            binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_play_gray);
        }
    }

    /**
     * Does nothing when mCurrentPage is outside the story; otherwise shows the page text, resets
     * the mic, runs the voice animation and plays the page audio. Its onStartPlay calls
     * showHornIcon, which also pauses the view model audio, and then startRecording.
     */
    public void initViewModel() {

        List<StoryBean.StoriesBean> list = viewModel.getStory().getStories();
        StoryBean.StoriesBean storiesBean = list != null && list.size() > 0 && mCurrentPage > 0 && mCurrentPage <= list.size() ?
                viewModel.getStory().getStories().get(mCurrentPage - 1) : null;

        if (storiesBean == null) {
            return;
        }

        viewModel.updateStoryItem(mCourseId, mLessonId, storiesBean);

        // 初始化评分框UI
        stopEvaluation();
        startVoiceAnimation();

        // 播放语音
        viewModel.playAudio(new ReadingPlaybackControl() {
            @Override
            public void onStartPlay() {
                showHornIcon();
                startRecording();
            }

            @Override
            public void onPausePlay() {
            }

            @Override
            public void onStopPlay() {
            }
        });
    }

    /**
     * 开始录音打分
     */
    public void startRecording() {
        // Both permissions are requested on every call; AutoDispose ends the subscription with the
        // fragment's scope.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(granted -> onPermissionResult(granted));
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        // On denial a dialog offers the app settings; nothing here retries.
        if (!granted) {
            SelectTipsDialog.showSelectTipsWithButtons(mContext, "去设置", "取消",
                    getResources().getString(R.string.base_permission_audio_title),
                    getResources().getString(R.string.base_permission_audio),
                    new SelectTipsDialog.DefaultSelectTipsListener() {
                        @Override
                        public void onConfirm() {
                            SettingsUtils.openAppSettings();
                        }
                    });
        } else {
            beginEvaluation(); // 启动录音打分
        }
    }

    private void beginEvaluation() {
        // The start cue plays first and recording begins 300 ms later, the timer running on the io
        // scheduler and its result handled on the UI thread.
        SoundManager.getInstance().playRecordStart();
        // 延迟 300ms 再开始录音
        Flowable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // Without a network no recording starts; the retry button runs
                        // startRecording again, permission request included.
                        if (!NetworkUtils.isNetworkConnected(mContext)) {
                            SelectTipsDialog.showSelectTipsWithButtons(mContext, "重试", "取消",
                                    getResources().getString(R.string.base_network_error), null,
                                    new SelectTipsDialog.DefaultSelectTipsListener() {
                                        @Override
                                        public void onConfirm() {
                                            startRecording();
                                        }
                                    });
                            return;
                        }

                        // Tracking gets the 0-based page here, unlike the 1-based page showScore
                        // reports.
                        ServiceFacade.getPrimaryService().trackRecordStart(mCourseId, mLessonId,
                                mSectionId, mSectionIndex, mCurrentPage - 1);
                        ServiceFacade.getPrimaryService().trackRecordClick();

                        // A second trigger while a recording is running stops it; otherwise the
                        // mic is reset, given the current page text and started.
                        if (recordingSubmitted) {
                            binding.micView.stopRecording();
                        } else {
                            stopEvaluation();
                            binding.micView.setEvalText(viewModel.currentText.getValue());
                            binding.micView.startRecording();
                            recordingSubmitted = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the timer chain returns the mic and icons to idle.
                        stopEvaluation();
                    }
                });
    }

    /**
     * Replays the saved recording of the current page at raised volume, only if it has one; each
     * playback callback restores the earlier volume and the idle play icon.
     */
    public void replayCurrentPage() {
        // 重听当前页
        if (mCurrentPage - 1 < viewModel.wordsLiveData.getValue().size()) {
            // 播放录音
            // 播放时调整音量
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            raiseVolume();
            stopEvaluation();
            // 选中状态下播放录音，设为播放中状态
            binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_playing);
            viewModel.audioPath = viewModel.wordsLiveData.getValue().get(mCurrentPage - 1); // 播放录音
            viewModel.playAudio(new ReadingPlaybackControl() {
                @Override
                public void onStartPlay() {
                    binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_play);
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }

                @Override
                public void onPausePlay() {
                    binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_play);
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }

                @Override
                public void onStopPlay() {
                    binding.imageViewRight.setImageResource(R.drawable.course_ic_show_time_play);
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
            });
        }
    }

    /**
     * Sets the music volume halfway between current and maximum, halving each part separately with
     * integer division: max 15 and current 5 give 7 + 2 = 9. The comparison caps the result at the
     * stream maximum.
     */
    private void raiseVolume() {
        // 把音量调到当前音量与最大音量的中间值
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int raiseVolume = maxVolume * 5 / 10 + volume * 5 / 10;
        if (maxVolume < raiseVolume) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } else {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, raiseVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }

    private void startVoiceAnimation() {
        // The voice drawable must be an AnimationDrawable for the cast below.
        binding.imageViewLeft.setImageResource(R.drawable.course_showtime_content_voice);
        ((AnimationDrawable) binding.imageViewLeft.getDrawable()).start();
    }

    /**
     * Also pauses the view model audio, so each caller that restores the horn stops playback.
     */
    private void showHornIcon() {
        binding.imageViewLeft.setImageResource(R.drawable.course_ic_show_time_horn);
        viewModel.pauseAudio();
    }

    /**
     * Refreshes the play icon for the current page and pauses audio.
     */
    private void resetPlayback() {
        updateNextButton();
        viewModel.pauseAudio();
    }

    /**
     * Returns the mic and icons to idle: cancels any evaluation, clears recordingSubmitted so the
     * next trigger starts fresh, and pauses audio.
     */
    private void stopEvaluation() {
        showHornIcon();
        binding.micView.resetUi();
        binding.micView.cancelEvaluation();
        recordingSubmitted = false;
        resetPlayback();
        showHornIcon();
    }

    private void showRewardDialog(int count, int score) {
        // Skips the dialog when the fragment has no context or its activity is gone or finishing.
        if (mContext == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Zero scores neither report a learning start nor count toward replayCount.
        if (score != 0) {
            viewModel.reportLearnStart(levelIndex);
            replayCount++;
        }

        boolean userCoin = IncentiveFacade.getCoinManager().isCoinEnabled();

        ServiceFacade.getPrimaryService().trackReward(userCoin, score, mCourseId, mLessonId,
                mSectionId, mSectionIndex, mCurrentPage);

        StarRewardDialog rewardDialog = new StarRewardDialog(mContext);
        // The lambda runs when the reward dialog is done and receives the updated coin total.
        rewardDialog.showReward(count, "showtime", (animation, coins) -> {
            // Marks the page passed, which lets onPageTouch allow the swipe to the next page.
            if (mCurrentPage - 1 >= results.size()) {
                results.add(true);
            } else {
                results.set(mCurrentPage - 1, true);
            }

            if (getActivity() != null) {
                // Tears down the ImmersionBar state set for the reward dialog.
                ImmersionBar.destroy(getActivity(), rewardDialog);
            }

            binding.textViewCoinCount.setText(String.valueOf(coins));

            // micScores is never empty here, since showScore adds to it before any dialog. The
            // average sets the stars: below 50 gives one, below 70 two, else three; scores 40 and
            // 90 average 65, so two stars.
            int totalScore = 0;
            for (int i = 0; i < micScores.size(); i++) {
                totalScore += micScores.get(i);
            }

            int starCount;
            if ((totalScore / micScores.size()) < 50) {
                starCount = 1;
            } else if ((totalScore / micScores.size()) < 70) {
                starCount = 2;
            } else {
                starCount = 3;
            }

            List<StoryBean.StoriesBean> stories = viewModel.getStory().getStories();
            // Bounds of the book box in its parent, in left, top, right, bottom order.
            int[] location = new int[]{binding.containerOpenBook.getLeft(), binding.containerOpenBook.getTop(),
                    binding.containerOpenBook.getRight(), binding.containerOpenBook.getBottom()};
            // A one-page story or the last page ends the exercise through the callback, and the
            // cast requires the view model's list to be an ArrayList; any other page plays the
            // flip demo instead.
            if (stories.size() <= 1) {
                if (listener != null) {
                    listener.onResultReady(starCount, (ArrayList<String>) viewModel.wordsLiveData.getValue(), location, replayCount);
                }
            } else if (mCurrentPage == stories.size()) { // 最后一页测完
                if (listener != null) {
                    listener.onResultReady(starCount, (ArrayList<String>) viewModel.wordsLiveData.getValue(), location, replayCount);
                }
            } else { // 翻页动画
                if (pageFlipView != null) {
                    pageFlipView.playFlipDemo();
                }
            }
        });
    }

    /**
     * 播放绘本音频，结束后展示开书动画
     */
    private void loadAudio() {
        // Created once and reused, so onDestroyView can drop any pending fallback.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // The cover stays up and the open book hidden while the narration plays.
        binding.containerOpenBook.setVisibility(View.INVISIBLE);
        binding.containerCoverBookReading.setVisibility(View.VISIBLE);
        viewModel.speaking.set(true);

        // 从用户本地获取音频
        StoryBean cacheObj = viewModel.getStory();
        String cache_path = LessonLevelCache.getInstance().resolveResPath(mCourseId, mLessonId, cacheObj.getAudio());
        // When the narration file is cached, only onPlayEnd moves on to onAudioReady and the other
        // callbacks do nothing; without the file the book opens after a one-second delay on the
        // main looper.
        if (!TextUtils.isEmpty(cache_path) && FileUtils2.isFileExist(cache_path)) {
            storyTipId = TipManager.getInstance().nextTipId();
            TipManager.getInstance().playExtralStorageFile(storyTipId, cache_path, new TipCallback() {
                @Override
                public void onPlayStart(long tipId) {
                }

                @Override
                public void onPlayEnd(long tipId) {
                    onAudioReady();
                }

                @Override
                public void onPlayFailure(long tipId, String errMessage) {
                }

                @Override
                public void onInterrupt(long tipId) {

                }

                @Override
                public void onPause(long tipId) {
                }

                @Override
                public void onResume(long tipId) {
                }
            });
            return;
        }

        // 没有本地音频时延迟1秒
        mHandler.postDelayed(() -> onAudioReady(), 1000);
    }

    /**
     * Called once the narration ends or the fallback delay passes.
     */
    private void onAudioReady() {
        // 隐藏封面，播放开书动画
        binding.containerCoverBookReading.setVisibility(View.GONE);
        binding.lottieReadingCourse.setScaleX(0.883f);
        binding.lottieReadingCourse.setScaleY(0.883f);
        lottieHelper.play("lottie_open_book");
    }

    /**
     * 打开动画
     */
    private Animator.AnimatorListener openBookListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // The animation and the open-book box both become visible when the animation starts.
            binding.lottieReadingCourse.setVisibility(View.VISIBLE);
            binding.containerOpenBook.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Ending the animation clears speaking and starts the current page, page 1 at this
            // point, through initViewModel.
            viewModel.speaking.set(false);
            initViewModel();
            binding.lottieReadingCourse.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };
}
