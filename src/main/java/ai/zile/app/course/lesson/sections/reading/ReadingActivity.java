/*
 * Runs a picture-book reading section. It plays an intro audio, then a Lottie book-opening
 * animation, then narrates each page through ReadingViewModel. When narration ends or fails, a
 * 1000 ms DelayedTimer countdown calls onTimingOver, which either flips to the next page or, on
 * the last page, opens the report screen and finishes. Touches on the centre view show the Chinese
 * text, and touches on the page view drive PageFlipView through a GestureDetector; both suspend
 * the countdown while the finger is down. step is the 1-based current page shared by all handlers,
 * and analytics receive step - 1.
 */
package ai.zile.app.course.lesson.sections.reading;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.animation.LottieAnimationManager;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseActivityReadingBinding;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;
import ai.zile.app.course.lesson.sections.reading.timer.DelayedTimer;
import ai.zile.app.course.view.flip.BasePageRenderer;
import ai.zile.app.course.view.flip.PageFlipView;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/course/reading")
public class ReadingActivity extends BaseCourseActivity<StoryBean, ReadingViewModel, CourseActivityReadingBinding> {

    private static final String TAG = "ReadingActivity";

    /**
     * Created in initView. Its enabled flag is the play/pause state, and playNarration passes it
     * to playAudio, which plays nothing while it is false.
     */
    private DelayedTimer timer = null;
    /**
     * Created on the main looper in playIntroTip. It is cleared in onDestroy so that a pending
     * delayed book-open does not run after the screen is gone.
     */
    private Handler handler = null;
    private LottieAnimationManager lottieManager = null;
    private PageFlipView pageFlip;
    private GestureDetector gestureDetector;
    /**
     * Holds "auto" or "hand". Finger-up sets "hand", and each reported page turn resets it to
     * "auto", so only the turn that touch caused is tagged as manual.
     */
    private String flipSource = "auto";

    private DelayedTimer.TimingOverListener timingOverListener = () -> ReadingActivity.this.onTimingOver();

