/*
 * Base pager for the week and month calendars. Pages are addressed by an index centred on today,
 * and each subclass maps a date to its page with positionOf. The pager holds the selected date and
 * the marked dates. Refresh pushes both to the views of the current page and its two neighbours.
 * Page swipes, jumpDate and taps, which arrive through onDayChosen, all end in refresh. Only taps
 * notify the OnDateChangedListener.
 */
package ai.zile.app.schedule.calender.view;

import ai.zile.app.schedule.calender.adapter.BaseCalendarAdapter;
import ai.zile.app.schedule.calender.bean.CalendarDay;
import ai.zile.app.schedule.calender.listener.OnDateChangedListener;
import ai.zile.app.schedule.calender.utils.CalendarConfig;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * The pager under TaskFragment's week and month calendars: one page per week or month around today,
 * the chosen day and the days marked with a dot (setPointList, "yyyy-MM-dd").
 */
public abstract class CalendarPager extends ViewPager {
    /**
     * There are 1000 pages, and the pager starts at page 500, so about 500 weeks or months can be
     * reached on either side of today's page.
     */
    protected static final int COUNT = 1000;
    protected static final int CENTER = COUNT / 2;

    protected final CalendarConfig config = new CalendarConfig();
    protected BaseCalendarAdapter adapter;
    protected LocalDate selectedDate = new LocalDate();
    private final List<LocalDate> markedDates = new ArrayList<>();
    private OnDateChangedListener onDateChangedListener;

    public CalendarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs inside the ViewPager constructor chain. config and selectedDate are already
        // set because this class's field initialisers run before this body, but fields declared in
        // a subclass are not yet assigned.
        adapter = createAdapter(context);
        setAdapter(adapter);
        // The pager starts on page CENTER without animation; every positionOf counts its offset
        // from this page, which shows today.
        setCurrentItem(CENTER, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
    }

    protected abstract BaseCalendarAdapter createAdapter(Context context);

    /**
     * The page that shows date.
     */
    protected abstract int positionOf(LocalDate date);

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    public void jumpDate(String date) {
        selectedDate = LocalDate.parse(date);
        // A string that is not in ISO "yyyy-MM-dd" form makes LocalDate.parse throw. The jump is
        // not animated, and refresh is called directly so the selection mark moves even when the
        // page index stays the same.
        setCurrentItem(positionOf(selectedDate), false);
        refresh();
    }

    public void setPointList(List<String> points) {
        // This only replaces the stored list. The marks are drawn when refresh next runs.
        markedDates.clear();
        for (String point : points) {
            markedDates.add(LocalDate.parse(point));
        }
    }

    public void refresh() {
        // Only the visible page and its immediate neighbours are updated. Pages further away get
        // the current state when they are next refreshed; a null view is skipped.
        for (int position = getCurrentItem() - 1; position <= getCurrentItem() + 1; position++) {
            BaseCalendarView view = adapter.getViewAt(position);
            if (view != null) {
                view.updateSelection(selectedDate, markedDates, false);
            }
        }
    }

    /**
     * A tapped day becomes the chosen one; a day of another page turns to that page.
     */
    protected void onDayChosen(CalendarDay day) {
        selectedDate = day.localDate;
        // The scroll is animated. If the page changes, onPageSelected also calls refresh, so the
        // views may be updated twice.
        setCurrentItem(positionOf(selectedDate), true);
        refresh();
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this, day, true);
        }
    }
}
