/*
 * Shows one word page: the word image with a bouncing video image, and later the word text. A
 * touch on the video image or the hand records the tap, opens the video player and sets three
 * flags. On return, onResume reads these flags: it plays a scale-in, posts event 5 so the pager
 * unlocks swiping, and starts a hint cycle. The cycle plays the narration twice, then shows an
 * icon animation and posts event 3 to move on. Before any video, onResume instead starts a pulse
 * on the hand after three idle seconds.
 */
package ai.zile.app.course.lesson.sections.word.mould.detail;

import io.reactivex.Flowable;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.animation.LottieAnimationManager;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.MouthBean;
import ai.zile.app.course.databinding.CourseFragmentWordMouldDetailBinding;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;
import ai.zile.app.course.lesson.sections.video.SimplePlayerActivity;
import ai.zile.app.course.view.PulseAnimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.concurrent.TimeUnit;

@Route(path = "/course/fragment/word//mould/detail")
public class WordMouldDetailFragment extends BaseFragment<WordMouldDetailViewModel, CourseFragmentWordMouldDetailBinding> {
    /**
     * Pulse on the hand image, started only by onDelayedResume; it stays null until then, so each
     * cancel checks for null.
     */
    private AnimatorSet pulseAnimator;
    /**
     * Bounces imageViewVideo between getTop() plus and minus 10, infinitely and in reverse, 800 ms
     * per leg. It is built in initView before any touch can reach initViewModel, which cancels it
     * without a null check.
     */
    private ObjectAnimator handAnimator;
    /**
     * Counts scheduleHint calls since the last resume after a video; the call that finds it at 2
     * ends the narration loop.
     */
    private int tickCount;
    /**
     * True from a video launch in initViewModel until the next onResume, so the reveal runs once
     * per launch.
     */
    private boolean returnedFromVideo;
    /**
     * Set by initViewModel and never cleared here; once set, touches on the video image are
     * ignored and every later resume restarts the hint cycle.
     */
    private boolean videoPlaying;
    /**
     * Lets the icon animation play only once per launch from initViewModel; scheduleHint clears
     * it.
     */
    private boolean hintPending;
    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_word_mould_detail;
    }

    @Autowired
    MouthBean.SectionsBean section;
    @Autowired
    String index;

    @Autowired
    int lessonId;

    @Autowired
    int courseId;

    @Autowired
    int sectionId;

    @Autowired
    int sectionIndex;

    @Override
    protected void initView() {
        // Inject must run first, because index, section and the ids are all read from the
        // arguments it copies in.
        ARouter.getInstance().inject(this);
        binding.setFragment(this);
        binding.textViewIndex.setText(index);
        startBounceAnimation();
        //动画前默认设置不可见
        binding.textViewWord.setVisibility(View.GONE);
        binding.viewButton.setVisibility(View.GONE);

        // icon
        binding.lottieIcon.setVisibility(View.GONE);
        binding.imageViewVideo.setOnClickListener(this::onHandClicked);
        // Returning true consumes every event, so only ACTION_DOWN starts the video, and once
        // videoPlaying is set every touch is swallowed.
        binding.imageViewVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (videoPlaying){
                    //已播放过视频时忽略触摸
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    initViewModel();
                }
                return true;
            }
        });
        // Same as the video image but without the videoPlaying check; initViewModel hides the
        // hand, so it gets no touches after that.
        binding.imageViewHand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.logInfo("==========imageViewHand onTouch event.getAction() = " + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    initViewModel();
                }
                return true;
            }
        });
        Glide.with(this)
                .load(LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, section.getImage()))
                .into(binding.imageViewWord);

        binding.textViewWord.setText(section.getText());
        showContentView();

        //初始化一个lottie动画管理类
        animationHelper = new LottieAnimationManager();
    }

    @SensorsDataInstrumented
    private void onHandClicked(View v) {
        initViewModel();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //视频播放前设置
    public void initViewModel(){
        //埋点
        try {
            // The word number is the part of index before the slash, so "2/5" gives 2; a parse or
            // tracking failure is only logged and the video still opens.
            ServiceFacade.getPrimaryService().trackWordClick(
                    courseId
                    ,lessonId
                    ,sectionId
                    ,sectionIndex
                    ,Integer.parseInt(index.split("/")[0]));
        }catch (Exception e){
            Logger.logWarn(e.getMessage());
        }

        // The flags are set before startActivity so they are in place when onResume runs on
        // return.
        returnedFromVideo = true;
        hintPending = true;
        videoPlaying = true;

        Intent intent = new Intent(mContext, SimplePlayerActivity.class);
        intent.putExtra("url", section.getVideo());
        startActivity(intent);
        // 停止图片动画
        if (handAnimator.isRunning()) {
            handAnimator.cancel();
        }
        // 隐藏小手
        binding.imageViewHand.setVisibility(View.GONE);
        // 埋点
        ServiceFacade.getPrimaryService().trackVideoStart(
                courseId,
                lessonId,
                sectionId,
                sectionIndex);
    }

    // 查看视频
    public void openVideoWithFeedback() {
        // 埋点
        try {
            ServiceFacade.getPrimaryService().trackVideoReplay(
                    courseId  // 课程 ID
                    , lessonId // 章节 ID
                    , sectionId // 段落 ID
                    , sectionIndex // 段落索引
                    , Integer.parseInt(index.split("/")[0]) // 当前词汇序号
            );
        } catch (Exception e) {
            Logger.logWarn(e.getMessage());
        }

        // No flags change here, so the return depends on what initViewModel left. After a first
        // video the hint cycle runs again without the reveal; before one, the idle timer starts
        // again.
        Intent intent = new Intent(mContext, SimplePlayerActivity.class);
        intent.putExtra("url", section.getVideo());
        startActivity(intent);
    }

    LottieAnimationManager animationHelper;
    @Override
    public void onResume() {
        super.onResume();

        // Runs once per launch: it scales the video image in, which also makes the word text and
        // button visible, hides the title and the hand, and stops the pulse.
        if (returnedFromVideo) {
            returnedFromVideo = false;
            // 放大动画
            startScaleAnimation();
            binding.layoutTitle.setVisibility(View.GONE);
            binding.imageViewHand.setVisibility(View.GONE);
            if (pulseAnimator != null && pulseAnimator.isRunning()) {
                pulseAnimator.cancel();
            }
            // 播放完视频后重新显示
            binding.imageViewVideo.setVisibility(View.VISIBLE);
        }

        // Each resume after a first video resets the count and posts event 5 with this page's
        // number, so the pager marks the page done. The cycle starts 1 s later, and these timers
        // are disposed at ON_PAUSE, so leaving the page stops it.
        if (videoPlaying) {
            // 播放过视频
            tickCount = 0;
            RxBus.getInstance().post(5, Integer.parseInt(index.split("/")[0]));

            Flowable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)
                    ))
                    .subscribe(this::onHintTick, WordMouldDetailFragment::onResumeError);
        }else if(!returnedFromVideo && !videoPlaying && !hintPending){
            //未播放过视频时，3 秒后开始小手的脉冲动画
            Flowable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(RxSchedulers.INSTANCE.getIo())
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(getScopeProvider()))
                    .subscribe(this::onDelayedResume);
        }
    }

    private static void onResumeError(Throwable e) throws Exception {
        Logger.logError(e.getMessage());
    }

    // 提示
    private void onHintTick(Long l) throws Exception {
        scheduleHint();
    }

    //无动作3s后
    private void onDelayedResume(Long l) throws Exception {
        // Reached 3 s after a resume with no video yet, through a timer bound to getScopeProvider
        // instead of ON_PAUSE; the pulse is skipped if a video has started in the meantime.
        ServiceFacade.getPrimaryService().trackIdle();

        if (!videoPlaying) {
            //开始手的脉冲动画
            pulseAnimator = PulseAnimator.startPulse(binding.imageViewHand);
        }
    }

    private void playIconAnimation(){
        // Replaces the button shown by the reveal; the lottie json and image folder are registered
        // under the file-name key, and play must use that same key.
        binding.lottieIcon.setVisibility(View.VISIBLE);

        binding.viewButton.setVisibility(View.GONE);

        //初始化lottie动画文件，并播放动画
        animationHelper.register(
                mContext,
                "d_koumo_icon_1.json",
                binding.lottieIcon,
                "animation/mouthd/d_koumo_icon_1.json",
                "animation/mouthd/images",
                -1,
                null,
                false);
        animationHelper.play("d_koumo_icon_1.json");
    }
    /**
     * 第三次调用时播放图标动画，3 秒后请求下一页；否则 500 毫秒后播放音频
     */
    public void scheduleHint() {
        // Post-increment: calls at 0 and 1 play the narration after 500 ms, and the end of the
        // narration calls back here; the call at 2 leaves the count at 3 and stops the loop.
        // Trace: 1 s, tick 0, audio, tick 1, audio, tick 2, icon, 3 s, event 3. A failed,
        // interrupted or empty-path narration never calls back, so the page then stays put.
        if (tickCount++ == 2) {
            if (hintPending) {
                // 显示图标动画
                hintPending = false;
                playIconAnimation();
            }
            // 3 秒后请求下一页
            Flowable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)
                    ))
                    .subscribe(this::onHintDelay, WordMouldDetailFragment::onHintError);
        } else {
            Flowable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)
                    ))
                    .subscribe(this::playNarration, WordMouldDetailFragment::onAudioError);
        }
    }

    private void onHintDelay(Long l) throws Exception {
        Activity activity = getActivity();
        // Skips the request when the fragment is detached or its activity is finishing, so no page
        // change is posted during teardown.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(WordMouldDetailFragment.this::requestNextPage);
        }
    }

    // 展示下一页
    private void requestNextPage() {
        // Posts this page's 1-based number as event 3; the pager moves to the next page, or opens
        // the report from the last page.
        RxBus.getInstance().post(3, Integer.parseInt(index.split("/")[0]));
    }

    private static void onHintError(Throwable e) throws Exception {
        Logger.logError(e.getMessage());
    }

    // 播放指定文件对应的音频
    private void playNarration(Long l) throws Exception {
        // The view model calls onStartPlay when playback ends, which is what runs scheduleHint
        // after each full narration; the other two callbacks are empty.
        viewModel.playAudio(LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, section.getAudio()),
                new ReadingPlaybackControl() {
                    @Override
                    public void onStartPlay() {
                        scheduleHint();
                    }

                    @Override
                    public void onPausePlay() {

                    }

                    @Override
                    public void onStopPlay() {

                    }
                });
    }

    private static void onAudioError(Throwable e) throws Exception {
        Logger.logError(e.getMessage());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the narration at the same point where the ON_PAUSE-bound timers are disposed, so
        // no new narration starts after the page pauses.
        viewModel.stopAudio();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stops the narration when the page is reported hidden; the view model ignores this when
        // nothing is tracked.
        if (!isVisibleToUser) {
            viewModel.stopAudio();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 开始弹跳动画
     */
    private void startBounceAnimation() {
        // 获取初始位置
        int start = binding.imageViewVideo.getTop();
        // 创建一个弹跳动画
        handAnimator = ObjectAnimator.
                ofFloat(binding.imageViewVideo
                        , "translationY"
                        , start + 10
                        , start - 10);
        // 无限重复
        handAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // 设置动画重复模式
        handAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // 设置线性插值器
        handAnimator.setInterpolator(new LinearInterpolator());
        // 设置动画持续时间，以调整弹跳速度
        handAnimator.setDuration(800);
        // 开始动画
        handAnimator.start();
    }

    /**
     * 开始缩放动画，主要是图片动画
     */
    private void startScaleAnimation() {
        // Grows the video image from 60% to full size on both axes together over 1.2 s; the fade
        // helpers are called here only so that they set the word text and the button visible.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleYAnimator = ObjectAnimator
                .ofFloat(binding.imageViewVideo
                        , "scaleY"
                        , 0.6F
                        , 1.0F);
        ObjectAnimator scaleXAnimator = ObjectAnimator
                .ofFloat(binding.imageViewVideo
                        , "scaleX"
                        , 0.6F
                        , 1.0F);

        scaleYAnimator.setInterpolator(new LinearInterpolator());
        scaleXAnimator.setInterpolator(new LinearInterpolator());

        animatorSet.setDuration(1200);
        createTitleFadeIn();//显示文字，返回的淡入动画未启动
        createButtonFadeIn();//显示按钮，返回的淡入动画未启动
        animatorSet.play(scaleYAnimator).with(scaleXAnimator);
        animatorSet.start();
    }

    /**
     * 淡入动画
     */
    private ObjectAnimator createTitleFadeIn() {
        // 设置透明度动画
        binding.textViewWord.setVisibility(View.VISIBLE);
        // Builds a linear 0.5-to-1 alpha animator over 1.2 s; the view becomes visible even if the
        // caller never starts it.
        ObjectAnimator fadeInAnimator = ObjectAnimator
                .ofFloat(binding.textViewWord
                        , "alpha"
                        , 0.5F
                        , 1F);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.setDuration(1200);
        return fadeInAnimator;
    }

    private ObjectAnimator createButtonFadeIn() {
        // 设置透明度动画
        binding.viewButton.setVisibility(View.VISIBLE);
        ObjectAnimator fadeInAnimator = ObjectAnimator
                .ofFloat(binding.viewButton
                        , "alpha"
                        , 0.5F
                        , 1F);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.setDuration(1200);
        return fadeInAnimator;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the infinite bounce and the pulse along with the view; pulseAnimator is null if
        // the idle pulse never started.
        if (handAnimator != null) {
            handAnimator.cancel();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.stopAudio();
    }
}
