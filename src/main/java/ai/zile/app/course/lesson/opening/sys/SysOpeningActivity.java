/*
 * Landscape opening screen driven by a resource config. It reads course, lesson, level and section
 * values plus the config from the intent, shows the config's cached icon and plays its cached
 * audio. Afterwards it forwards those values to the page named by path and finishes. Playback
 * starts in every onResume and is stopped, along with any pending delayed navigation, in onPause.
 * With no audio, or when playback fails, it waits the config's duration on a main-thread Handler
 * before navigating; a finished clip navigates at once.
 */
package ai.zile.app.course.lesson.opening.sys;

import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.databinding.CourseSysActivityOpeningBinding;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.lang.ref.SoftReference;

/**
 * 当前等级播放开始
 * Method ： on Course Opening
 */
@Route(path = "/course/course_opening")
public class SysOpeningActivity extends BaseCourseActivity<BaseLevelBean, SysOpeningViewModel, CourseSysActivityOpeningBinding> {

    private static final String TAG = SysOpeningActivity.class.getSimpleName();

    /**
     * 下一个页面地址 （例如 重复跟读 开场动画页面，下一个页面应该是 ：重复跟读界面，再下一个级别则是跟 重复跟读相同，所以需要使用path来区别）
     */
    private String path;

    // Front Jump Bring parameters   上级页面传递过来的参数
    private int courseId2;// 课程ID
    private int lessonId2;// 课时ID
    private LevelType levelType2; // 等级
    private BaseLevelBean courseBean2;// 课程对象
    private int sectionId2; // sectionId
    private int sectionIndex2; // sectionIndex
    private int levelIndex2;// 等级
    private int courseType2;// 课程类型
    private OnLineLevelList.ListBean.ResourceConfigBean configBean; // 配置类

    /**
     * Created lazily by getHandler and rebuilt if the soft reference has been cleared. It carries
     * only the delayed navigation, so removeCallbacksAndMessages(null) cancels just that.
     */
    private SoftReference<Handler> handlerRef = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_sys_activity_opening;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            // Missing int extras default to -1 and navigateToTarget forwards them unchanged. path
            // and configBean stay null when they are absent.
            courseId2 = intent.getIntExtra("courseId", -1);//课程ID
            lessonId2 = intent.getIntExtra("lessonId", -1);//课时ID
            levelType2 = (LevelType) intent.getSerializableExtra("levelType");//等级
            courseBean2 = (BaseLevelBean) intent.getParcelableExtra("courseBean");//课程对象
            sectionId2 = intent.getIntExtra("sectionId", -1);
            levelIndex2 = intent.getIntExtra("levelIndex", -1);//当前等级界面所在的遍历
            sectionIndex2 = intent.getIntExtra("sectionIndex", -1);
            courseType2 = intent.getIntExtra("courseType", -1);//课程类型
            path = intent.getStringExtra("path");  // 跳转到的下一级页面的标示
            configBean = intent.getParcelableExtra("configBean");//资源配置类
        }

        //设置显示界面内容
        showContentView();

    }

    /**
     * 播放结束后 延时跳转到对应的页面
     */
    private void finishAfterDelay(long delay) {
        // delay is in milliseconds, as postDelayed expects, and anything below 1 navigates at
        // once. For example, a missing config gives a delay of 0, so the next page opens
        // immediately.
        if (delay < 1) {
            navigateToTarget();
            return;
        }
        // Clears any earlier pending navigation so that repeated calls schedule it only once.
        getHandler().removeCallbacksAndMessages(null);
        getHandler().postDelayed(SysOpeningActivity.this::navigateToTarget, delay);
    }

    /**
     * 跳转到 对应的页面
     */
    private void navigateToTarget() {
        ARouter.getInstance().build(path).withInt("courseId", courseId2)//课程ID
                .withInt("lessonId", lessonId2)//课时ID
                .withInt("levelIndex", levelIndex2)//levelIndex
                .withInt("sectionIndex", 0)
                .withInt("sectionId", sectionId2)
                .withInt("courseType", courseType2)//课程类型
                .withSerializable("levelType", levelType2)//等级
                .withParcelable("courseBean", courseBean2)//课程对象
                .withParcelable("configBean", configBean) // 传资源配置类数据
                .navigation();
        // Finishing right after navigating removes this screen from the back stack, so going back
        // from the next page does not return here.
        finish();
    }

    /**
     * 加载图片资源，并返回音频路径
     */
    private String loadResources(OnLineLevelList.ListBean.ResourceConfigBean resourceConfigBean) {
        String audioPath = null;
        String iconPath = null;
        if (null != resourceConfigBean) {
            // Both paths go through LessonLevelCache.resolveCachedPath. With no config both stay
            // null, which gives the song-time icon and no audio.
            audioPath = LessonLevelCache.getInstance().resolveCachedPath(resourceConfigBean.getAnimationAudio());
            iconPath = LessonLevelCache.getInstance().resolveCachedPath(resourceConfigBean.getAnimationIcon());
        }
        if (TextUtils.isEmpty(iconPath)) {
            bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_songtime);
        } else {
            // Glide loads the cached icon file asynchronously into the view.
            Glide.with(mContext).load(iconPath).into(bindingView.imageViewIcon);
        }
        return audioPath;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the opening cannot be skipped with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebugTagged(TAG, "SysOpeningActivity onResume . ");
        // Runs on every resume, so coming back to this screen calls startPlayback again.
        startPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logDebugTagged(TAG, "SysOpeningActivity onPause . ");
        // Stopping here, together with removing the pending navigation, keeps the clip and a
        // delayed jump from running while the screen is in the background.
        stopPlayback();
    }

    private void stopPlayback() {
        // Exceptions are only printed, so the pause continues even if the handler or view model
        // call throws.
        try {
            getHandler().removeCallbacksAndMessages(null);
            viewModel.stopAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPlayback() {
        // 播放开始时 从配置类中获取 各种资源，播放结束时关闭该页面
        final long delay;
        if (null != this.configBean) {
            Logger.logDebugTagged(TAG, "resourceConfigBean : " + JSON.toJSONString(this.configBean));
            // The config duration becomes the fallback wait, in milliseconds, used when there is
            // no audio or it fails to play.
            delay = this.configBean.getDuration();
        } else {
            Logger.logDebugTagged(TAG, "resourceConfigBean is null !!!");
            delay = 0;
        }
        // 创建视图
        String audioPath = loadResources(this.configBean);
        // An empty audio path skips the view model and goes straight to the delayed navigation.
        if (TextUtils.isEmpty(audioPath)) {
            finishAfterDelay(delay);
        } else {
            // A finished clip navigates at once, an interruption does nothing here, and a failure
            // falls back to the configured delay.
            viewModel.playAudio(audioPath, new ReadingPlaybackControl() {
                @Override
                public void onStartPlay() {
                    navigateToTarget();
                }

                @Override
                public void onPausePlay() { }

                @Override
                public void onStopPlay() {
                    finishAfterDelay(delay);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Pending navigation is cancelled before the handler reference is dropped, so no
            // delayed jump runs after destroy.
            getHandler().removeCallbacksAndMessages(null);
            handlerRef.clear();
            handlerRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private Handler getHandler() {
        // Creates a main-looper Handler when none exists yet or the soft reference has been
        // cleared.
        if (null == handlerRef || handlerRef.get() == null) {
            handlerRef = new SoftReference<>(new Handler(Looper.getMainLooper()));
        }
        return handlerRef.get();
    }

}
