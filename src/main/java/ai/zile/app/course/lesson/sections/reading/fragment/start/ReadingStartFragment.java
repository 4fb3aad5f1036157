/*
 * Shows a story's opening screen. It parses the story passed in the arguments, shows its cover,
 * plays the story audio and then runs a book-opening Lottie animation. Audio and animation start
 * on the first resume, and again each time the fragment is shown after being hidden. The audio
 * plays through TipManager under audioTaskId; when the current task ends, is interrupted or fails,
 * the "open_book" animation starts. A missing audio path or file starts the animation after 500 ms
 * instead. The animation listener hides the page content while the animation plays and reports its
 * end or cancel to the callback when one is set.
 */
package ai.zile.app.course.lesson.sections.reading.fragment.start;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.animation.LottieAnimationManager;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseFragmentStartReadingBinding;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingCallback;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.HashMap;

public class ReadingStartFragment extends BaseFragment<ReadingStartViewModel, CourseFragmentStartReadingBinding>
{
    private static final String TAG = ReadingStartFragment.class.getSimpleName();
    private ReadingCallback callback = null;
    private LottieAnimationManager animationPlayer = null;
    /**
     * Lets onResume start the audio only once; later showings go through onHiddenChanged.
     */
    private boolean firstResume = true;
    /**
     * Main-thread handler for the 500 ms fallback posts; onDestroyView clears it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // audioTaskId is reset before the stop call, so any callback for the stopped task no
        // longer matches it and cannot start the animation on a destroyed view.
        if (-1L != audioTaskId)
        {
            long stoppedTaskId = audioTaskId;
            audioTaskId = -1L;
            TipManager.getInstance().stopPlayTip(stoppedTaskId);
        }
        if (animationPlayer != null)
        {
            animationPlayer.clear();
        }
        // Drops pending fallback posts, which would otherwise call play on the cleared animation
        // manager.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // 当第一次 第二次....进入此页面
        if (!hidden) // 不隐藏
        {
            // Either entry point may run first, so each one creates the animation manager if it is
            // missing.
            if (animationPlayer == null)
            {
                initViewModel();
            }
            playAudio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstResume) {
            firstResume = false;
            if (animationPlayer == null)
            {
                initViewModel();
            }
            playAudio();
        }
    }

    @Override
    protected void initView()
    {
        // Loads the story into the view model, which sets the title and the cover path before the
        // observer is attached; LiveData still delivers the held value to the observer once the
        // fragment is started.
        readArguments(getArguments());
        binding.setViewModel(viewModel);

        //获取到数据之后显示
        viewModel.audioPath.observe(this, audioPath -> loadCover(audioPath));

        showContentView();
    }

    private void loadCover(String cover) {
        // Empty means no story, or a story whose cover could not be resolved; the default cover is
        // shown without a Glide request.
        if (TextUtils.isEmpty(cover)) {
            binding.imageViewCover.setImageResource(R.drawable.course_image_story_cover_default);
            return;
        }

        RequestOptions op = new RequestOptions().placeholder(R.drawable.course_image_story_cover_default)
                .error(R.drawable.course_image_story_cover_default);
        Glide.with(this).load(cover)
                .apply(op)
                .into(binding.imageViewCover);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.course_fragment_start_reading;
    }

    /**
     * Both end and cancel count as finished, so the callback learns the animation is over either
     * way; content stays hidden from the animation's start.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener()
    {
        @Override
        public void onAnimationStart(Animator animation)
        {
            binding.lottieAnimationView.setVisibility(View.VISIBLE);
            binding.containerRoot.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            if (callback != null)
            {
                callback.onOpenAnimationEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation)
        {
            if (callback != null)
            {
                callback.onOpenAnimationEnd();
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation)
        {

        }
    };

    private void initViewModel()
    {
        //  适配
        binding.lottieAnimationView.setScaleX(1.80f);
        binding.lottieAnimationView.setScaleY(1.80f);

        // Registers the animation under the key "open_book", which every play call uses; the image
        // map is passed in empty.
        animationPlayer = new LottieAnimationManager();
        HashMap<String, String> storyImages = new HashMap<>();
        animationPlayer.registerWithImageMap(BaseApp.getInstance(), "open_book", binding.lottieAnimationView, "animation/reading/fankai/d_apphuiben_fankai_1.json", "animation/reading/fankai/images/", 0, animatorListener, true, storyImages);
    }

    /**
     * -1 means no audio task is active. Otherwise it holds the id of the current TipManager
     * playback, and callbacks from older tasks are ignored by comparing against it.
     */
    private long audioTaskId = -1L; // 音频文件播放ID

    private void readArguments(Bundle arguments)
    {
        // With no arguments the view model is never loaded, so the title and cover stay unset.
        if (arguments == null) return;
        int courseId = arguments.getInt("course_id");
        int lessonId = arguments.getInt("lesson_id");
        String storyJson = arguments.getString("story");
        StoryBean story = null;
        // Malformed story JSON is only logged: story stays null, so the repository returns no
        // title, no audio path and an empty cover path.
        try
        {
            if (!TextUtils.isEmpty(storyJson))
            {
                story = new Gson().fromJson(storyJson, StoryBean.class);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        viewModel.loadStory(courseId, lessonId, story);
    }

    private void playAudio()
    {
        String audioPath = viewModel.getAudioPath();
        // No story, or no resolvable audio: skip the audio and start the animation after 500 ms.
        if (TextUtils.isEmpty(audioPath))
        {
            Logger.logDebugTagged(TAG, "audioPath 为空");
            handler.postDelayed(this::onEmptyAudioPath, 500);
            return;
        }

        if (!FileUtils2.isFileExists(audioPath)) {
            Logger.logDebugTagged(TAG, "audio 文件不存在");
            handler.postDelayed(this::onMissingAudioFile, 500);
            return;
        }

        // Stops the previous playback before its id is replaced, so that task's late callbacks
        // fail the taskId check.
        if (-1L != audioTaskId) {
            TipManager.getInstance().stopPlayTip(audioTaskId);
        }
        audioTaskId = TipManager.getInstance().nextTipId();

        TipManager.getInstance().playExtralStorageFile(audioTaskId, audioPath, new TipCallback() {
            @Override
            public void onPlayStart(long taskId) {

            }

            @Override
            public void onPlayEnd(long taskId) {
                // Only the current task may start the animation. For example, a stopped task 3
                // calling back after task 4 has begun is ignored.
                if (taskId == audioTaskId) animationPlayer.play("open_book");
            }

            @Override
            public void onPause(long taskId) {

            }

            @Override
            public void onResume(long taskId) {

            }

            @Override
            public void onInterrupt(long taskId) {
                if (taskId == audioTaskId) animationPlayer.play("open_book");
            }

            @Override
            public void onPlayFailure(long taskId, String reason) {
                if (taskId == audioTaskId) animationPlayer.play("open_book");
            }
        });
    }

    private void onEmptyAudioPath()
    {
        animationPlayer.play("open_book");
    }

    private void onMissingAudioFile()
    {
        animationPlayer.play("open_book");
    }
}
