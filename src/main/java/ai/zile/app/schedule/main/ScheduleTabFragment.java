/*
 * Hosts two pages in a ViewPager under two tab labels. Page 0 is the task page for one creation
 * date and page 1 is the schedule page for one date, and both get today's date. onCreateView pulls
 * the tabs and the pager from whichever binding the chosen layout produced. onViewCreated builds
 * the pages by route, wires the adapter, the swipe listener and the tab clicks, then moves to the
 * opening page. select keeps exactly one tab marked for either page.
 */
package ai.zile.app.schedule.main;

import ai.zile.app.base.ui.BaseNoModelFragment;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.ScheduleFragmentTabScheduleBinding;
import ai.zile.app.schedule.databinding.ScheduleFragmentTabTaskBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.joda.time.LocalDate;

/**
 * The device tab's schedule host (DeviceFragment embeds it): a "today's tasks" page
 * (/schedule/fragment/task) and a "schedule" page (/schedule/fragment/schedule) under two tabs.
 * A bilingual plan (isBilingual) opens on the tasks (schedule_fragment_tab_task), any other on the
 * schedule (schedule_fragment_tab_schedule). The pages are built by route and get their arguments
 * here; the pager gives them the visible hint ScheduleFragment loads on.
 */
@Route(path = "/schedule/fragment/schedule/tab")
public class ScheduleTabFragment extends BaseNoModelFragment<ViewDataBinding> {

    /**
     * False when no arguments arrive. It must be set before getLayoutId is consulted.
     */
    private boolean isBilingual;
    private TextView tabTask;
    private TextView tabSchedule;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return isBilingual ? R.layout.schedule_fragment_tab_task : R.layout.schedule_fragment_tab_schedule;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before super.onCreateView, because getLayoutId chooses the layout from it and the
        // branches below expect the binding class of that layout.
        isBilingual = getArguments() != null && getArguments().getBoolean("isBilingual");
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (binding instanceof ScheduleFragmentTabTaskBinding) {
            ScheduleFragmentTabTaskBinding tabs = (ScheduleFragmentTabTaskBinding) binding;
            tabTask = tabs.tabTask;
            tabSchedule = tabs.tabSchedule;
            viewPager = tabs.viewPager;
        } else {
            // Any binding that is not the task layout's is cast to the schedule layout's. Both
            // layouts expose the same three views, so the fields are filled the same way in either
            // case.
            ScheduleFragmentTabScheduleBinding tabs = (ScheduleFragmentTabScheduleBinding) binding;
            tabTask = tabs.tabTask;
            tabSchedule = tabs.tabSchedule;
            viewPager = tabs.viewPager;
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One string, formatted as yyyy-MM-dd from the device's current local date, feeds both
        // pages so that they agree on the day.
        String today = LocalDate.now().toString("yyyy-MM-dd");
        Bundle taskArgs = new Bundle();
        taskArgs.putString("createDate", today);
        Bundle scheduleArgs = new Bundle();
        scheduleArgs.putBoolean("isBilingual", isBilingual);
        scheduleArgs.putString("date", today);
        // Index 0 is the task page and index 1 the schedule page. The tab clicks, the opening page
        // and select all rely on this order.
        final Fragment[] pages = {
                page("/schedule/fragment/task", taskArgs),
                page("/schedule/fragment/schedule", scheduleArgs)};
        // getItem hands out the instances built above rather than new ones, so the arguments set
        // in page stay on them.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        tabTask.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tabSchedule.setOnClickListener(v -> viewPager.setCurrentItem(1));
        // Example: isBilingual true opens page 0, the tasks, and false opens page 1, the schedule.
        // The move is not animated.
        int first = isBilingual ? 0 : 1;
        viewPager.setCurrentItem(first, false);
        // Called directly because moving to page 0, where the pager already starts, raises no
        // onPageSelected, and the tabs would otherwise stay unmarked.
        select(first);
    }

    /**
     * The page of a route, built as ARouter's navigation() builds a fragment, with its arguments
     * (ARouter 1.5 sets arguments only on the framework's and the support library's fragments).
     */
    private static Fragment page(String path, Bundle args) {
        // completion fills the postcard from ARouter's route table, which gives getDestination the
        // class to build.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        try {
            // The class needs a public no-argument constructor. A reflective failure is rethrown
            // as IllegalStateException naming the path, and a class that is not an androidx
            // Fragment fails the cast.
            Fragment fragment = (Fragment) postcard.getDestination().getConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no page at " + path, e);
        }
    }

    /**
     * Marks exactly one tab for position 0 or 1. Any other position would clear both.
     */
    private void select(int position) {
        tabTask.setSelected(position == 0);
        tabSchedule.setSelected(position == 1);
    }
}
