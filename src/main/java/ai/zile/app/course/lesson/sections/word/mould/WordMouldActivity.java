/*
 * Hosts one lesson's word pages in a pager where swiping can be limited, and opens the report at
 * the end. setBean passes the lesson bean through the view model's LiveData into buildFragments,
 * which creates one detail fragment per section. Pages report back over RxBus with their 1-based
 * page number. Event 5 marks the page done so that swiping opens up, and event 3 moves to the next
 * page or, from the last page, opens the report. fragmentLoaded holds the done flag for each page,
 * and onPageSelected applies it to both pagers whenever step changes.
 */
package ai.zile.app.course.lesson.sections.word.mould;

import ai.zile.app.base.bus.RxBus;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.MouthBean;
import ai.zile.app.course.databinding.CourseActivityWordMouldBinding;
import ai.zile.app.course.view.SingleViewPager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/course/word/mould")
public class WordMouldActivity extends BaseCourseActivity<MouthBean, WordMouldViewModel, CourseActivityWordMouldBinding> implements ViewPager.OnPageChangeListener {

    private FragmentPagerAdapter pagerAdapter;

    /**
     * Filled only by buildFragments, one entry per section in section order; the adapter reads
     * this list directly.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Runs in parallel with fragments: an entry becomes true once that page is marked done by
     * event 3 or 5, which lets that page swipe in both directions.
     */
    List<Boolean> fragmentLoaded = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_word_mould;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so the detail
        // fragments' onResume-driven hint cycle runs just for the page on screen.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return WordMouldActivity.this.fragments.get(position);
            }

            @Override
            public int getCount() {
                return WordMouldActivity.this.fragments.size();
            }
        };
        bindingView.viewPager.setAdapter(pagerAdapter);
        viewModel.beanLiveData.observe(this, bean -> {
            buildFragments(bean);
        });
        bindingView.viewPager.addOnPageChangeListener(this);
        // courseBean comes from the base activity; storing it in the view model also keeps it for
        // getImages when the report opens.
        viewModel.setBean(courseBean);
        // 3：子页面请求翻到下一页
        RxBus.getInstance()
                .observe(3, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(integer -> {
                    onPageRequested(integer);
                });

        // 5：子页面播放过视频，更新滑动方向
        RxBus.getInstance()
                .observe(5, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(integer -> {
                    updateSwipeDirection(integer);
                });
        showContentView();
    }


    /**
     * Each page gets its section plus an "n/total" label, so the second of five gets "2/5"; the
     * fragments parse n back out as the page number they post on the bus. An offscreen limit of
     * size minus one keeps every page alive across swipes. Each call appends, so a second bean
     * emission would add pages after the existing ones.
     */
    private void buildFragments(MouthBean bean) {
        int total = bean.getSections().size();
        for (int i = 0; i < total; i++) {
            int seqIndex = i + 1;
            String indexDesc = seqIndex + "/" + total;

            //通过 ARouter 获取 WordMouldDetailFragment 实例
            Fragment fragment = (Fragment)
                    ARouter.getInstance()
                            .build("/course/fragment/word//mould/detail")
                            .withParcelable("section", bean.getSections().get(i))
                            .withString("index", indexDesc)
                            .withInt("lessonId", lessonId)
                            .withInt("courseId", courseId)
                            .withInt("sectionId", sectionId)
                            .withInt("sectionIndex", sectionIndex)
                            .navigation();
            fragments.add(fragment);
            fragmentLoaded.add(false);
            bindingView.viewPager.setOffscreenPageLimit(fragments.size() - 1);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * integer is the requesting page's 1-based number, which is also the 0-based index of the next
     * page. With 4 pages, page 4 posts 4; since 5 > 4, the report opens. Page 2 posts 2; index 1
     * is marked done and the pager moves to index 2, unless step is already 2.
     */
    private void onPageRequested(Integer integer) throws Exception {
        if (integer + 1 > fragments.size()) {
            navigateToReport();
            return;
        }
        if (step != (integer + 1 - 1)) {
            fragmentLoaded.set(integer - 1, true);
            bindingView.viewPager.setCurrentItem(integer + 1 - 1);
        }
    }

    /**
     * The parameter hides the activity's sectionIndex field and holds the posting page's 1-based
     * number. The last page returns early, so its swipe setting stays as it is. Otherwise the page
     * at sectionIndex - 1 is marked done unless step already equals sectionIndex. Then the current
     * page's flag chooses BOTH or LEFT for both pagers, as onPageSelected does.
     */
    private void updateSwipeDirection(Integer sectionIndex) throws Exception {
        if (sectionIndex + 1 > fragments.size()) {
            return;
        }
        if (step != sectionIndex) {
            fragmentLoaded.set(sectionIndex - 1, true);
        }
        if (fragmentLoaded.get(step)) {
            bindingView.viewPager.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.BOTH);
            bindingView.viewPagerParent.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.BOTH);
        } else {
            bindingView.viewPager.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.LEFT);
            bindingView.viewPagerParent.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.LEFT);
        }
    }

    /**
     * 导航至报告页面
     */
    private void navigateToReport() {
        // Passes the lesson ids, the level info and every section image; finish then removes this
        // activity, so going back does not return to the pager.
        ARouter.getInstance()
                .build("/course/word/all/report")
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withString("bgResTag", "word")
                .withInt("levelIndex", levelIndex)
                .withSerializable("levelType", levelType)
                .withInt("sectionIndex", sectionIndex)
                .withStringArrayList("images", viewModel.getImages())
                .navigation();
        finish();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // step tracks the visible page; a page not yet marked done allows only LEFT swipes on both
        // the pager and its parent.
        step = position;
        if (fragmentLoaded.get(step)) {
            bindingView.viewPager.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.BOTH);
            bindingView.viewPagerParent.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.BOTH);
        } else {
            bindingView.viewPager.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.LEFT);
            bindingView.viewPagerParent.setAllowSwipeDiretion(SingleViewPager.SwipeDirection.LEFT);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
