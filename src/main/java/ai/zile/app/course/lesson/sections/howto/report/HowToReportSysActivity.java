/*
 * Report page for system-course videos. It plays a closing sound effect, then shows a background
 * chosen by level type and the frame cached under the coverBitmapTag extra. Back simply finishes,
 * while saveAndFinish asks LevelDispatcher to route to the lesson before finishing.
 */
package ai.zile.app.course.lesson.sections.howto.report;

import ai.zile.app.base.i.TipManager;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.base.ByteCache;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.databinding.CourseActivityHowtoSysResultBinding;
import ai.zile.app.course.lesson.LevelDispatcher;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

/**
 * Description: 视频报告页系统课
 */

@Route(path = "/courselesson/video/report/sys")
public class HowToReportSysActivity extends BaseCourseActivity<BaseLevelBean, HowToReportViewModel, CourseActivityHowtoSysResultBinding> {

    protected int reportType;
    public String bgResourceTag;
    protected TextView textView;
    /**
     * Id of the sound started in initView, used in onPause to pause that same sound.
     */
    private long soundId;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_howto_sys_result;
    }

    @Override
    protected void initView() {
        textView = bindingView.titleText;
        reportType = 1;
        // Read from the "bgResTag" extra; HowToActivity does not put this extra, so it is null
        // when opened from there.
        bgResourceTag = getIntent().getStringExtra("bgResTag");

        // A fresh tip id is taken for each start, so onPause pauses only this page's sound.
        soundId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAssetFile(soundId, "sound/effect/card_report_end.mp3", null);

        bindingView.setReport(this);

        String coverBitmapTag = getIntent().getStringExtra("coverBitmapTag");
        bindingView.container.setBackgroundResource(getBackgroundRes());

        byte[] data = null;
        // An empty tag or an absent cache entry leaves data null and the image unloaded.
        if (!TextUtils.isEmpty(coverBitmapTag)) {
            data = ByteCache.getInstance().get(coverBitmapTag);
        }

        if (data != null) {
            Glide.with(mContext).load(data).into(bindingView.blurImage);
        }

        showContentView();
    }

    @DrawableRes
    private int getBackgroundRes() {
        // Same mapping as the experience report: CARTOON, REVIEW and VIDEO have their own
        // drawables, and all other types use the song background.
        if (levelType == LevelType.CARTOON)
            return R.drawable.course_bg_video_report_cartoon;
        else if (levelType == LevelType.REVIEW)
            return R.drawable.course_bg_video_report_review;
        else if (levelType == LevelType.VIDEO)
            return R.drawable.course_bg_video_report;
        return R.drawable.course_bg_video_report_song;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A soundId of -1 skips the pause call.
        if (-1 == soundId) {
            return;
        }
        TipManager.getInstance().pausePlayTip(soundId);
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Routes using courseId, lessonId and levelIndex before closing, whereas onBackClick only
     * closes.
     */
    public void saveAndFinish() {
        LevelDispatcher.getInstance().routeLesson(courseId, lessonId, levelIndex);
        finish();
    }
}
