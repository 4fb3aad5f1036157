/*
 * Base screen for section reports. initView records the section result with LevelDispatcher, hides
 * the hint once every level is complete, and plays an end sound whose id is kept so that onPause
 * can pause it. reportNext and reportExit each send an event and then ask the dispatcher to
 * advance or replay before closing. getBackgroundRes maps the bgResTag extra to a drawable.
 */
package ai.zile.app.course.base;

import ai.zile.app.base.analytics.ServiceFacade;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.lesson.LevelDispatcher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.ViewDataBinding;

/**
 * 功能：报告界面基类
 */
public abstract class BaseCourseReportActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseCourseActivity<BaseLevelBean, VM, DB> {

    /**
     * Subclasses may leave this null; initView checks before hiding it.
     */
    protected TextView hintView;

    /**
     * This flag is passed to onSectionComplete and is 0 unless a subclass sets it before initView
     * runs.
     */
    protected int reportFlag;
    public String bgResTag;

    /**
     * onPause skips pausing when this id is -1.
     */
    private long soundId;

    @Override
    protected void initView() {
        bgResTag = getIntent().getStringExtra("bgResTag");
        LevelDispatcher.getInstance().onSectionComplete(courseId, lessonId, levelIndex, sectionIndex,
                reportFlag);
        if (LevelDispatcher.getInstance().isAllComplete(levelIndex, sectionIndex)) {
            if (null != hintView) hintView.setVisibility(View.GONE);
        }

        // 播放报告结束音效
        soundId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAssetFile(soundId, "sound/effect/card_report_end.mp3", null);
    }

    public void reportNext() {
        // Next, exit and destroy send (1, 1), (1, 0) and (1, 2) in turn.
        ServiceFacade.getPrimaryService().dispatch(1, 1);

        LevelDispatcher.getInstance().onSectionFinished(courseId, lessonId, levelIndex, sectionIndex);
        finish();
    }

    public void reportExit() {
        ServiceFacade.getPrimaryService().dispatch(1, 0);

        LevelDispatcher.getInstance().replayLevel(courseId, lessonId, levelIndex, sectionIndex);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceFacade.getPrimaryService().dispatch(1, 2);
    }

    @DrawableRes
    public int getBackgroundRes() {
        // A null tag is turned into "" because a switch on a null String throws
        // NullPointerException. An empty tag falls to the default, the word report background;
        // "reading", for example, gives course_bg_reading.
        if (bgResTag == null)
            bgResTag = "";
        switch (bgResTag) {
            case "showtime":
                return R.drawable.course_bg_show_time;
            case "word":
                return R.drawable.course_bg_word_report;
            case "reading":
                return R.drawable.course_bg_reading;
            default:
                return R.drawable.course_bg_word_report;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (-1 == soundId)
            return;
        TipManager.getInstance().pausePlayTip(soundId);
    }
}
