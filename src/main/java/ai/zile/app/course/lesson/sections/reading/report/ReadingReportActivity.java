/*
 * Report screen for a finished reading story, reached through the route "/course/reading/report".
 * Its story and four bound values arrive as intent extras injected into the annotated fields.
 * initView shows the story title and the cover image, resolved through LessonLevelCache for the
 * course and lesson held by the base activity. It also sets the section background, and hides the
 * back button and title when LevelDispatcher reports completion for the current level and section
 * indexes.
 */
package ai.zile.app.course.lesson.sections.reading.report;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseActivityReadReportBinding;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.levels.LessonLevelCache;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@Route(path = "/course/reading/report")
public class ReadingReportActivity extends BaseCourseReportActivity<ReadingReportViewModel, CourseActivityReadReportBinding> {

    @Autowired
    StoryBean storyBean;

    @Autowired
    int left;

    @Autowired
    int top;

    @Autowired
    int right;

    @Autowired
    int bottom;

    @Override
    protected void initView()
    {
        super.initView();
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        // storyBean is used without a null check, so this route needs the storyBean extra.
        String title = storyBean.getTitle();
        String cover = LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, storyBean.getCover());
        if (title == null) title = "";
        if (cover == null) cover = "";
        bindingView.tvScore.setText(title);

        RequestOptions op = new RequestOptions().placeholder(R.drawable.course_image_story_cover_default)
                .error(R.drawable.course_image_story_cover_default);
        Glide.with(this).load(cover)
                .apply(op)
                .into(bindingView.ivIcon);

        bindingView.rootLayout.setBackgroundResource(getBackgroundRes());

        // Once everything is complete, back navigation and the title are hidden from this screen.
        if (LevelDispatcher.getInstance().isAllComplete(levelIndex,sectionIndex)) {
            bindingView.ivBack.setVisibility(View.GONE);
            bindingView.tvTitle.setVisibility(View.GONE);
        }

        showContentView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_read_report;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
