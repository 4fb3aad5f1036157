/*
 * Fills a landscape report screen from the intent and the lesson state. Each of three image slots
 * takes the matching entry of the "images" list, resolves it against the lesson cache and loads it
 * through Glide; slots with no entry are hidden. The back and exit controls are hidden when the
 * level dispatcher reports the lesson complete at this level and section. After that the content
 * view is shown.
 */
package ai.zile.app.course.lesson.sections.word.report;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.databinding.CourseActivityWordMouldReportBinding;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.levels.LessonLevelCache;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The report at the end of the word sections (repeat-after-me, whack-a-mole, mouth shapes): the
 * section's word pictures ("images", lesson resource paths) left, centre and right, with exit
 * (practise again) and next.
 */
@Route(path = "/course/word/all/report")
public class WordMouldReportActivity extends BaseCourseReportActivity<WordMouldReportViewModel, CourseActivityWordMouldReportBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, so the base setup already runs under
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_word_mould_report;
    }

    @Override
    protected void initView() {
        // Assigned before super.initView(), so the field is already set while the base
        // implementation runs.
        hintView = bindingView.textNext;
        super.initView();
        bindingView.setActivity(this);
        bindingView.rootFrame.setBackgroundResource(getBackgroundRes());

        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        FrameLayout[] wrappers = {bindingView.leftWrapper, bindingView.centerWrapper, bindingView.rightWrapper};
        ImageView[] views = {bindingView.imgLeft, bindingView.imgCenter, bindingView.imgRight};
        for (int i = 0; i < views.length; i++) {
            // A null list hides all three slots. With two entries, the left and centre slots load
            // and the right wrapper is hidden. Entries past the third are ignored.
            if (images == null || i >= images.size()) {
                wrappers[i].setVisibility(View.GONE);
                continue;
            }
            String path = LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, images.get(i));
            // The default word picture shows while the load is in progress.
            Glide.with(this).load(path).placeholder(R.drawable.course_icon_image_default_word_mole).into(views[i]);
        }

        // After the lesson's last section there is nothing to practise again.
        if (LevelDispatcher.getInstance().isAllComplete(levelIndex, sectionIndex)) {
            bindingView.imageBack.setVisibility(View.GONE);
            bindingView.textExit.setVisibility(View.GONE);
        }
        showContentView();
    }
}
