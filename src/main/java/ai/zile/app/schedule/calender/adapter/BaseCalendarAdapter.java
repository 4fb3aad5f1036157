/*
 * Serves a ViewPager of count calendar pages, each built by a subclass's createView. A subclass
 * offsets each page from baseDate, which is the date this adapter was constructed, by its distance
 * from centerPosition. instantiateItem adds each created page to the container and records it in
 * views by position. destroyItem removes both, so views holds only the pages currently attached.
 * getViewAt lets callers reach a live page and returns null for any position not currently
 * instantiated.
 */
package ai.zile.app.schedule.calender.adapter;

import ai.zile.app.schedule.calender.utils.CalendarConfig;
import ai.zile.app.schedule.calender.view.BaseCalendarView;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.joda.time.LocalDate;

public abstract class BaseCalendarAdapter extends PagerAdapter {
    protected Context context;
    protected CalendarConfig config;
    /**
     * view 数量
     */
    protected int count;
    /**
     * 中心位置
     */
    protected int centerPosition;
    /**
     * 初始位置日期
     */
    protected LocalDate baseDate;
    /**
     * 当前view
     */
    protected SparseArray<BaseCalendarView> views;

    public BaseCalendarAdapter(Context context,CalendarConfig config,int count,int centerPosition){
        this.context = context;
        this.config = config;
        this.count = count;
        this.centerPosition = centerPosition;
        this.views = new SparseArray<>();

        // Fixed at construction, so page dates stay anchored to that day even if the adapter
        // outlives it.
        baseDate = new LocalDate();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Dropping the entry keeps getViewAt from returning a page the pager has discarded.
        views.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseCalendarView view = createView(position);
        views.put(position, view);
        container.addView(view);
        return view;
    }

    public BaseCalendarView getViewAt(int position){
        return views.get(position);
    }


    /**
     * 创建view
     * @param position 位置
     * @return 创建的view
     */
    protected abstract BaseCalendarView createView(int position);
}
