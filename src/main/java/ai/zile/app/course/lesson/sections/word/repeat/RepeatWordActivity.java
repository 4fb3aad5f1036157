/*
 * Shows a landscape word-repeat lesson with one detail fragment per section of courseBean, held in
 * a pager the user cannot swipe. Each fragment posts on RxBus topic 10 when its section is done.
 * goToSection then moves the pager to the next page or, after the last section, opens the report
 * screen and closes this one. onPageSelected keeps step equal to the page shown, and goToSection
 * reads step to ignore repeated posts.
 */
package ai.zile.app.course.lesson.sections.word.repeat;

import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.databinding.CourseActivityRepeatWordBinding;
import ai.zile.app.course.lesson.sections.word.repeat.detail.RepeatWordDetailFragment;
import ai.zile.app.course.view.SingleViewPager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/course/word/repeat")
public class RepeatWordActivity extends BaseCourseActivity<RepeatWordBean, RepeatWordViewModel, CourseActivityRepeatWordBinding> {

    /**
     * One fragment per section, in section order. The adapter reads this list directly, so its
     * size is the page count.
     */
    List<RepeatWordDetailFragment> fragments = new ArrayList<>();
    /**
     * Runs parallel to fragments: entry i turns true once section i has been reported finished and
     * the pager has moved past it.
     */
    List<Boolean> sectionFlags = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Logger.logDebugTagged("RepeatWordUI", "onPageSelected position=" + position);
            // Keeps step equal to the visible page index, so goToSection can tell whether a finish
            // post asks for the page already shown.
            step = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        // Needs bindingView and courseBean to be non-null at this point.
        initFragments();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_repeat_word;
    }

    @Override
    protected void initView() {
        showContentView();
        bindingView.setViewModel(viewModel);
        bindingView.setActivity(this);

        // Swiping is turned off, so pages change only through goToSection.
        bindingView.viewPager.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.NONE);
        bindingView.viewPager.addOnPageChangeListener(pageChangeListener);

        // 打开下一个知识点
        RxBus.getInstance()
            .observe(10, Integer.class)
            .observeOn(RxSchedulers.INSTANCE.getUi())
            .as(AutoDispose.autoDisposable(getScopeProvider()))
            .subscribe(this::goToSection);
    }

    /**
     * sectionFlag is the finished section's one-based number, which is also the zero-based index
     * of the next page. With 3 sections, a post of 1 moves to page 1 and marks sectionFlags[0],
     * while a post of 3 exceeds the last index 2 and opens the report. A post equal to step is
     * ignored.
     */
    private void goToSection(Integer sectionFlag) throws Exception {
        // 进最后一个界面
        if (sectionFlag > fragments.size() - 1) {
            openReport();
        } else if (step != sectionFlag) {
            sectionFlags.set(sectionFlag - 1, true);
            bindingView.viewPager.setCurrentItem(sectionFlag);
        }
    }

    private void initFragments() {
        // Only the current page's fragment is resumed, and the fragment starts its audio in
        // onResume, so neighbouring pages kept alive by the pager stay silent.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        bindingView.viewPager.setAdapter(pagerAdapter);

        // Starts from an empty list so the pages match courseBean's sections.
        if (fragments != null && fragments.size() > 0) fragments.clear();
        int size = courseBean.getSections().size();
        for (int i = 0; i < size; i++) {
            RepeatWordBean.SectionsBean sectionsBean = courseBean.getSections().get(i);
            // The route must match the fragment's @Route path exactly, double slash included.
            // index is a one-based label such as "2/5" that the fragment parses back to its
            // position. The cast needs the section bean to be Parcelable.
            RepeatWordDetailFragment fragment = (RepeatWordDetailFragment) ARouter.getInstance().build("/course/fragment/word//repeat/detail")
                .withParcelable("section", (Parcelable) sectionsBean)
                .withString("index", (i + 1) + "/" + size)
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .navigation();
            fragments.add(fragment);
            sectionFlags.add(false);
            // Tells the pager that the page count grew after each added fragment.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the lesson ids, the level data and the section image paths to the report route, then
     * finishes so that back navigation does not return to this lesson.
     */
    public void openReport() {
        ARouter.getInstance().build("/course/word/all/report")
            .withInt("courseId", courseId)
            .withInt("lessonId", lessonId)
            .withInt("levelIndex", levelIndex)
            .withInt("sectionIndex", sectionIndex)
            .withSerializable("levelType", levelType)
            .withString("bgResTag", "word")
            .withStringArrayList("images", viewModel.getImages(courseBean))
            .navigation();
        finish();
    }
}
