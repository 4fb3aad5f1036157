/*
 * Runs a show-time lesson section. initView binds the layout and hands the course bean to the view
 * model. Each bean that is emitted puts the cached content fragment into the container; that
 * fragment is built from the view model's story. One ReadingCallback drives the rest of the flow.
 * Page changes update step, and the end of the open animation brings back the content fragment.
 * onResultReady stores the results, shows a finish fragment and reports the section complete.
 * onFinish then opens the report screen with those stored values and closes the activity, so
 * onResultReady has to run before onFinish.
 */
package ai.zile.app.course.lesson.sections.showtime;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.ShowTimeBean;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseActivityShowTimeBinding;
import ai.zile.app.course.lesson.LevelDispatcher;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingCallback;
import ai.zile.app.course.lesson.sections.showtime.fragment.content.ShowTimeContentFragment;
import ai.zile.app.course.lesson.sections.showtime.fragment.finish.ShowTimeFinishFragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/course/showtime")
public class ShowTimeActivity extends BaseCourseActivity<ShowTimeBean, ShowTimeViewModel, CourseActivityShowTimeBinding> {

    /**
     * Maps a tag to its fragment, so each tag reuses the instance built the first time
     * createFragment saw it.
     */
    private Map<String, Fragment> fragmentCache = new HashMap<>();
    /**
     * score, recordList, bounds and openMouthCount are filled only by onResultReady. openReport
     * reads bounds[0] to bounds[3] as left, top, right and bottom.
     */
    private int score;
    ArrayList<String> recordList;
    int[] bounds;
    int openMouthCount;
    /**
     * Set in showContent. switchFragment and onResultReady use it, so they rely on showContent
     * having run first.
     */
    private FragmentManager fragmentManager;


    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_show_time;
    }

    @Override
    protected void initView() {
        bindingView.setViewModel(viewModel);
        bindingView.setActivity(this);
        // The value is set before observe is registered. LiveData delivers the latest value to a
        // new observer once it is active, so showContent still receives this bean.
        viewModel.updateBean(courseBean);
        viewModel.beanLiveData.observe(this,this::showContent);
    }

    private void showContent(ShowTimeBean bean){
        fragmentManager = getSupportFragmentManager();
        // Because createFragment caches, a later bean emission puts back the same content fragment
        // instance rather than a new one.
        fragmentManager.beginTransaction().replace(R.id.framelayoutContainer,createFragment("CONTENT"),"CONTENT").commit();
        showContentView();
    }

    private void switchFragment(String tag){
        Fragment fragment = createFragment(tag);
        fragmentManager.beginTransaction().replace(R.id.framelayoutContainer, fragment, tag).commit();
    }

    /**
     * A tag already in the cache returns its stored fragment. Only "CONTENT" has a case, so any
     * other new tag is cached and returned as null.
     */
    private Fragment createFragment(String tag){
        // 缓存
        if (fragmentCache.containsKey(tag)){
            return fragmentCache.get(tag);
        }

        Fragment fragment = null;
        // buildStory reads the bean set by updateBean in initView. It is called before the switch
        // on every cache miss.
        StoryBean storyBean = viewModel.buildStory();
        switch (tag) {
            case "CONTENT": {
                fragment = ShowTimeContentFragment.newInstance(storyBean, courseId, lessonId, sectionId, sectionIndex, levelIndex, sectionListener);
                break;
            }
        }

        fragmentCache.put(tag, fragment);
        return fragment;
    }

    private void openReport() {
        // The report gets the images of the last section. An empty sections list would make
        // get(size - 1) throw.
        List<ShowTimeBean.SectionsBean> sections=((ShowTimeBean) courseBean).getSections();
        ARouter.getInstance().build("/course/showtime/report")
                // 总分
                .withInt("score",score)
                // 背景key值
                .withString("bgResTag", "showtime")
                // 标题
                .withString("title", courseBean.getTitle())
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withInt("sectionIndex", sectionIndex)
                .withSerializable("levelType", levelType)
                .withStringArrayList("recordList",recordList)
                .withInt("left",bounds[0])
                .withInt("top",bounds[1])
                .withInt("right",bounds[2])
                .withInt("bottom",bounds[3])
                .withInt("openMouthNumber",openMouthCount)
                .withString("imageLeft",sections.get(sections.size()-1).getImageL())
                .withString("imageRight",sections.get(sections.size()-1).getImageR())
                .navigation();
        // Called right after navigation starts, so going back from the report does not return to
        // this screen.
        finish();
    }


    /**
     * The same instance is passed to both the content fragment and the finish fragment, so either
     * one can move the flow forward.
     */
    private ReadingCallback sectionListener = new ReadingCallback() {
        @Override
        public void onPageChanged(int pagerIndex) {
            // step is inherited from BaseCourseActivity and tracks the current page.
            step = pagerIndex;
        }

        @Override
        public void onFinish() {
            openReport();
        }

        @Override
        public void onResultReady(int score, ArrayList<String> recordList, int[] bounds, int openMouthCount) {
            ShowTimeActivity.this.bounds=bounds;
            ShowTimeActivity.this.openMouthCount=openMouthCount;
            bindingView.backImage.setVisibility(View.GONE);
            ShowTimeActivity.this.score = score;
            ShowTimeActivity.this.recordList=recordList;
            // Resolves the cover against the cached resources of this course and lesson, like the
            // story audio paths.
            String coverPath = LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, courseBean.getCover());
            ShowTimeFinishFragment showTimeFinishFragment = ShowTimeFinishFragment.newInstance(coverPath,courseBean.getTitle(),sectionListener);
            // The finish fragment is built fresh each time and is not put in fragmentCache.
            fragmentManager.beginTransaction().replace(R.id.framelayoutContainer, showTimeFinishFragment, "FINISH").commit();
            // The section is marked complete as soon as results arrive, before the user leaves the
            // finish screen.
            LevelDispatcher.getInstance().onSectionComplete(courseId, lessonId, levelIndex, sectionIndex, 0);
        }

        @Override
        public void onOpenAnimationEnd() {
            // Since "CONTENT" is cached, this restores the content fragment instance that was
            // shown before.
            switchFragment("CONTENT");
        }
    };
}
