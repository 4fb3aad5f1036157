/*
 * Report page for experience-course videos. It sets reportFlag from the level type before the base
 * initView runs, then shows a background chosen by level type. It loads the captured frame from
 * ByteCache using the coverBitmapTag extra, and posts a star-refresh event. The mapping matches
 * HowToActivity's result type: REVIEW is 3 and HOW_TO is 1.
 */
package ai.zile.app.course.lesson.sections.howto.report;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.base.ByteCache;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.RefreshStarBean;
import ai.zile.app.course.databinding.CourseActivityHowtoResultBinding;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

/**
 * Description: 视频报告页
 */

@Route(path = "/courselesson/video/report")
public class HowToReportActivity extends BaseCourseReportActivity<HowToReportViewModel, CourseActivityHowtoResultBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_howto_result;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        hintView = bindingView.titleText;

        // Set before super.initView() so the value is in place when the base setup runs; other
        // level types keep whatever reportFlag already holds.
        if (levelType == LevelType.REVIEW) {
            reportFlag = 3;
        } else if (levelType == LevelType.HOW_TO) {
            reportFlag = 1;
        }

        super.initView();

        bindingView.setReport(this);

        String coverBitmapTag = getIntent().getStringExtra("coverBitmapTag");
        bindingView.container.setBackgroundResource(getBackgroundRes2());

        byte[] data = null;
        // An empty or missing tag skips the cache lookup, and a missing entry leaves data null, so
        // blurImage is left unchanged.
        if (!TextUtils.isEmpty(coverBitmapTag)) {
            data = ByteCache.getInstance().get(coverBitmapTag);
        }

        if (data != null) {
            Glide.with(mContext).load(data).into(bindingView.blurImage);
        }

        if (levelType == LevelType.REVIEW || levelType == LevelType.HOW_TO) {
            // Event code 6 carries courseId, lessonId and reportFlag, for example HOW_TO posts
            // flag 1; other level types post nothing.
            RxBus.getInstance().post(6, new RefreshStarBean(courseId, lessonId, reportFlag));
        }//刷新星星

        showContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * CARTOON, REVIEW and VIDEO each have their own drawable; every other type, including SONG and
     * HOW_TO, falls through to the song background.
     */
    @DrawableRes
    private int getBackgroundRes2() {
        if (levelType == LevelType.CARTOON)
            return R.drawable.course_bg_video_report_cartoon;
        else if (levelType == LevelType.REVIEW)
            return R.drawable.course_bg_video_report_review;
        else if (levelType == LevelType.VIDEO)
            return R.drawable.course_bg_video_report;
        return R.drawable.course_bg_video_report_song;
    }

}