    /**
     * Example: with 5 stories, step 5 leads to the report screen and step 3 asks pageFlip to play
     * its flip animation. With 0 or 1 stories there is no page to flip to, so the report opens at
     * once.
     */
    private void onTimingOver() {
        int total = courseBean.getStories() == null ? 0 : courseBean.getStories().size();
        if (total <= 1) {
            navigateToReport();
            return;
        }

        if (this.step == total ) {
            navigateToReport();
            return;
        } else {
            if (this.pageFlip != null) {
                this.pageFlip.playFlipDemo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes whichever narration tip is still active (a no-op when none is) and gives the
        // timer back the same timeout listener.
        if (pageFlip != null ){
            pageFlip.onResume();
        }
        viewModel.resumeAudio();
        if (timer != null) {
            timer.resume(timingOverListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (pageFlip != null ){
            pageFlip.onPause();
        }

        viewModel.pauseAudio();

        if (timer != null) {
            timer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The cleanup steps share one try block: a failing step is printed and the remaining steps
        // are skipped.
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            viewModel.stopAudio();

            if (timer != null) {
                timer.cancelSafely();
            }

            if (lottieManager != null) {
                lottieManager.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_reading;
    }

    @Override
    protected void initView() {
        // 动画对象初始化
        step = 1;
        lottieManager = new LottieAnimationManager();

        // 调整故事容器的大小
        resizeStoryContainer();

        // 设置故事内容的基本属性
        viewModel.title.set(courseBean.getTitle());

        String cover = LessonLevelCache.getInstance().resolveResPath( courseId, lessonId, courseBean.getCover());
        Glide.with(this).load(cover)
                .apply(new RequestOptions()
                .placeholder(R.drawable.course_image_story_cover_default)
                .error(R.drawable.course_image_story_cover_default))
                .into(((CourseActivityReadingBinding)bindingView).ivCoverStory);

        viewModel.title.set(courseBean.getTitle());
        // Replaces the animation's two book-page images with the first story's left and right
        // pictures, so the opening animation shows page one. If there are no stories, the
        // exception is printed and registration goes ahead with whatever entries were added.
        Map<String, String> runtimeImageMap = new HashMap<>();
        try {
            runtimeImageMap.put("mr_huibenneirong01.png", LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, courseBean.getStories().get(0).getImageL()));
            runtimeImageMap.put("mr_huibenneirong02.png", LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, courseBean.getStories().get(0).getImageR()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered under the key "lottie_open_book", which startOpenBook later plays;
        // animatorListener reacts to its start and end.
        lottieManager.registerWithImageMap(BaseApp.getInstance(), "lottie_open_book", ((CourseActivityReadingBinding)bindingView).lottieReading, "animation/reading/fankai/d_apphuiben_fankai_1.json", "animation/reading/fankai/images/", 0, animatorListener, true, runtimeImageMap);

        bindingView.setViewModel(viewModel);
        bindingView.setActivity(this);

        // The screen starts in play mode: the timer is enabled, the button shows the pause icon
        // and its tag is true, which isTimerRunning reads.
        timer = new DelayedTimer();
        ((CourseActivityReadingBinding)bindingView).ivPageFlip.setImageResource(R.drawable.course_btn_pause_timing);
        ((CourseActivityReadingBinding)bindingView).ivPageFlip.setTag(R.id.btn_pause_and_start, true);
        timer.setEnabled(true);

        bindingView.setViewModel(viewModel);
        setupPageFlip();

        List<StoryBean.StoriesBean> stories = courseBean.getStories();
        StoryBean.StoriesBean story;
        // An empty or null story list gives a null story, so the view model shows empty text and
        // has no audio.
        if ( stories != null && stories.size() >= 1) {
            story = stories.get(0);
        } else {
            story = null;
        }
        viewModel.setStory(courseId, lessonId, story);
        viewModel.updatePageIndicator(1, courseBean.getStories());

        // 事件注入
        ((CourseActivityReadingBinding)bindingView).viewCenter.setOnTouchListener((view, motionEvent) -> onBookTouch(view, motionEvent));
        ((CourseActivityReadingBinding)bindingView).ivPageFlip.setOnClickListener( view -> onPlayPauseClick(view));

        // 播放开场音频后翻开书本
        showContentView();
        playIntroTip();

    }

    /**
     * Holding the centre view shows the Chinese text. While narration is active the timer is
     * disabled; otherwise any pending countdown is cancelled. On release the English text returns,
     * the timer is re-enabled if the button is in play mode, and when no narration is active a new
     * 1000 ms countdown is started. Returning true consumes the gesture so ACTION_UP is delivered
     * here.
     */
    private boolean onBookTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundResource(R.drawable.course_btn_translate_book_pressed);
                viewModel.setTranslating(true);
                if (viewModel.isAudioPlaying()) {
                    timer.setEnabled(false);
                } else {
                    timer.cancel();
                }
                break;
            case MotionEvent.ACTION_UP:
                ServiceFacade.getPrimaryService().trackTranslate(courseId, lessonId, sectionId, sectionIndex, step - 1);
                view.setBackgroundResource(R.drawable.course_btn_translate_book_common);
                viewModel.setTranslating(false);
                if (viewModel.isAudioPlaying()) {
                    if (isTimerRunning()) {
                        timer.setEnabled(true);
                    }
                } else {
                    if (isTimerRunning()) {
                        timer.setEnabled(true);
                    }
                    timer.start(1000L, timingOverListener);
                }
                break;
        }
        return true;
    }

    @SensorsDataInstrumented
    private void onPlayPauseClick(View view) {
        if (timer == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        boolean playing = timer.getEnabled();

        ((CourseActivityReadingBinding)bindingView).ivPageFlip.setImageResource(playing ? R.drawable.course_btn_start_timing : R.drawable.course_btn_pause_timing);
        ((CourseActivityReadingBinding)bindingView).ivPageFlip.setTag(R.id.btn_pause_and_start, !playing);

        // Must come before playNarration, because playNarration passes timer.getEnabled() to
        // playAudio, which returns without playing while it is false.
        timer.setEnabled(!playing);
        if (playing){
            ServiceFacade.getPrimaryService().trackPause(courseId, lessonId, sectionId, sectionIndex, (step-1));
            viewModel.pauseAudio();
        } else {
            ServiceFacade.getPrimaryService().trackResume(courseId, lessonId, sectionId, sectionIndex, (step-1));
            if (!viewModel.isAudioPlaying()){
                playNarration();
            } else {
                viewModel.resumeAudio();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sizes the page container to 474 × 292 units of the dp_1 dimension, so it scales with the
     * density resources.
     */
    private void resizeStoryContainer(){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ((CourseActivityReadingBinding)bindingView).containerPageFlip.getLayoutParams();
        float onePix = getResources().getDimension(R.dimen.dp_1);
        params.height = (int)(onePix * 292);
        params.width = (int) (474 *onePix);
        ((CourseActivityReadingBinding)bindingView).containerPageFlip.setLayoutParams(params);
    }

    private void setupPageFlip() {
        ((CourseActivityReadingBinding)bindingView).containerCoverBook.removeAllViews();
        pageFlip = new PageFlipView(this, courseId, lessonId, courseBean.getStories());
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pageFlip.setLayoutParams(coverParams);
        ((CourseActivityReadingBinding)bindingView).containerCoverBook.addView(pageFlip);

        gestureDetector = new GestureDetector(this, gestureListener);
        pageFlip.setPageListener(new BasePageRenderer.PageListener() {
            @Override
            public void onPageTurned(int pageNumber, boolean isFlippedForward) {
                ServiceFacade.getPrimaryService().trackPageTurn(isFlippedForward ? "back" : "next", flipSource, courseId, lessonId, sectionId, sectionIndex, (step - 1));
                flipSource = "auto";
                // Example: a forward flip reported with pageNumber 2 makes step 3; a backward flip
                // reported with pageNumber 2 makes step 1.
                step = isFlippedForward ? pageNumber+1 : pageNumber-1;
                // 更新故事索引
                List<StoryBean.StoriesBean> stories = courseBean.getStories();
                StoryBean.StoriesBean story;
                // Only a step from 1 to the story count selects a story; anything else clears the
                // text and audio.
                if (stories != null && stories.size() > 0 && step > 0 && step <= stories.size()) {
                    story = courseBean.getStories().get(step - 1);
                } else {
                    story = null;
                }
                viewModel.setStory(courseId, lessonId, story);
                viewModel.updatePageIndicator(step, courseBean.getStories());

                // Each turn starts the new page's narration; playAudio stops any tip still active
                // first.
                playNarration();
            }

            @Override
            public void onPageChanged(int position) {
                Logger.logErrorTagged("aaaaaa","结束，当前页码：" + position);
            }
        });
        pageFlip.setOnTouchListener((view, motionEvent) -> onPageFlipTouch(view, motionEvent));
    }

    private boolean onPageFlipTouch(View view, MotionEvent event) {
        // ACTION_UP is handled directly because GestureDetector.OnGestureListener has no callback
        // for the end of a drag.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            flipSource = "hand";
            pageFlip.onFingerUp(event.getX(), event.getY());
            if (viewModel.isAudioPlaying()) {
                if (isTimerRunning()) {
                    timer.setEnabled(true);
                }
            } else {
                if (isTimerRunning()) {
                    timer.setEnabled(true);
                }
                // If the page has no playable audio, playAudio calls no callback, so no countdown
                // is started from here.
                playNarration();
            }
            return true;
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * onDown must return true, or the detector delivers no later scroll events. onScroll forwards
     * only the latest finger position to the page view.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            if (pageFlip != null) {
                pageFlip.onFingerDown(motionEvent.getX(), motionEvent.getY());
            }

            if (viewModel.isAudioPlaying()) {
                timer.setEnabled(false);
            } else {
                timer.cancel();
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) { }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) { return false; }

        @Override
        public boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float v, float v1) {
            if (pageFlip != null) {
                pageFlip.onFingerMove(endEvent.getX(), endEvent.getY());
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {}

        @Override
        public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float v, float v1) { return false; }
    };

    /**
     * A normal end and a playback failure both start the 1000 ms countdown to onTimingOver. An
     * interruption maps to onPausePlay, which starts nothing.
     */
    private void playNarration(){
        viewModel.playAudio(timer.getEnabled(), new ReadingPlaybackControl() {
            @Override
            public void onStartPlay() {
                timer.start(1000, timingOverListener);
            }

            @Override
            public void onStopPlay() {
                timer.start(1000, timingOverListener);
            }

            @Override
            public void onPausePlay() {}
        });
    }

    private void navigateToReport() {
        // Passes the page container's on-screen bounds along with the course data to the report
        // screen.
        ARouter.getInstance()
                .build("/course/reading/report")
                .withString("bgResTag", "reading")
                .withString("title", courseBean.getTitle())
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withInt("sectionIndex", sectionIndex)
                .withSerializable("levelType", levelType)
                .withInt("left", ((CourseActivityReadingBinding)bindingView).containerPageFlip.getLeft())
                .withInt("top", ((CourseActivityReadingBinding)bindingView).containerPageFlip.getTop())
                .withInt("right", ((CourseActivityReadingBinding)bindingView).containerPageFlip.getRight())
                .withInt("bottom", ((CourseActivityReadingBinding)bindingView).containerPageFlip.getBottom())
                .withParcelable("storyBean", courseBean)
                .navigation();
        // Finishing the activity keeps back navigation from the report screen from returning to
        // this finished reading.
        finish();
    }

    /**
     * If the intro audio path is empty or the file is missing, the book opens after 1 s. Otherwise
     * it opens when playback ends, fails or is interrupted.
     */
    private void playIntroTip() {
        // Reuses the handler across calls, so onDestroy has a single handler whose pending
        // book-open it can remove.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        ((CourseActivityReadingBinding)bindingView).containerPageFlip.setVisibility(View.INVISIBLE);
        ((CourseActivityReadingBinding)bindingView).containerOpenBook.setVisibility(View.VISIBLE);
        viewModel.bookOpening.set(true);

        String audioPath = LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, courseBean.getAudio());
        if (TextUtils.isEmpty(audioPath) || !FileUtils2.isFileExists(audioPath)) {
            handler.postDelayed(() -> startOpenBook(), 1000);
        } else {
            // The intro tip's id stays local and is never stored in the view model, so lifecycle
            // pause, resume and stop calls do not reach the intro audio.
            long tipId = TipManager.getInstance().nextTipId();
            TipManager.getInstance().playExtralStorageFile(tipId, audioPath, new TipCallback() {
                @Override
                public void onInterrupt(long tipIndex) {
                    startOpenBook();
                }

                @Override
                public void onPlayFailure(long tipIndex, String err) {
                    startOpenBook();
                }

                @Override
                public void onPause(long tipIndex) {}

                @Override
                public void onResume(long tipIndex) {}

                @Override
                public void onPlayStart(long tipIndex) {}

                @Override
                public void onPlayEnd(long tipIndex) {
                    startOpenBook();
                }
            });
        }
    }

    /**
     * The book-opening animation plays at 90% scale; animatorListener reveals the pages when it
     * starts.
     */
    private void startOpenBook() {
        ((CourseActivityReadingBinding)bindingView).containerOpenBook.setVisibility(View.GONE);
        ((CourseActivityReadingBinding)bindingView).lottieReading.setScaleX(0.9f);
        ((CourseActivityReadingBinding)bindingView).lottieReading.setScaleY(0.9f);
        lottieManager.play("lottie_open_book");
    }

    /**
     * On start it shows the animation and the page container that playIntroTip hid. On end it
     * clears bookOpening, starts the first page's narration and hides the animation view.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            ((CourseActivityReadingBinding)bindingView).lottieReading.setVisibility(View.VISIBLE);
            ((CourseActivityReadingBinding)bindingView).containerPageFlip.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            viewModel.bookOpening.set(false);
            playNarration();
            ((CourseActivityReadingBinding)bindingView).lottieReading.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {}

        @Override
        public void onAnimationRepeat(Animator animator) {}
    };

    /**
     * The play/pause state is read from the button's tag; a missing or non-Boolean tag, or any
     * failure, resets it to true and reports play mode.
     */
    private boolean isTimerRunning() {
        try {
            Object running = ((CourseActivityReadingBinding)bindingView).ivPageFlip.getTag(R.id.btn_pause_and_start);
            if (running instanceof Boolean) {
                return (Boolean)running;
            }
            ((CourseActivityReadingBinding)bindingView).ivPageFlip.setTag(R.id.btn_pause_and_start, true);
            return true;
        } catch (Exception e ) {
            e.printStackTrace();
            ((CourseActivityReadingBinding)bindingView).ivPageFlip.setTag(R.id.btn_pause_and_start, true);
            return true;
        }
    }
}
