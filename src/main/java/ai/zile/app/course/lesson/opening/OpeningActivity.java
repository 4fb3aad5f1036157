/*
 * Landscape opening screen shown before a lesson level. It picks an icon and an asset audio clip
 * from the current level type, plays the clip through OpeningViewModel, then routes on to the page
 * named by path and closes itself. A finished, interrupted or failed clip all lead to the same
 * navigateAndFinish step. A level with no clip waits two seconds on an RxJava timer instead. The
 * back key is swallowed, so the screen leaves only by that navigation.
 */
package ai.zile.app.course.lesson.opening;

import io.reactivex.Flowable;

import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.databinding.CourseActivityOpeningBinding;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;
import ai.zile.app.course.utils.RouteIntentUtils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

/**
 * 开场动画
 */
@Route(path = "/course/opening/")
public class OpeningActivity extends BaseCourseActivity<BaseLevelBean, OpeningViewModel, CourseActivityOpeningBinding> {

    /**
     * 下一个页面地址 （例如 重复跟读 开场动画页面，下一个页面应该是 ：重复跟读界面，再下一个级别则是跟 重复跟读相同，所以需要使用path来区别）
     */
    @Autowired
    String path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate so the base class setup runs with the
        // orientation already set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_opening;
    }

    @Override
    protected void initView() {
        //设置显示界面内容
        showContentView();

        // getLevelAudioPath also sets the icon as a side effect. Level types without a case return
        // null, leave the icon untouched and fall into the two-second delay.
        String audioPath = getLevelAudioPath(levelType);
        if (TextUtils.isEmpty(audioPath)) {
            finishAfterDelay();
        } else {
            // All three playback outcomes map to navigateAndFinish, so the next page opens whether
            // the clip ends, is interrupted or fails. The view model reports the normal end of
            // playback through onStartPlay.
            viewModel.playAudio(audioPath, new ReadingPlaybackControl() {
                @Override
                public void onStartPlay() {
                    navigateAndFinish();
                }

                @Override
                public void onPausePlay() {
                    navigateAndFinish();
                }

                @Override
                public void onStopPlay() {
                    navigateAndFinish();
                }
            });
        }
    }

    /**
     * 延时2s跳转 音频文件不存在时
     */
    private void finishAfterDelay() {
        // The timer is bound to the activity scope through AutoDispose, so it is disposed when
        // that scope ends instead of navigating from a closed screen.
        Flowable.timer(2L, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onDelayFinished, this::onDelayError);
    }

    private void onDelayFinished(Long aLong) throws Exception {
        navigateAndFinish();
    }

    /**
     * A timer error still navigates, so a failed delay does not leave the user stuck on this
     * screen. The message is only logged.
     */
    private void onDelayError(Throwable throwable) throws Exception {
        Logger.logInfo(throwable.getMessage());
        navigateAndFinish();
    }

    /**
     * 跳转后关闭该页面
     */
    private void navigateAndFinish() {
        // buildPostcard combines path with the incoming intent. When it returns null, the activity
        // just finishes without opening another page.
        Postcard postcard = RouteIntentUtils.buildPostcard(path, getIntent());
        if (postcard != null) {
            postcard.navigation();
        }
        finish();
    }

    /**
     * Maps each level type to an icon resource and an asset clip path. Several types share one
     * clip: MOUTH, MOUSE and REPEAT_WORD all use Wordtime.mp3, and LISTEN_CHOOSE and FLIP_CARD
     * both use Gametime.mp3.
     */
    private String getLevelAudioPath(LevelType levelType) {
        switch (levelType) {
            case SONG:
                bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_songtime);
                return "sound/opening/Songtime.mp3";
            case CARTOON:
                bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_cartoontime);
                return "sound/opening/Cartoontime.mp3";
            case REVIEW:
                bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_review);
                return "sound/opening/Reviewtime.mp3";
            case STORY:
                bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_readingtime);
                return "sound/opening/Readingtime.mp3";
            case MOUTH:
            case MOUSE:
            case REPEAT_WORD:
                bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_wordtime);
                return "sound/opening/Wordtime.mp3";
            case SHOW_TIME:
                bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_showtime);
                return "sound/opening/Showtime.mp3";
            case LISTEN_CHOOSE:
            case FLIP_CARD:
                bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_gametime);
                return "sound/opening/Gametime.mp3";
            case VIDEO:
                bindingView.imageViewIcon.setImageResource(R.drawable.course_kc_video);
                return "sound/opening/Videotime.mp3";
        }
        // Reached for any level type without a case. initView treats this null the same as an
        // empty path.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the opening cannot be skipped with the back key.
        // Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
